package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class IssueExpress implements Parcelable {
    private String id;
    private String status;
    private String versionNo;
    private String level;
    private String code;
    private String parentCode;
    private String name;

    public IssueExpress(String id, String status, String versionNo, String level, String code, String parentCode, String name) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.level = level;
        this.code = code;
        this.parentCode = parentCode;
        this.name = name;
    }

    public IssueExpress() {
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        dest.writeString(this.level);
        dest.writeString(this.code);
        dest.writeString(this.parentCode);
        dest.writeString(this.name);
    }

    protected IssueExpress(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.versionNo = in.readString();
        this.level = in.readString();
        this.code = in.readString();
        this.parentCode = in.readString();
        this.name = in.readString();
    }

    public static final Creator<IssueExpress> CREATOR = new Creator<IssueExpress>() {
        @Override
        public IssueExpress createFromParcel(Parcel source) {
            return new IssueExpress(source);
        }

        @Override
        public IssueExpress[] newArray(int size) {
            return new IssueExpress[size];
        }
    };
}
