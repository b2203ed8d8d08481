/*
 * Holds one entry of an order list as 37 string fields, covering order identifiers, dates, sender
 * and receiver contact details, coordinates, payment and status values, plus a boolean isChecked
 * with its own accessors. Apart from the no-arg constructor setting isChecked to false, every
 * method is a plain getter or setter or part of Parcelable support. writeToParcel writes the 37
 * strings and then isChecked as a byte, and the Parcel constructor reached through CREATOR reads
 * them back in the same order, so the check state is kept when the object passes through a Parcel.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单列表
 */

public class RespOrderListBean implements Parcelable {

    /**
     * fetchStartDate and fetchEndDate, like every date and time field here, are stored as raw
     * strings; no parsing or format check happens in this class.
     */
    private String fetchStartDate;
    private String senderAddress;
    private String cancelDate;
    /**
     * distance, latitude and longitude are strings too, so any arithmetic on them needs parsing
     * first, and a null or malformed value is not caught here.
     */
    private String distance;
    private String orderId;
    private String openId;
    private String takeOrderDate;
    private String latitude;
    private String monthCustomerCode;
    private String remark;
    private String receiverCity;
    private String systemTime;
    private String fetchEndDate;
    private String senderName;
    private String isAuth;
    private String payType;
    private String cancelReason;
    private String paymentStatus;
    /**
     * receiveMobile and receivePhone are separate fields, as are senderMobile and sendPhone; each
     * is parcelled at its own position and never filled from the other.
     */
    private String receiveMobile;
    private String longitude;
    private String rewardPrice;
    private String receivePhone;
    private String customerMessage;
    private String bindBillCodeDate;
    private String printCode;
    private String receiverName;
    private String senderDistrict;
    private String senderMobile;
    private String weight;
    private String senderProvince;
    private String billCode;
    private String senderCity;
    private String sendPhone;
    private String takeOrderStatus;
    private String orderDate;
    private String status;
    private String tranFee;
    /**
     * The only non-String field; with the is prefix its getter is isChecked() and its setter
     * setChecked.
     */
    private boolean isChecked;
    /**
     * Setting isChecked to false repeats the Java default for a boolean field, so a fresh entry
     * starts unchecked, as does one rebuilt from an unchecked entry through the Parcel.
     */
    public RespOrderListBean() {
        isChecked = false;
    }

    public String getFetchStartDate() {
        return fetchStartDate;
    }

    public void setFetchStartDate(String fetchStartDate) {
        this.fetchStartDate = fetchStartDate;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTakeOrderDate() {
        return takeOrderDate;
    }

    public void setTakeOrderDate(String takeOrderDate) {
        this.takeOrderDate = takeOrderDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getMonthCustomerCode() {
        return monthCustomerCode;
    }

    public void setMonthCustomerCode(String monthCustomerCode) {
        this.monthCustomerCode = monthCustomerCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getFetchEndDate() {
        return fetchEndDate;
    }

    public void setFetchEndDate(String fetchEndDate) {
        this.fetchEndDate = fetchEndDate;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getCustomerMessage() {
        return customerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    public String getBindBillCodeDate() {
        return bindBillCodeDate;
    }

    public void setBindBillCodeDate(String bindBillCodeDate) {
        this.bindBillCodeDate = bindBillCodeDate;
    }

    public String getPrintCode() {
        return printCode;
    }

    public void setPrintCode(String printCode) {
        this.printCode = printCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSenderDistrict() {
        return senderDistrict;
    }

    public void setSenderDistrict(String senderDistrict) {
        this.senderDistrict = senderDistrict;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSenderProvince() {
        return senderProvince;
    }

    public void setSenderProvince(String senderProvince) {
        this.senderProvince = senderProvince;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getTakeOrderStatus() {
        return takeOrderStatus;
    }

    public void setTakeOrderStatus(String takeOrderStatus) {
        this.takeOrderStatus = takeOrderStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The tranFee getter and setter are split by the isChecked accessors; they still only read and
     * assign the one field.
     */
    public String getTranFee() {
        return tranFee;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setTranFee(String tranFee) {
        this.tranFee = tranFee;
    }

    @Override
    public int describeContents() {
        // Zero marks no file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout: it follows field declaration order from
        // fetchStartDate through tranFee, and the Parcel constructor must read in exactly the same
        // sequence because values carry no names.
        dest.writeString(this.fetchStartDate);
        dest.writeString(this.senderAddress);
        dest.writeString(this.cancelDate);
        dest.writeString(this.distance);
        dest.writeString(this.orderId);
        dest.writeString(this.openId);
        dest.writeString(this.takeOrderDate);
        dest.writeString(this.latitude);
        dest.writeString(this.monthCustomerCode);
        dest.writeString(this.remark);
        dest.writeString(this.receiverCity);
        dest.writeString(this.systemTime);
        dest.writeString(this.fetchEndDate);
        dest.writeString(this.senderName);
        dest.writeString(this.isAuth);
        dest.writeString(this.payType);
        dest.writeString(this.cancelReason);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.receiveMobile);
        dest.writeString(this.longitude);
        dest.writeString(this.rewardPrice);
        dest.writeString(this.receivePhone);
        dest.writeString(this.customerMessage);
        dest.writeString(this.bindBillCodeDate);
        dest.writeString(this.printCode);
        dest.writeString(this.receiverName);
        dest.writeString(this.senderDistrict);
        dest.writeString(this.senderMobile);
        dest.writeString(this.weight);
        dest.writeString(this.senderProvince);
        dest.writeString(this.billCode);
        dest.writeString(this.senderCity);
        dest.writeString(this.sendPhone);
        dest.writeString(this.takeOrderStatus);
        dest.writeString(this.orderDate);
        dest.writeString(this.status);
        // tranFee is the last string; any new field must be added at the same position on both
        // sides, since putting it after the byte here but before it in the reader shifts every
        // later value.
        dest.writeString(this.tranFee);
        // true is written as 1 and false as 0, mirrored by readByte() != 0 below, which treats any
        // non-zero byte as checked.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an entry by reading 37 strings and then one byte; because all the strings share one
     * type, a swapped pair in either method would go unnoticed and leave fields holding a
     * neighbour's value.
     */
    protected RespOrderListBean(Parcel in) {
        this.fetchStartDate = in.readString();
        this.senderAddress = in.readString();
        this.cancelDate = in.readString();
        this.distance = in.readString();
        this.orderId = in.readString();
        this.openId = in.readString();
        this.takeOrderDate = in.readString();
        this.latitude = in.readString();
        this.monthCustomerCode = in.readString();
        this.remark = in.readString();
        this.receiverCity = in.readString();
        this.systemTime = in.readString();
        this.fetchEndDate = in.readString();
        this.senderName = in.readString();
        this.isAuth = in.readString();
        this.payType = in.readString();
        this.cancelReason = in.readString();
        this.paymentStatus = in.readString();
        this.receiveMobile = in.readString();
        this.longitude = in.readString();
        this.rewardPrice = in.readString();
        this.receivePhone = in.readString();
        this.customerMessage = in.readString();
        this.bindBillCodeDate = in.readString();
        this.printCode = in.readString();
        this.receiverName = in.readString();
        this.senderDistrict = in.readString();
        this.senderMobile = in.readString();
        this.weight = in.readString();
        this.senderProvince = in.readString();
        this.billCode = in.readString();
        this.senderCity = in.readString();
        this.sendPhone = in.readString();
        this.takeOrderStatus = in.readString();
        this.orderDate = in.readString();
        this.status = in.readString();
        this.tranFee = in.readString();
        // Restoring the byte keeps the check state across a Parcel round trip instead of resetting
        // it to the constructor's false.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android requires a public static field named CREATOR to rebuild a Parcelable; it lets a
     * parcelled list of these entries be recreated, with newArray supplying the typed array.
     */
    public static final Creator<RespOrderListBean> CREATOR = new Creator<RespOrderListBean>() {
        @Override
        public RespOrderListBean createFromParcel(Parcel source) {
            // Hands the parcel, positioned at this entry's first string, to the protected
            // constructor.
            return new RespOrderListBean(source);
        }

        @Override
        public RespOrderListBean[] newArray(int size) {
            return new RespOrderListBean[size];
        }
    };
}
