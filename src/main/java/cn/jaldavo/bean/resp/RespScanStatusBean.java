/*
 * Carries a scan result, a bill code and its latest state, both as strings, and makes it
 * Parcelable by writing and reading the two fields in a fixed order.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫描返回
 */
public class RespScanStatusBean implements Parcelable {
    private String latestBillState;
    private String billCode;

    public String getLatestBillState() {
        return latestBillState;
    }

    public void setLatestBillState(String latestBillState) {
        this.latestBillState = latestBillState;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // State is written before code, and the Parcel constructor reads them back in that order,
        // so both sides must change together.
        dest.writeString(this.latestBillState);
        dest.writeString(this.billCode);
    }

    public RespScanStatusBean() {
    }

    protected RespScanStatusBean(Parcel in) {
        this.latestBillState = in.readString();
        this.billCode = in.readString();
    }

    /**
     * The platform uses CREATOR to rebuild the bean from a Parcel and to allocate typed arrays,
     * whose slots start as null.
     */
    public static final Parcelable.Creator<RespScanStatusBean> CREATOR = new Parcelable.Creator<RespScanStatusBean>() {
        @Override
        public RespScanStatusBean createFromParcel(Parcel source) {
            return new RespScanStatusBean(source);
        }

        @Override
        public RespScanStatusBean[] newArray(int size) {
            return new RespScanStatusBean[size];
        }
    };
}
