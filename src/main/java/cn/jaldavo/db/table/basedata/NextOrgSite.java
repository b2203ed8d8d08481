/*
 * A bean for one next-stop mapping of a site code, made Parcelable so it can move between Android
 * components. writeToParcel and the private Parcel constructor handle the seven string fields in
 * the same order, and CREATOR hands that constructor to the framework. All fields are plain
 * strings with unchecked getters and setters.
 */
package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class NextOrgSite implements Parcelable {
    /**
     * Id
     */
    private String id;
    /**
     * 网点编码
     */
    private String orgCode;
    /**
     * 下一止点网点编码
     */
    private String nextStopOrgCode;

    /**
     * 下一止点网点名称
     */
    private String nextStopOrgName;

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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getNextStopOrgCode() {
        return nextStopOrgCode;
    }

    public void setNextStopOrgCode(String nextStopOrgCode) {
        this.nextStopOrgCode = nextStopOrgCode;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNextStopOrgName() {
        return nextStopOrgName;
    }

    public void setNextStopOrgName(String nextStopOrgName) {
        this.nextStopOrgName = nextStopOrgName;
    }

    /**
     * The parameter order differs from the field order: nextStopOrgName comes last, after
     * dataType. Callers must follow this signature rather than the field declarations.
     */
    public NextOrgSite(String id, String orgCode, String nextStopOrgCode, String status, String versionNo, String dataType, String nextStopOrgName) {
        this.id = id;
        this.orgCode = orgCode;
        this.nextStopOrgCode = nextStopOrgCode;
        this.status = status;
        this.versionNo = versionNo;
        this.dataType = dataType;
        this.nextStopOrgName = nextStopOrgName;
    }

    /**
     * Leaves all seven fields null.
     */
    public NextOrgSite() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nextStopOrgName is written last, which matches the constructor's parameter order rather
        // than its declared position. The Parcel constructor must read in this same order.
        dest.writeString(this.id);
        dest.writeString(this.orgCode);
        dest.writeString(this.nextStopOrgCode);
        dest.writeString(this.status);
        dest.writeString(this.versionNo);
        dest.writeString(this.dataType);
        dest.writeString(this.nextStopOrgName);
    }

    /**
     * Reads the seven strings in writeToParcel's order. Any mismatch puts each later value into
     * the wrong field.
     */
    private NextOrgSite(Parcel in) {
        this.id = in.readString();
        this.orgCode = in.readString();
        this.nextStopOrgCode = in.readString();
        this.status = in.readString();
        this.versionNo = in.readString();
        this.dataType = in.readString();
        this.nextStopOrgName = in.readString();
    }

    /**
     * The framework uses this required static factory to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<NextOrgSite> CREATOR = new Parcelable.Creator<NextOrgSite>() {
        @Override
        public NextOrgSite createFromParcel(Parcel source) {
            return new NextOrgSite(source);
        }

        @Override
        public NextOrgSite[] newArray(int size) {
            return new NextOrgSite[size];
        }
    };
}
