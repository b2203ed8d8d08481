package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgRule implements Parcelable {
    private String id;
    private String status;
    private String versionNo;
    private String code;

    public OrgRule(String id, String status, String versionNo, String code) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.code = code;
    }

    public OrgRule() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.versionNo);
        dest.writeString(this.code);
    }

    protected OrgRule(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.versionNo = in.readString();
        this.code = in.readString();
    }

    public static final Creator<OrgRule> CREATOR = new Creator<OrgRule>() {
        @Override
        public OrgRule createFromParcel(Parcel source) {
            return new OrgRule(source);
        }

        @Override
        public OrgRule[] newArray(int size) {
            return new OrgRule[size];
        }
    };
}
