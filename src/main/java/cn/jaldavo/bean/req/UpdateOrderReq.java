/*
 * Holds the fields of an order-update request as a mutable bean and makes it a Parcelable so it
 * can be passed between Android components. Callers fill it through setters. Some setters return
 * the instance so calls can be chained, while the rest return void. writeToParcel flattens every
 * field in one fixed sequence, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two lists must always change together. toString
 * prints the fields in that same parcel sequence rather than in declaration order.
 */
package cn.jaldavo.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateOrderReq implements Parcelable {

    private String orderId;
    private String empCode;
    private String senderName;
    /**
     * Weight is kept as text, like the three dimensions further down; this class never parses it
     * or checks its range.
     */
    private String weight;
    /**
     * This is a primitive, so it can never be null and reads as 0.0 until set; it travels through
     * the parcel with writeDouble and readDouble.
     */
    private double realPrice;
    private String senderMobile;
    private String goodsTypeCode;
    private String payMode;
    private String customerCode;
    private String receiverMobile;
    private String senderProv;
    private String senderProvCode;
    private String senderCity;
    private String senderCityCode;
    private String senderArea;
    private String senderAreaCode;
    private String senderAddress;
    private String receiverProv;
    private String receiverProvCode;
    private String receiverCity;
    private String receiverCityCode;
    private String receiverArea;
    private String receiverAreaCode;
    private String receiverAddress;
    private String receiverName;
    private String datoubi;
    private String jiBao;
    /**
     * Unlike realPrice this is boxed, so null can mean not set; that is why the parcel code uses
     * writeValue and readValue, which carry a type tag and accept null.
     */
    private Double rewardPrice;
    private String goodsPayment;
    private String toPayment;
    private String length;
    private String width;
    private String height;
    private String productType;

    public String getProductType() {
        return productType;
    }

    /**
     * Unlike setLength and its neighbours, this setter returns void, so it cannot be used in the
     * middle of a chained call.
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getLength() {
        return length;
    }

    /**
     * Returns this so calls can be chained, for example req.setLength(l).setWidth(w).setHeight(h).
     * The chainable setters are the three dimensions plus setDatoubi and setJiBao.
     */
    public UpdateOrderReq setLength(String length) {
        this.length = length;
        return this;
    }

    public String getWidth() {
        return width;
    }

    public UpdateOrderReq setWidth(String width) {
        this.width = width;
        return this;
    }

    public String getHeight() {
        return height;
    }

    public UpdateOrderReq setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getDatoubi() {
        return datoubi;
    }

    public UpdateOrderReq setDatoubi(String datoubi) {
        this.datoubi = datoubi;
        return this;
    }

    public String getJiBao() {
        return jiBao;
    }

    public UpdateOrderReq setJiBao(String jiBao) {
        this.jiBao = jiBao;
        return this;
    }

    public String getToPayment() {
        return toPayment;
    }

    public void setToPayment(String toPayment) {
        this.toPayment = toPayment;
    }

    public String getGoodsPayment() {
        return goodsPayment;
    }

    public void setGoodsPayment(String goodsPayment) {
        this.goodsPayment = goodsPayment;
    }

    public Double getRewardPrice() {
        return rewardPrice;
    }

    /**
     * Null is accepted and stored as-is, and it survives a parcel round trip as null because of
     * writeValue and readValue.
     */
    public void setRewardPrice(Double rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public double getRealPrice() {
        return realPrice;
    }

    /**
     * Takes a primitive, so callers cannot express an absent price here; a stored 0.0 looks the
     * same as a price that was never set.
     */
    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    /**
     * Leaves every reference field null and realPrice at 0.0; callers then fill the fields through
     * the setters.
     */
    public UpdateOrderReq() {
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, and a null one prints as the text null
        // inside them, for example jiBao='null'. The two prices are printed unquoted, and a null
        // rewardPrice shows as rewardPrice=null.
        return "UpdateOrderReq{" +
                "datoubi='" + datoubi + '\'' +
                ", jiBao='" + jiBao + '\'' +
                ", orderId='" + orderId + '\'' +
                ", empCode='" + empCode + '\'' +
                ", senderName='" + senderName + '\'' +
                ", weight='" + weight + '\'' +
                ", realPrice=" + realPrice +
                ", senderMobile='" + senderMobile + '\'' +
                ", goodsTypeCode='" + goodsTypeCode + '\'' +
                ", payMode='" + payMode + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", senderProv='" + senderProv + '\'' +
                ", senderProvCode='" + senderProvCode + '\'' +
                ", senderCity='" + senderCity + '\'' +
                ", senderCityCode='" + senderCityCode + '\'' +
                ", senderArea='" + senderArea + '\'' +
                ", senderAreaCode='" + senderAreaCode + '\'' +
                ", senderAddress='" + senderAddress + '\'' +
                ", receiverProv='" + receiverProv + '\'' +
                ", receiverProvCode='" + receiverProvCode + '\'' +
                ", receiverCity='" + receiverCity + '\'' +
                ", receiverCityCode='" + receiverCityCode + '\'' +
                ", receiverArea='" + receiverArea + '\'' +
                ", receiverAreaCode='" + receiverAreaCode + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", rewardPrice=" + rewardPrice +
                ", goodsPayment='" + goodsPayment + '\'' +
                ", toPayment='" + toPayment + '\'' +
                ", length='" + length + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", productType='" + productType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor reads the same
        // fields in the same order, and adding, removing or reordering a write without doing the
        // same there shifts every later read onto the wrong value.
        dest.writeString(this.datoubi);
        dest.writeString(this.jiBao);
        dest.writeString(this.orderId);
        dest.writeString(this.empCode);
        dest.writeString(this.senderName);
        dest.writeString(this.weight);
        // This is the one primitive double in the stream. The constructor must call readDouble at
        // exactly this position, or every following string read is misaligned.
        dest.writeDouble(this.realPrice);
        dest.writeString(this.senderMobile);
        dest.writeString(this.goodsTypeCode);
        dest.writeString(this.payMode);
        dest.writeString(this.customerCode);
        dest.writeString(this.receiverMobile);
        dest.writeString(this.senderProv);
        dest.writeString(this.senderProvCode);
        dest.writeString(this.senderCity);
        dest.writeString(this.senderCityCode);
        dest.writeString(this.senderArea);
        dest.writeString(this.senderAreaCode);
        dest.writeString(this.senderAddress);
        dest.writeString(this.receiverProv);
        dest.writeString(this.receiverProvCode);
        dest.writeString(this.receiverCity);
        dest.writeString(this.receiverCityCode);
        dest.writeString(this.receiverArea);
        dest.writeString(this.receiverAreaCode);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.receiverName);
        // writeValue writes a type tag before the value, so a null rewardPrice is written safely;
        // writeDouble would need unboxing and would throw on null.
        dest.writeValue(this.rewardPrice);
        dest.writeString(this.goodsPayment);
        dest.writeString(this.toPayment);
        dest.writeString(this.length);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.productType);
    }

    protected UpdateOrderReq(Parcel in) {
        // Reads happen in exactly the order writeToParcel wrote them. writeString and readString
        // preserve null, so a field that was null before parceling is null afterwards.
        this.datoubi = in.readString();
        this.jiBao = in.readString();
        this.orderId = in.readString();
        this.empCode = in.readString();
        this.senderName = in.readString();
        this.weight = in.readString();
        this.realPrice = in.readDouble();
        this.senderMobile = in.readString();
        this.goodsTypeCode = in.readString();
        this.payMode = in.readString();
        this.customerCode = in.readString();
        this.receiverMobile = in.readString();
        this.senderProv = in.readString();
        this.senderProvCode = in.readString();
        this.senderCity = in.readString();
        this.senderCityCode = in.readString();
        this.senderArea = in.readString();
        this.senderAreaCode = in.readString();
        this.senderAddress = in.readString();
        this.receiverProv = in.readString();
        this.receiverProvCode = in.readString();
        this.receiverCity = in.readString();
        this.receiverCityCode = in.readString();
        this.receiverArea = in.readString();
        this.receiverAreaCode = in.readString();
        this.receiverAddress = in.readString();
        this.receiverName = in.readString();
        // readValue returns Object, hence the cast; the class loader argument is what readValue
        // uses to resolve types that need it, and a null written by writeValue comes back as null.
        this.rewardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.goodsPayment = in.readString();
        this.toPayment = in.readString();
        this.length = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.productType = in.readString();
    }

    /**
     * Android finds this public static field by its name when rebuilding instances from a Parcel;
     * createFromParcel simply delegates to the protected constructor.
     */
    public static final Creator<UpdateOrderReq> CREATOR = new Creator<UpdateOrderReq>() {
        @Override
        public UpdateOrderReq createFromParcel(Parcel source) {
            return new UpdateOrderReq(source);
        }

        @Override
        public UpdateOrderReq[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the framework
            // fills afterwards.
            return new UpdateOrderReq[size];
        }
    };
}
