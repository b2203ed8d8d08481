/*
 * Carries one order's details as plain strings: nine sender fields for province, city and district
 * with their codes, street address, name and mobile, the same nine for the receiver, then goods
 * type, payment mode, weight, customer number, goodsPayMent, month account and transport fee. The
 * getters and setters only read and assign fields, so the class adds nothing beyond storage and
 * Parcelable support. Passing it through an Android Parcel writes all the strings in one fixed
 * order in writeToParcel and reads them back in that order through CREATOR and the Parcel
 * constructor.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单明细
 *
 */

public class RespOrderDetailBean implements Parcelable {
    /**
     * Declared at the top but parcelled last, after monthCustomer; its accessors sit near the end
     * of the class.
     */
    private String tranFee;

    public String getSenderProv() {
        return senderProv;
    }

    public void setSenderProv(String senderProv) {
        this.senderProv = senderProv;
    }

    public String getSenderProvCode() {
        return senderProvCode;
    }

    public void setSenderProvCode(String senderProvCode) {
        this.senderProvCode = senderProvCode;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public String getSenderCityCode() {
        return senderCityCode;
    }

    public void setSenderCityCode(String senderCityCode) {
        this.senderCityCode = senderCityCode;
    }

    public String getSenderArea() {
        return senderArea;
    }

    public void setSenderArea(String senderArea) {
        this.senderArea = senderArea;
    }

    public String getSenderAreaCode() {
        return senderAreaCode;
    }

    public void setSenderAreaCode(String senderAreaCode) {
        this.senderAreaCode = senderAreaCode;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getReceiverProv() {
        return receiverProv;
    }

    public void setReceiverProv(String receiverProv) {
        this.receiverProv = receiverProv;
    }

    public String getReceiverProvCode() {
        return receiverProvCode;
    }

    public void setReceiverProvCode(String receiverProvCode) {
        this.receiverProvCode = receiverProvCode;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverCityCode() {
        return receiverCityCode;
    }

    public void setReceiverCityCode(String receiverCityCode) {
        this.receiverCityCode = receiverCityCode;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public String getReceiverAreaCode() {
        return receiverAreaCode;
    }

    public void setReceiverAreaCode(String receiverAreaCode) {
        this.receiverAreaCode = receiverAreaCode;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    /**
     * The getter and setter named PayForGoodsPrice read and write the field goodsPayMent; no field
     * called payForGoodsPrice exists, so in the Parcel order this value sits under goodsPayMent.
     */
    public String getPayForGoodsPrice() {
        return goodsPayMent;
    }

    public void setPayForGoodsPrice(String payForGoodsPrice) {
        this.goodsPayMent = payForGoodsPrice;
    }


    /**
     * 寄件人省
     */
    private String senderProv;


    /**
     * 寄件人省区域
     */
    private String senderProvCode;
    /**
     * 寄件人市
     */
    private String senderCity;
    /**
     * 寄件人市区域
     */
    private String senderCityCode;
    /**
     * 寄件人县区
     */
    private String senderArea;
    /**
     * 寄件人县区域
     */
    private String senderAreaCode;
    /**
     * 寄件人详细地址
     */
    private String senderAddress;
    /**
     * 寄件人姓名
     */
    private String senderName;
    /**
     * 寄件人手机
     */
    private String senderMobile;

    /**
     * 收件人省
     */
    private String receiverProv;
    /**
     * 收件人省区域
     */
    private String receiverProvCode;
    /**
     * 收件人市
     */
    private String receiverCity;
    /**
     * 收件人市区域
     */
    private String receiverCityCode;
    /**
     * 收件人县区
     */
    private String receiverArea;
    /**
     * 收件人县区域
     */
    private String receiverAreaCode;
    /**
     * 收件人详细地址
     */
    private String receiverAddress;
    /**
     * 收件人姓名
     */
    private String receiverName;
    /**
     * 收件人手机
     */
    private String receiverMobile;

    /**
     * 物品类型
     */
    private String goodsTypeCode;

    //付款方式
    private String payMode;
    /**
     * 重量
     */
    private String weight;

    //客户账号
    private String customerNo;

    /**
     * 代收货款金额
     */
    private String goodsPayMent;

    /**
     * Accessors for the month account field declared just below, which is parcelled second to
     * last.
     */
    public String getMonthCustomer() {
        return monthCustomer;
    }

    public void setMonthCustomer(String monthCustomer) {
        this.monthCustomer = monthCustomer;
    }

    /**
     * 月结账号
     */
    private String monthCustomer;

    /**
     * Leaves every field null until a setter runs; writeString accepts null and readString returns
     * it, so unset fields come back as null after a round trip.
     */
    public RespOrderDetailBean() {
    }

    /**
     * Reads 25 strings in exactly the order that writeToParcel writes them: nine sender fields,
     * nine receiver fields, then goodsTypeCode, payMode, weight, customerNo, goodsPayMent,
     * monthCustomer and tranFee. A new parcelled field must go in at the same position in both methods.
     */
    protected RespOrderDetailBean(Parcel in) {
        this.senderProv = in.readString();
        this.senderProvCode = in.readString();
        this.senderCity = in.readString();
        this.senderCityCode = in.readString();
        this.senderArea = in.readString();
        this.senderAreaCode = in.readString();
        this.senderAddress = in.readString();
        this.senderName = in.readString();
        this.senderMobile = in.readString();
        this.receiverProv = in.readString();
        this.receiverProvCode = in.readString();
        this.receiverCity = in.readString();
        this.receiverCityCode = in.readString();
        this.receiverArea = in.readString();
        this.receiverAreaCode = in.readString();
        this.receiverAddress = in.readString();
        this.receiverName = in.readString();
        this.receiverMobile = in.readString();
        this.goodsTypeCode = in.readString();
        this.payMode = in.readString();
        this.weight = in.readString();
        this.customerNo = in.readString();
        // This is the value getPayForGoodsPrice returns, so that getter's result survives the
        // Parcel through this read.
        this.goodsPayMent = in.readString();
        this.monthCustomer = in.readString();
        this.tranFee = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened object holds no file descriptors, which fits since every
        // parcelled field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the sender block first; writeString records a length and characters, or a null
        // marker, so an empty string and a null stay distinct after reading.
        dest.writeString(this.senderProv);
        dest.writeString(this.senderProvCode);
        dest.writeString(this.senderCity);
        dest.writeString(this.senderCityCode);
        dest.writeString(this.senderArea);
        dest.writeString(this.senderAreaCode);
        dest.writeString(this.senderAddress);
        dest.writeString(this.senderName);
        dest.writeString(this.senderMobile);
        dest.writeString(this.receiverProv);
        dest.writeString(this.receiverProvCode);
        dest.writeString(this.receiverCity);
        dest.writeString(this.receiverCityCode);
        dest.writeString(this.receiverArea);
        dest.writeString(this.receiverAreaCode);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverMobile);
        // The five order fields follow the receiver block, and monthCustomer and tranFee close the
        // sequence that the Parcel constructor mirrors.
        dest.writeString(this.goodsTypeCode);
        dest.writeString(this.payMode);
        dest.writeString(this.weight);
        dest.writeString(this.customerNo);
        dest.writeString(this.goodsPayMent);
        dest.writeString(this.monthCustomer);
        dest.writeString(this.tranFee);
    }

    public String getTranFee() {
        return tranFee;
    }

    public void setTranFee(String tranFee) {
        this.tranFee = tranFee;
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling; newArray only allocates
     * a typed array of nulls for the framework to fill.
     */
    public static final Creator<RespOrderDetailBean> CREATOR = new Creator<RespOrderDetailBean>() {
        @Override
        public RespOrderDetailBean createFromParcel(Parcel source) {
            // Reads from the parcel's current position, so when this object sits inside a larger
            // parcel it must be read at the same point it was written.
            return new RespOrderDetailBean(source);
        }

        @Override
        public RespOrderDetailBean[] newArray(int size) {
            return new RespOrderDetailBean[size];
        }
    };
}
