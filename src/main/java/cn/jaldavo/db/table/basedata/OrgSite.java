package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgSite implements Parcelable {
    private String id;
    private String status;
    private String isEnable;
    private String orgStatus;
    private String orgCode;
    private String orgName;
    private String versionNo;

    public OrgSite(String id, String status, String isEnable, String orgStatus, String orgCode, String orgName, String versionNo) {
        this.id = id;
        this.status = status;
        this.isEnable = isEnable;
        this.orgStatus = orgStatus;
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.versionNo = versionNo;
    }

    public OrgSite() {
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

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getOrgStatus() {
        return orgStatus;
    }

    public void setOrgStatus(String orgStatus) {
        this.orgStatus = orgStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.isEnable);
        dest.writeString(this.orgStatus);
        dest.writeString(this.orgCode);
        dest.writeString(this.orgName);
        dest.writeString(this.versionNo);
    }

    protected OrgSite(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.isEnable = in.readString();
        this.orgStatus = in.readString();
        this.orgCode = in.readString();
        this.orgName = in.readString();
        this.versionNo = in.readString();
    }

    public static final Creator<OrgSite> CREATOR = new Creator<OrgSite>() {
        @Override
        public OrgSite createFromParcel(Parcel source) {
            return new OrgSite(source);
        }

        @Override
        public OrgSite[] newArray(int size) {
            return new OrgSite[size];
        }
    };
}
