/*
 * Holds a waybill number, a query date, a scan type and a remark, and carries them across Android
 * Parcels. The two- and three-argument constructors delegate to the four-argument one and fill the
 * missing scanType or remark with an empty string. The no-arg constructor leaves every field null.
 */
package cn.jaldavo.sxz.ui.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressQueryEntity implements Parcelable {

    private String waybillNo;
    private String queryDate;
    private String scanType;
    private String remark;

    public ExpressQueryEntity(String waybillNo, String queryDate, String scanType) {
        this(waybillNo, queryDate, scanType, "");
    }

    /**
     * Example: new ExpressQueryEntity("W1", "Q1") ends with scanType "" and remark "".
     */
    public ExpressQueryEntity(String waybillNo, String queryDate) {
        this(waybillNo, queryDate, "", "");
    }


    public ExpressQueryEntity(String waybillNo, String queryDate, String scanType, String remark) {
        this.waybillNo = waybillNo;
        this.queryDate = queryDate;
        this.scanType = scanType;
        this.remark = remark;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    /**
     * Unlike the other constructors, this one leaves all four fields null, so getScanType can
     * return null here.
     */
    public ExpressQueryEntity() {
    }

    /**
     * Returns "" for a null remark but leaves the field null. writeToParcel writes the raw field,
     * so a null remark crosses the Parcel as null and still reads as "" through this getter.
     */
    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.waybillNo);
        dest.writeString(this.queryDate);
        dest.writeString(this.scanType);
        // Written in field order, and the Parcel constructor reads the four strings in that same
        // order.
        dest.writeString(this.remark);
    }

    protected ExpressQueryEntity(Parcel in) {
        this.waybillNo = in.readString();
        this.queryDate = in.readString();
        this.scanType = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<ExpressQueryEntity> CREATOR = new Creator<ExpressQueryEntity>() {
        @Override
        public ExpressQueryEntity createFromParcel(Parcel source) {
            return new ExpressQueryEntity(source);
        }

        @Override
        public ExpressQueryEntity[] newArray(int size) {
            return new ExpressQueryEntity[size];
        }
    };
}
