/*
 * Describes one order row for a receiver: contact name and mobile, goods type and payment codes,
 * weight, customer code, and the receiver's province, city and area, each paired with a code, plus
 * a street address. All thirteen values are plain strings, with no null fallback in the getters
 * and no validation in the setters, so numeric-looking entries such as weight stay text.
 * writeToParcel and the Parcel constructor move the fields in the same fixed order, receiverName
 * first and receiverAddress last, which lets the record cross Android component boundaries. The
 * two lists must be edited together.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable through the usual trio: writeToParcel, the Parcel constructor and the public static
 * CREATOR field.
 */
public class RespExcelOrderBean implements Parcelable {

    /**
     * receiverName :
     * receiverMobile :
     * goodsTypeCode : 01
     * payMode : 0
     * weight : 1.0
     * customerCode :
     * receiverProv : 安徽省
     * receiverProvCode : 340000
     * receiverCity : 安庆市
     * receiverCityCode : 340800
     * receiverArea : 宿松县
     * receiverAreaCode : 340826
     * receiverAddress :
     */

    private String receiverName;
    private String receiverMobile;
    /**
     * Kept as text, so a value like 01 keeps its leading zero, which an int field would drop.
     */
    private String goodsTypeCode;
    /**
     * Text, so a payment mode such as 0 is the string "0" and must be compared as a string.
     */
    private String payMode;
    /**
     * Weight is text such as 1.0; parse it before any numeric use, and expect null if it was never
     * set.
     */
    private String weight;
    private String customerCode;
    private String receiverProv;
    /**
     * Region codes are text, so six-digit values like the sample's survive unchanged, including
     * any leading zeros.
     */
    private String receiverProvCode;
    private String receiverCity;
    private String receiverCityCode;
    private String receiverArea;
    private String receiverAreaCode;
    /**
     * Free-text address; empty in the sample, so code must not assume it is filled.
     */
    private String receiverAddress;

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

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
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

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in declaration order; writeString accepts null, so any unset field is carried as
        // null.
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverMobile);
        dest.writeString(this.goodsTypeCode);
        dest.writeString(this.payMode);
        dest.writeString(this.weight);
        dest.writeString(this.customerCode);
        dest.writeString(this.receiverProv);
        dest.writeString(this.receiverProvCode);
        dest.writeString(this.receiverCity);
        dest.writeString(this.receiverCityCode);
        dest.writeString(this.receiverArea);
        dest.writeString(this.receiverAreaCode);
        dest.writeString(this.receiverAddress);
    }

    public RespExcelOrderBean() {
    }

    /**
     * Each readString must line up with the matching writeString above; reading in any other order
     * would swap values between fields without an error.
     */
    protected RespExcelOrderBean(Parcel in) {
        this.receiverName = in.readString();
        this.receiverMobile = in.readString();
        this.goodsTypeCode = in.readString();
        this.payMode = in.readString();
        this.weight = in.readString();
        this.customerCode = in.readString();
        this.receiverProv = in.readString();
        this.receiverProvCode = in.readString();
        this.receiverCity = in.readString();
        this.receiverCityCode = in.readString();
        this.receiverArea = in.readString();
        this.receiverAreaCode = in.readString();
        this.receiverAddress = in.readString();
    }

    /**
     * Looked up by name by the framework to rebuild instances from a Parcel.
     */
    public static final Creator<RespExcelOrderBean> CREATOR = new Creator<RespExcelOrderBean>() {
        @Override
        public RespExcelOrderBean createFromParcel(Parcel source) {
            return new RespExcelOrderBean(source);
        }

        @Override
        public RespExcelOrderBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new RespExcelOrderBean[size];
        }
    };
}
