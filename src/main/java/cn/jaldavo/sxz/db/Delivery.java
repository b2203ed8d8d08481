package cn.jaldavo.sxz.db;

import android.os.Parcel;
import android.os.Parcelable;

public class Delivery implements Parcelable {
    private String waybillNo;
    private String receiverMobile;
    private String receiverAddress;
    private String scanType;
    private String scanTime;
    private String successFlag;
    private String latestDeliveryTime;
    private String typeName;
    private String receiverName;
    private String senderMobile;
    private String senderAddress;
    private String senderName;
    private String goodsTypeCode;
    private Double weight;
    private Double realPrice;
    private String senderProv;
    private String senderCity;
    private String senderArea;
    private String senderTown;
    private String receiverProv;
    private String receiverCity;
    private String receiverArea;
    private String receiverTown;
    private String storeName;
    private String storeAddress;
    private String storePhone;
    private String payMode;
    private String isPayForGoods;
    private String sendGuideType;
    private String slotPosition;
    private String recieverSignoff;
    private transient boolean checked;
    private String orderId;
    private double payForGoodsPrice;

    public Delivery(String waybillNo, String receiverMobile, String receiverAddress, String scanType, String scanTime, String successFlag, String latestDeliveryTime, String typeName, String receiverName, String senderMobile, String senderAddress, String senderName, String goodsTypeCode, Double weight, Double realPrice, String senderProv, String senderCity, String senderArea, String senderTown, String receiverProv, String receiverCity, String receiverArea, String receiverTown, String storeName, String storeAddress, String storePhone, String payMode, String isPayForGoods, String sendGuideType, String slotPosition, String recieverSignoff, String orderId, double payForGoodsPrice) {
        this.waybillNo = waybillNo;
        this.receiverMobile = receiverMobile;
        this.receiverAddress = receiverAddress;
        this.scanType = scanType;
        this.scanTime = scanTime;
        this.successFlag = successFlag;
        this.latestDeliveryTime = latestDeliveryTime;
        this.typeName = typeName;
        this.receiverName = receiverName;
        this.senderMobile = senderMobile;
        this.senderAddress = senderAddress;
        this.senderName = senderName;
        this.goodsTypeCode = goodsTypeCode;
        this.weight = weight;
        this.realPrice = realPrice;
        this.senderProv = senderProv;
        this.senderCity = senderCity;
        this.senderArea = senderArea;
        this.senderTown = senderTown;
        this.receiverProv = receiverProv;
        this.receiverCity = receiverCity;
        this.receiverArea = receiverArea;
        this.receiverTown = receiverTown;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.storePhone = storePhone;
        this.payMode = payMode;
        this.isPayForGoods = isPayForGoods;
        this.sendGuideType = sendGuideType;
        this.slotPosition = slotPosition;
        this.recieverSignoff = recieverSignoff;
        this.orderId = orderId;
        this.payForGoodsPrice = payForGoodsPrice;
    }

    public Delivery() {
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(String successFlag) {
        this.successFlag = successFlag;
    }

    public String getLatestDeliveryTime() {
        return latestDeliveryTime;
    }

    public void setLatestDeliveryTime(String latestDeliveryTime) {
        this.latestDeliveryTime = latestDeliveryTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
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

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public String getSenderProv() {
        return senderProv;
    }

    public void setSenderProv(String senderProv) {
        this.senderProv = senderProv;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public String getSenderArea() {
        return senderArea;
    }

    public void setSenderArea(String senderArea) {
        this.senderArea = senderArea;
    }

    public String getSenderTown() {
        return senderTown;
    }

    public void setSenderTown(String senderTown) {
        this.senderTown = senderTown;
    }

    public String getReceiverProv() {
        return receiverProv;
    }

    public void setReceiverProv(String receiverProv) {
        this.receiverProv = receiverProv;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public String getReceiverTown() {
        return receiverTown;
    }

    public void setReceiverTown(String receiverTown) {
        this.receiverTown = receiverTown;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getIsPayForGoods() {
        return isPayForGoods;
    }

    public void setIsPayForGoods(String isPayForGoods) {
        this.isPayForGoods = isPayForGoods;
    }

    public String getSendGuideType() {
        return sendGuideType;
    }

    public void setSendGuideType(String sendGuideType) {
        this.sendGuideType = sendGuideType;
    }

    public String getSlotPosition() {
        return slotPosition;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }

    public String getRecieverSignoff() {
        return recieverSignoff;
    }

    public void setRecieverSignoff(String recieverSignoff) {
        this.recieverSignoff = recieverSignoff;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getPayForGoodsPrice() {
        return payForGoodsPrice;
    }

    public void setPayForGoodsPrice(double payForGoodsPrice) {
        this.payForGoodsPrice = payForGoodsPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.waybillNo);
        dest.writeString(this.receiverMobile);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.scanType);
        dest.writeString(this.scanTime);
        dest.writeString(this.successFlag);
        dest.writeString(this.latestDeliveryTime);
        dest.writeString(this.typeName);
        dest.writeString(this.receiverName);
        dest.writeString(this.senderMobile);
        dest.writeString(this.senderAddress);
        dest.writeString(this.senderName);
        dest.writeString(this.goodsTypeCode);
        dest.writeValue(this.weight);
        dest.writeValue(this.realPrice);
        dest.writeString(this.senderProv);
        dest.writeString(this.senderCity);
        dest.writeString(this.senderArea);
        dest.writeString(this.senderTown);
        dest.writeString(this.receiverProv);
        dest.writeString(this.receiverCity);
        dest.writeString(this.receiverArea);
        dest.writeString(this.receiverTown);
        dest.writeString(this.storeName);
        dest.writeString(this.storeAddress);
        dest.writeString(this.storePhone);
        dest.writeString(this.payMode);
        dest.writeString(this.isPayForGoods);
        dest.writeString(this.sendGuideType);
        dest.writeString(this.slotPosition);
        dest.writeString(this.recieverSignoff);
        dest.writeString(this.orderId);
        dest.writeDouble(this.payForGoodsPrice);
    }

    protected Delivery(Parcel in) {
        this.waybillNo = in.readString();
        this.receiverMobile = in.readString();
        this.receiverAddress = in.readString();
        this.scanType = in.readString();
        this.scanTime = in.readString();
        this.successFlag = in.readString();
        this.latestDeliveryTime = in.readString();
        this.typeName = in.readString();
        this.receiverName = in.readString();
        this.senderMobile = in.readString();
        this.senderAddress = in.readString();
        this.senderName = in.readString();
        this.goodsTypeCode = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.realPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.senderProv = in.readString();
        this.senderCity = in.readString();
        this.senderArea = in.readString();
        this.senderTown = in.readString();
        this.receiverProv = in.readString();
        this.receiverCity = in.readString();
        this.receiverArea = in.readString();
        this.receiverTown = in.readString();
        this.storeName = in.readString();
        this.storeAddress = in.readString();
        this.storePhone = in.readString();
        this.payMode = in.readString();
        this.isPayForGoods = in.readString();
        this.sendGuideType = in.readString();
        this.slotPosition = in.readString();
        this.recieverSignoff = in.readString();
        this.orderId = in.readString();
        this.payForGoodsPrice = in.readDouble();
    }

    public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel source) {
            return new Delivery(source);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };
}
