/*
 * Holds the values for one print record, 29 text fields and one nested ReceiverAbroadPrintInfo,
 * and lets that record pass between Android components as a Parcelable. Callers fill it through
 * the no-argument constructor and the setters. writeToParcel flattens it, and CREATOR rebuilds it
 * through the protected Parcel constructor. Those two methods must visit the fields in the same
 * order, because a Parcel stores values by position and not by name.
 */
package cn.jaldavo.android.bluetoothlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintBean implements Parcelable {
    /**
     * Every field starts null and is stored exactly as set, with no trimming or checks. Weight,
     * fee, amount and date values are all plain Strings, so any parsing or formatting is left to
     * the code that reads them.
     */
    private String wayBillNumber;
    private String orderNumber;
    private String remark;
    private String threeCode;
    private String jbAddress;
    private String receiveName;
    private String receivePhoneNumber;
    private String receiverAddress;
    private String sendName;
    private String sendPhoneNumber;
    private String sendAddress;
    private String courierNumber;
    private String pieceCode;
    private String printTime;
    private String monthNumber;
    private String goodsName;
    private String goodsWeight;
    private String goodsUnit;
    private String payType;
    private String isAuth;
    private String tranFee;
    private String goodsType;
    private String orderDate;
    private String amount;
    private String orderSource;
    private String sourceId;
    private String productType;
    /**
     * This is the only field that is not a String. It is written and read as a nested Parcelable,
     * so its own writeToParcel and CREATOR decide its layout, and a null value comes back as null
     * after the round trip.
     */
    private ReceiverAbroadPrintInfo receiverAbroadInfo;
    /**
     * Serialized after receiverAbroadInfo. Moving a field in the parcel layout without moving its
     * write and its read together would shift every later value.
     */
    private String fastProductType;
    private String printNumber;

    public String getPrintNumber() {
        return printNumber;
    }

    public void setPrintNumber(String printNumber) {
        this.printNumber = printNumber;
    }

    public String getFastProductType() {
        return fastProductType;
    }

    public void setFastProductType(String fastProductType) {
        this.fastProductType = fastProductType;
    }

    public String getWayBillNumber() {
        return wayBillNumber;
    }

    public void setWayBillNumber(String wayBillNumber) {
        this.wayBillNumber = wayBillNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getThreeCode() {
        return threeCode;
    }

    public void setThreeCode(String threeCode) {
        this.threeCode = threeCode;
    }

    public String getJbAddress() {
        return jbAddress;
    }

    public void setJbAddress(String jbAddress) {
        this.jbAddress = jbAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhoneNumber() {
        return receivePhoneNumber;
    }

    public void setReceivePhoneNumber(String receivePhoneNumber) {
        this.receivePhoneNumber = receivePhoneNumber;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendPhoneNumber() {
        return sendPhoneNumber;
    }

    public void setSendPhoneNumber(String sendPhoneNumber) {
        this.sendPhoneNumber = sendPhoneNumber;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getPieceCode() {
        return pieceCode;
    }

    public void setPieceCode(String pieceCode) {
        this.pieceCode = pieceCode;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(String monthNumber) {
        this.monthNumber = monthNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getTranFee() {
        return tranFee;
    }

    public void setTranFee(String tranFee) {
        this.tranFee = tranFee;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Returns the held reference itself, not a copy, so changes made through it also change this
     * bean.
     */
    public ReceiverAbroadPrintInfo getReceiverAbroadInfo() {
        return receiverAbroadInfo;
    }

    public void setReceiverAbroadInfo(ReceiverAbroadPrintInfo receiverAbroadInfo) {
        this.receiverAbroadInfo = receiverAbroadInfo;
    }

    /**
     * Used by callers that build the bean field by field. Each value stays null until its setter
     * runs, and writeToParcel accepts every field being null.
     */
    public PrintBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the kind of special object this
     * Parcelable bitmask would flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 30 values in declaration order, with receiverAbroadInfo as the 28th, between
     * productType and fastProductType. The Parcel constructor reads in that same order, so a new
     * field needs a write here and a matching read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wayBillNumber);
        dest.writeString(this.orderNumber);
        dest.writeString(this.remark);
        dest.writeString(this.threeCode);
        dest.writeString(this.jbAddress);
        dest.writeString(this.receiveName);
        dest.writeString(this.receivePhoneNumber);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.sendName);
        dest.writeString(this.sendPhoneNumber);
        dest.writeString(this.sendAddress);
        dest.writeString(this.courierNumber);
        dest.writeString(this.pieceCode);
        dest.writeString(this.printTime);
        dest.writeString(this.monthNumber);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsWeight);
        dest.writeString(this.goodsUnit);
        dest.writeString(this.payType);
        dest.writeString(this.isAuth);
        dest.writeString(this.tranFee);
        dest.writeString(this.goodsType);
        dest.writeString(this.orderDate);
        dest.writeString(this.amount);
        dest.writeString(this.orderSource);
        dest.writeString(this.sourceId);
        dest.writeString(this.productType);
        // flags is passed through so that the nested object is written in the same context as this
        // bean, for example with PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(this.receiverAbroadInfo, flags);
        dest.writeString(this.fastProductType);
        dest.writeString(this.printNumber);
    }

    /**
     * Rebuilds the bean by reading values back in write order. Most slots are Strings, so a
     * misordered read does not fail; it silently moves data. For example, swapping the reads of
     * remark and threeCode would put the remark text into threeCode.
     */
    protected PrintBean(Parcel in) {
        this.wayBillNumber = in.readString();
        this.orderNumber = in.readString();
        this.remark = in.readString();
        this.threeCode = in.readString();
        this.jbAddress = in.readString();
        this.receiveName = in.readString();
        this.receivePhoneNumber = in.readString();
        this.receiverAddress = in.readString();
        this.sendName = in.readString();
        this.sendPhoneNumber = in.readString();
        this.sendAddress = in.readString();
        this.courierNumber = in.readString();
        this.pieceCode = in.readString();
        this.printTime = in.readString();
        this.monthNumber = in.readString();
        this.goodsName = in.readString();
        this.goodsWeight = in.readString();
        this.goodsUnit = in.readString();
        this.payType = in.readString();
        this.isAuth = in.readString();
        this.tranFee = in.readString();
        this.goodsType = in.readString();
        this.orderDate = in.readString();
        this.amount = in.readString();
        this.orderSource = in.readString();
        this.sourceId = in.readString();
        this.productType = in.readString();
        // The class loader of ReceiverAbroadPrintInfo is passed so that the Parcel can find that
        // class and its CREATOR while unmarshalling. If null was written, the result is null.
        this.receiverAbroadInfo = in.readParcelable(ReceiverAbroadPrintInfo.class.getClassLoader());
        this.fastProductType = in.readString();
        this.printNumber = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild PrintBean objects.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<PrintBean> CREATOR = new Parcelable.Creator<PrintBean>() {
        @Override
        public PrintBean createFromParcel(Parcel source) {
            return new PrintBean(source);
        }

        @Override
        public PrintBean[] newArray(int size) {
            return new PrintBean[size];
        }
    };
}
