/*
 * Holds an order's order and waybill numbers, the sender and receiver phone numbers, a package
 * place, a bigWord string and a nested OrderDetailRes. It is Parcelable, so it can be passed
 * between Android components. writeToParcel and the Parcel constructor walk these seven fields in
 * the same order.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSucessBean implements Parcelable {

    public static final Creator<OrderSucessBean> CREATOR = new Creator<OrderSucessBean>() {
        @Override
        public OrderSucessBean createFromParcel(Parcel in) {
            return new OrderSucessBean(in);
        }

        @Override
        public OrderSucessBean[] newArray(int size) {
            return new OrderSucessBean[size];
        }
    };
    private String orderNo;
    private String sendMobile;
    private String packagePlace;

    private OrderDetailRes orderDetail;



    private String wayBillNo;
    private String recMobile;
    private String bigWord;

    public void setOrderNo(String orderNo){
        this.orderNo = orderNo;
    }

    public String getOrderNo(){
        return this.orderNo;
    }

    public void setSendMobile(String sendMobile){
        this.sendMobile = sendMobile;
    }

    public String getSendMobile(){
        return this.sendMobile;
    }

    public void setPackagePlace(String packagePlace){
        this.packagePlace = packagePlace;
    }

    public String getPackagePlace(){
        return this.packagePlace;
    }

    /**
     * Assigns orderDetail, which getOrderDetail returns. Besides the Parcel constructor, it is the
     * only code here that sets that field.
     */
    public void OrderDetailRes(OrderDetailRes orderDetail) {
        this.orderDetail = orderDetail;
    }

    public OrderDetailRes getOrderDetail() {
        return orderDetail;
    }

    public void setWayBillNo(String wayBillNo){
        this.wayBillNo = wayBillNo;
    }

    public String getWayBillNo(){
        return this.wayBillNo;
    }

    public void setRecMobile(String recMobile){
        this.recMobile = recMobile;
    }

    public String getRecMobile(){
        return this.recMobile;
    }

    public void setBigWord(String bigWord){
        this.bigWord = bigWord;
    }

    public String getBigWord(){
        return this.bigWord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeString(this.sendMobile);
        dest.writeString(this.packagePlace);
        // writeParcelable stores the nested object's class name along with its data, so the reader
        // can rebuild an OrderDetailRes. A null orderDetail is written as null and read back as
        // null.
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeString(this.wayBillNo);
        dest.writeString(this.recMobile);
        dest.writeString(this.bigWord);
    }

    /**
     * Leaves every field null; values come in through the setters.
     */
    public OrderSucessBean() {
    }

    protected OrderSucessBean(Parcel in) {
        this.orderNo = in.readString();
        this.sendMobile = in.readString();
        this.packagePlace = in.readString();
        // Uses OrderDetailRes's class loader to find that class's CREATOR. This must stay the
        // fourth read, matching the fourth write.
        this.orderDetail = in.readParcelable(OrderDetailRes.class.getClassLoader());
        this.wayBillNo = in.readString();
        this.recMobile = in.readString();
        this.bigWord = in.readString();
    }
}
