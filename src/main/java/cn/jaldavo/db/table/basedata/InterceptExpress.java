/*
 * Holds one intercept record as a plain bean that Android can pass between components through a
 * Parcel. writeToParcel writes the thirteen strings and then the two flags as bytes. The private
 * Parcel constructor reads them back in the same order, and CREATOR exposes that constructor to
 * the framework. Getters and setters give direct, unchecked access to every field.
 */
package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class InterceptExpress implements Parcelable {
    private String id;//主键
    private String interceptType;//拦截件类型
    private String waybillNo;//单号
    private String waybillStart;//单号起
    private String waybillEnd;//单号止
    private String interceptStatus;//拦截状态
    private String remark;//备注信息
    private String createOrgCode;//创建网点编码
    private String createOrgName;//创建网点名称
    private String dataSource;//数据来源
    private String status;//状态
    private String versionNo;//版本号
    private String dataType;//数据类型
    /**
     * Both flags start false and travel through the Parcel as one byte each.
     */
    private boolean isScan = false;
    private boolean isCheck = false;


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field.
     */
    private InterceptExpress(Parcel in) {
        id = in.readString();
        interceptType = in.readString();
        waybillNo = in.readString();
        waybillStart = in.readString();
        waybillEnd = in.readString();
        interceptStatus = in.readString();
        remark = in.readString();
        createOrgCode = in.readString();
        createOrgName = in.readString();
        dataSource = in.readString();
        status = in.readString();
        versionNo = in.readString();
        dataType = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isScan = in.readByte() != 0;
        isCheck = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static field; the framework uses it to rebuild single
     * instances or arrays from a Parcel.
     */
    public static final Creator<InterceptExpress> CREATOR = new Creator<InterceptExpress>() {
        @Override
        public InterceptExpress createFromParcel(Parcel in) {
            return new InterceptExpress(in);
        }

        @Override
        public InterceptExpress[] newArray(int size) {
            return new InterceptExpress[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterceptType() {
        return interceptType;
    }

    public void setInterceptType(String interceptType) {
        this.interceptType = interceptType;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWaybillStart() {
        return waybillStart;
    }

    public void setWaybillStart(String waybillStart) {
        this.waybillStart = waybillStart;
    }

    public String getWaybillEnd() {
        return waybillEnd;
    }

    public void setWaybillEnd(String waybillEnd) {
        this.waybillEnd = waybillEnd;
    }

    public String getInterceptStatus() {
        return interceptStatus;
    }

    public void setInterceptStatus(String interceptStatus) {
        this.interceptStatus = interceptStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateOrgCode() {
        return createOrgCode;
    }

    public void setCreateOrgCode(String createOrgCode) {
        this.createOrgCode = createOrgCode;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public void setCreateOrgName(String createOrgName) {
        this.createOrgName = createOrgName;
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

    /**
     * The two flags use different accessor styles: getIsScan/setIsScan here and isCheck/setCheck
     * below.
     */
    public boolean getIsScan() {
        return isScan;
    }

    public void setIsScan(boolean isScan) {
        this.isScan = isScan;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The no-argument constructor leaves every string null and both flags false.
     */
    public InterceptExpress() {
    }

    /**
     * Sets every field except isCheck, which stays false.
     */
    public InterceptExpress(String id, String interceptType, String waybillNo, String waybillStart, String waybillEnd, String interceptStatus, String remark, String createOrgCode, String createOrgName, String dataSource, String status, String versionNo, String dataType, boolean isScan) {
        this.id = id;
        this.interceptType = interceptType;
        this.waybillNo = waybillNo;
        this.waybillStart = waybillStart;
        this.waybillEnd = waybillEnd;
        this.interceptStatus = interceptStatus;
        this.remark = remark;
        this.createOrgCode = createOrgCode;
        this.createOrgName = createOrgName;
        this.dataSource = dataSource;
        this.status = status;
        this.versionNo = versionNo;
        this.dataType = dataType;
        this.isScan = isScan;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads back. A null string is
        // written as null and read back as null.
        dest.writeString(id);
        dest.writeString(interceptType);
        dest.writeString(waybillNo);
        dest.writeString(waybillStart);
        dest.writeString(waybillEnd);
        dest.writeString(interceptStatus);
        dest.writeString(remark);
        dest.writeString(createOrgCode);
        dest.writeString(createOrgName);
        dest.writeString(dataSource);
        dest.writeString(status);
        dest.writeString(versionNo);
        dest.writeString(dataType);
        // Each boolean is packed into one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isScan ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
