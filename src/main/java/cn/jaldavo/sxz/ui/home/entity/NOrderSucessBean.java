/*
 * Bundles order and waybill numbers, sender and receiver mobiles, a package place, a bigWord
 * string and a nested OrderDetailRes, and carries them across Android Parcels. The only
 * constructor takes a Parcel and is protected. From outside this package and its subclasses, an
 * instance is therefore obtained through CREATOR.createFromParcel, and setters can then change its
 * fields.
 */
package cn.jaldavo.sxz.ui.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;

public class NOrderSucessBean implements Parcelable {
    private String orderNo;
    private String sendMobile;
    private String packagePlace;
    /**
     * Nested as a Parcelable, since writeParcelable accepts only one, and it may be null.
     */
    private OrderDetailRes orderDetail;
    private String wayBillNo;
    private String recMobile;
    private String bigWord;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getPackagePlace() {
        return packagePlace;
    }

    public void setPackagePlace(String packagePlace) {
        this.packagePlace = packagePlace;
    }

    public OrderDetailRes getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailRes orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getWayBillNo() {
        return wayBillNo;
    }

    public void setWayBillNo(String wayBillNo) {
        this.wayBillNo = wayBillNo;
    }

    public String getRecMobile() {
        return recMobile;
    }

    public void setRecMobile(String recMobile) {
        this.recMobile = recMobile;
    }

    public String getBigWord() {
        return bigWord;
    }

    public void setBigWord(String bigWord) {
        this.bigWord = bigWord;
    }

    /**
     * Reads in write order: three strings, the nested detail, then three more strings. The detail
     * is resolved with OrderDetailRes's class loader and comes back null when it was written as
     * null.
     */
    protected NOrderSucessBean(Parcel in) {
        this.orderNo = in.readString();
        this.sendMobile = in.readString();
        this.packagePlace = in.readString();
        this.orderDetail = in.readParcelable(OrderDetailRes.class.getClassLoader());
        this.wayBillNo = in.readString();
        this.recMobile = in.readString();
        this.bigWord = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeString(this.sendMobile);
        dest.writeString(this.packagePlace);
        // Places the detail between packagePlace and wayBillNo. writeParcelable stores its class
        // name first so the reader can find OrderDetailRes's CREATOR.
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeString(this.wayBillNo);
        dest.writeString(this.recMobile);
        dest.writeString(this.bigWord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NOrderSucessBean> CREATOR = new Creator<NOrderSucessBean>() {
        @Override
        public NOrderSucessBean createFromParcel(Parcel in) {
            return new NOrderSucessBean(in);
        }

        @Override
        public NOrderSucessBean[] newArray(int size) {
            return new NOrderSucessBean[size];
        }
    };
}
