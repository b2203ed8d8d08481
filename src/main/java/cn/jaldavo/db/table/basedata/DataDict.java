package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class DataDict implements Parcelable {
    private String id;
    private String status;
    private String versionNo;
    private String typeCode;

    public DataDict(String id, String status, String versionNo, String typeCode) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.typeCode = typeCode;
    }

    public DataDict() {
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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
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
        dest.writeString(this.typeCode);
    }

    protected DataDict(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.versionNo = in.readString();
        this.typeCode = in.readString();
    }

    public static final Creator<DataDict> CREATOR = new Creator<DataDict>() {
        @Override
        public DataDict createFromParcel(Parcel source) {
            return new DataDict(source);
        }

        @Override
        public DataDict[] newArray(int size) {
            return new DataDict[size];
        }
    };
}
