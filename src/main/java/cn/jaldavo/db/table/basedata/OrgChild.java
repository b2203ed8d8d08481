/*
 * A bean for one child-site row, holding code, name, enable flag, type, status, version and data
 * type, all as strings. It is Parcelable: writeToParcel writes the eight fields in declaration
 * order and the Parcel constructor reads them back in that same order. CREATOR exposes that
 * constructor to the framework.
 */
package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgChild implements Parcelable {
    /**
     * id
     */
    private String id;

    /**
     * 网点编码
     */
    private String orgCode;
    /**
     * 网点名称
     */
    private String orgName;

    /**
     * 是否启用
     */
    private String isEnable;

    /**
     * 网点类型
     */
    private String orgStatus;

    /**
     * 状态
     */
    private String status;

    /**
     * 版本号
     */
    private String versionNo;

    /**
     * 数据类型
     */
    private String dataType;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * isEnable is a String, not a boolean, so callers compare its text.
     */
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

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: id, code, name, enable flag, type, status, version,
        // data type. Null strings come back as null.
        dest.writeString(this.id);
        dest.writeString(this.orgCode);
        dest.writeString(this.orgName);
        dest.writeString(this.isEnable);
        dest.writeString(this.orgStatus);
        dest.writeString(this.status);
        dest.writeString(this.versionNo);
        dest.writeString(this.dataType);
    }

    /**
     * Leaves all eight fields null.
     */
    public OrgChild() {
    }

    /**
     * This constructor is protected rather than private, so subclasses can also build from a
     * Parcel. It must read in writeToParcel's exact order.
     */
    protected OrgChild(Parcel in) {
        this.id = in.readString();
        this.orgCode = in.readString();
        this.orgName = in.readString();
        this.isEnable = in.readString();
        this.orgStatus = in.readString();
        this.status = in.readString();
        this.versionNo = in.readString();
        this.dataType = in.readString();
    }

    /**
     * The argument order matches both the field order and the Parcel layout.
     */
    public OrgChild(String id, String orgCode, String orgName, String isEnable, String orgStatus, String status, String versionNo, String dataType) {
        this.id = id;
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.isEnable = isEnable;
        this.orgStatus = orgStatus;
        this.status = status;
        this.versionNo = versionNo;
        this.dataType = dataType;
    }

    /**
     * The framework looks up this static factory by name to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<OrgChild> CREATOR = new Parcelable.Creator<OrgChild>() {
        @Override
        public OrgChild createFromParcel(Parcel source) {
            return new OrgChild(source);
        }

        @Override
        public OrgChild[] newArray(int size) {
            return new OrgChild[size];
        }
    };
}
