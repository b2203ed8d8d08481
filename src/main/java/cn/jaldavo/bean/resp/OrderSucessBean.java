/*
 * Parcelable result of a placed order, carrying order number, waybill number, packing position and
 * large display text as strings. This lets it pass between Android components in an Intent or
 * Bundle.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSucessBean implements Parcelable {
    private String orderNo;
    private String wayBillNo;
    private String packgePlace;   //打包位置
    private String bigWord;   //大字

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getWayBillNo() {
        return wayBillNo;
    }

    public void setWayBillNo(String wayBillNo) {
        this.wayBillNo = wayBillNo;
    }

    public String getPackgePlace() {
        return packgePlace;
    }

    public void setPackgePlace(String packgePlace) {
        this.packgePlace = packgePlace;
    }

    public String getBigWord() {
        return bigWord;
    }

    public void setBigWord(String bigWord) {
        this.bigWord = bigWord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as orderNo, wayBillNo, packgePlace, bigWord; the Parcel constructor must read in
        // this same order. Null strings survive as null.
        dest.writeString(this.orderNo);
        dest.writeString(this.wayBillNo);
        dest.writeString(this.packgePlace);
        dest.writeString(this.bigWord);
    }

    public OrderSucessBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them, since Parcel data carries no field
     * names.
     */
    protected OrderSucessBean(Parcel in) {
        this.orderNo = in.readString();
        this.wayBillNo = in.readString();
        this.packgePlace = in.readString();
        this.bigWord = in.readString();
    }

    /**
     * Required by Android so that receivers can recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<OrderSucessBean> CREATOR = new Parcelable.Creator<OrderSucessBean>() {
        @Override
        public OrderSucessBean createFromParcel(Parcel source) {
            return new OrderSucessBean(source);
        }

        @Override
        public OrderSucessBean[] newArray(int size) {
            return new OrderSucessBean[size];
        }
    };
}
