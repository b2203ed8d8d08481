/*
 * Holds one order as a list row: sender, receiver, pickup window, billing, print and status
 * fields, plus two UI flags for a checkbox. It extends the adapter library's SectionEntity, so one
 * list can mix section header rows with order rows. It implements MultiItemEntity, so the adapter
 * can ask each row for a view type, which is 0 for every instance. It is also Parcelable, so an
 * order can be handed between Android components. writeToParcel and the Parcel constructor move
 * the same fields in the same fixed order, and the two must always be changed together.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class OrderRes extends SectionEntity implements MultiItemEntity, Parcelable {


    /**
    "orderType": "1",
    "childOrderCount": 1,
    "scheduleStatus": "1",
    "remindTag": "21",
    "tagColor": "1",
    "dispAreaWorkStatusDescription": "待取派",
    "dispAreaWorkStatusCode": "16",
     */
     private String orderType;
     /**
      * A primitive int, so it reads 0 when never set. It is parceled with writeInt rather than
      * writeValue.
      */
     private int childOrderCount;
     private String scheduleStatus;
     private String remindTag;
    // 标签颜色  1 - 红    2 - 黄
    private String tagColor;
    /**
     * The display text and its status code are stored independently. Nothing in this class keeps
     * the two in step.
     */
    private String dispAreaWorkStatusDescription;
    private String dispAreaWorkStatusCode;

    public String getTimeAlertMsg() {
        return timeAlertMsg;
    }

    public void setTimeAlertMsg(String timeAlertMsg) {
        this.timeAlertMsg = timeAlertMsg;
    }

    public String getTimeAlertType() {
        return timeAlertType;
    }

    public void setTimeAlertType(String timeAlertType) {
        this.timeAlertType = timeAlertType;
    }

    public String getTimeAlertColor() {
        return timeAlertColor;
    }

    public void setTimeAlertColor(String timeAlertColor) {
        this.timeAlertColor = timeAlertColor;
    }


    /**
     * The time-alert message, type and color are three separate strings with no parsing here. They
     * are parceled right after the display-area status pair and before the two tag flags.
     */
    private String timeAlertMsg;
    private String timeAlertType;
    private String timeAlertColor;

    /**
     * printTag and payTag are primitive booleans, so they default to false. Each is parceled as
     * one byte, and together they are the last two values in the stream.
     */
    public boolean isPrintTag() {
        return printTag;
    }

    public void setPrintTag(boolean printTag) {
        this.printTag = printTag;
    }

    // 是否补打
    private boolean printTag;
    // 付款状态
    private boolean payTag;

    public boolean isPayTag() {
        return payTag;
    }

    public void setPayTag(boolean payTag) {
        this.payTag = payTag;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getChildOrderCount() {
        return childOrderCount;
    }

    public void setChildOrderCount(int childOrderCount) {
        this.childOrderCount = childOrderCount;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public String getRemindTag() {
        return remindTag;
    }

    public void setRemindTag(String remindTag) {
        this.remindTag = remindTag;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getDispAreaWorkStatusDescription() {
        return dispAreaWorkStatusDescription;
    }

    public void setDispAreaWorkStatusDescription(String dispAreaWorkStatusDescription) {
        this.dispAreaWorkStatusDescription = dispAreaWorkStatusDescription;
    }

    public String getDispAreaWorkStatusCode() {
        return dispAreaWorkStatusCode;
    }

    public void setDispAreaWorkStatusCode(String dispAreaWorkStatusCode) {
        this.dispAreaWorkStatusCode = dispAreaWorkStatusCode;
    }

    /**
     * The String fields below are copied as given by their setters and getters. Dates, fees,
     * counts and codes all stay as text, so any parsing or arithmetic happens in the caller.
     */
    private String fetchStartDate;
    private String fetchEndDate;
    private String senderName;
    private String senderAddress;
    private String orderId;
    private String printCode;
    private String senderDistrict;
    private String senderMobile;
    private String senderProvince;
    private String orderDate;
    private String senderCity;
    private String senderTown;
    private String status;
    private String systemTime;
    private String takeOrderStatus;
    private String cancelDate;
    private String bindBillCodeDate;
    private String billCode;
    private String isAuth;
    private String rewardPrice;
    /**
     * checked and showCheckBox hold list UI state next to the order data. Both travel through the
     * parcel too, so a checkbox state is kept when the object is passed on.
     */
    private boolean checked;
    private String printCount;
    private String receiverName;
    private String receiverCity;
    private String receiveMobile;
    private String tranFee;
    private String payType;
    private String productType;
    private String monthCustomerCode;
    private String paymentStatus;
    private String orderSource;
    private boolean showCheckBox;
    /**
     * Boxed Doubles, so an unset value stays null. They are parceled with writeValue, which
     * records a type marker, so null comes back as null rather than 0.
     */
    private Double weight;
    private Double volumeWeight;

    /**
     * Returns the field through CommonUtils.checkIsNull instead of directly, so a null weight
     * reaches the caller only as that helper passes it on. The stored field itself is never
     * changed by this getter.
     */
    public Double getWeight() {
        return CommonUtils.checkIsNull(weight);
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Same pattern as getWeight: the raw field goes through CommonUtils.checkIsNull, and the field
     * keeps its stored value.
     */
    public Double getVolumeWeight() {
        return CommonUtils.checkIsNull(volumeWeight);
    }

    public void setVolumeWeight(Double volumeWeight) {
        this.volumeWeight = volumeWeight;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Unlike the other setters, this one returns this, so it can begin a call chain. The rest
     * return void.
     */
    public OrderRes setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Kept as a String here, unlike the Double in OrdersRes. A count such as "2" therefore stays
     * text until a caller parses it.
     */
    public String getPrintCount() {
        return printCount;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    public String getTranFee() {
        return tranFee;
    }

    public void setTranFee(String tranFee) {
        this.tranFee = tranFee;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMonthCustomerCode() {
        return monthCustomerCode;
    }

    public void setMonthCustomerCode(String monthCustomerCode) {
        this.monthCustomerCode = monthCustomerCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBindBillCodeDate() {
        return bindBillCodeDate;
    }

    public void setBindBillCodeDate(String bindBillCodeDate) {
        this.bindBillCodeDate = bindBillCodeDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }


    /**
     * Android finds this static field by name when unparceling. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<OrderRes> CREATOR = new Creator<OrderRes>() {
        @Override
        public OrderRes createFromParcel(Parcel source) {
            return new OrderRes(source);
        }

        @Override
        public OrderRes[] newArray(int size) {
            return new OrderRes[size];
        }
    };


    /**
     * Builds a section header row carrying the given header text. All order fields stay null,
     * false or 0.
     */
    public OrderRes(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a content row that wraps the given MultipleItemEntity as the section payload. The
     * order fields start empty and are filled through the setters.
     */
    public OrderRes(MultipleItemEntity multipleItemEntity) {
        super(multipleItemEntity);
    }

    public String getTakeOrderStatus() {
        return takeOrderStatus;
    }

    public void setTakeOrderStatus(String takeOrderStatus) {
        this.takeOrderStatus = takeOrderStatus;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getSenderTown() {
        return senderTown;
    }

    public void setSenderTown(String senderTown) {
        this.senderTown = senderTown;
    }

    public String getFetchStartDate() {
        return fetchStartDate;
    }

    public void setFetchStartDate(String fetchStartDate) {
        this.fetchStartDate = fetchStartDate;
    }

    public String getFetchEndDate() {
        return fetchEndDate;
    }

    public void setFetchEndDate(String fetchEndDate) {
        this.fetchEndDate = fetchEndDate;
    }

    public void setSenderName(String senderName){
        this.senderName = senderName;
    }

    public String getSenderName(){
        return this.senderName;
    }

    public void setSenderAddress(String senderAddress){
        this.senderAddress = senderAddress;
    }

    public String getSenderAddress(){
        return this.senderAddress;
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public String getOrderId(){
        return this.orderId;
    }

    public void setPrintCode(String printCode){
        this.printCode = printCode;
    }

    public String getPrintCode(){
        return this.printCode;
    }

    public void setSenderDistrict(String senderDistrict){
        this.senderDistrict = senderDistrict;
    }

    public String getSenderDistrict(){
        return this.senderDistrict;
    }

    public void setSenderMobile(String senderMobile){
        this.senderMobile = senderMobile;
    }

    public String getSenderMobile(){
        return this.senderMobile;
    }

    public void setSenderProvince(String senderProvince){
        this.senderProvince = senderProvince;
    }

    public String getSenderProvince(){
        return this.senderProvince;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setSenderCity(String senderCity){
        this.senderCity = senderCity;
    }

    public String getSenderCity(){
        return this.senderCity;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getStatus(){
        return this.status;
    }

    /**
     * Every OrderRes reports view type 0, so this value cannot tell order rows apart. Header
     * versus content is carried by SectionEntity's isHeader flag, not by this value.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back one for one.
     * Inserting, removing or reordering a line here without the same change there shifts every
     * later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fetchStartDate);
        dest.writeString(this.fetchEndDate);
        dest.writeString(this.senderName);
        dest.writeString(this.senderAddress);
        dest.writeString(this.orderId);
        dest.writeString(this.printCode);
        dest.writeString(this.senderDistrict);
        dest.writeString(this.senderMobile);
        dest.writeString(this.senderProvince);
        dest.writeString(this.orderDate);
        dest.writeString(this.senderCity);
        dest.writeString(this.senderTown);
        dest.writeString(this.status);
        dest.writeString(this.systemTime);
        dest.writeString(this.takeOrderStatus);
        dest.writeString(this.cancelDate);
        dest.writeString(this.bindBillCodeDate);
        dest.writeString(this.billCode);
        dest.writeString(this.isAuth);
        dest.writeString(this.rewardPrice);
        // true becomes byte 1 and false becomes byte 0. The reader treats any non-zero byte as
        // true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.printCount);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverCity);
        dest.writeString(this.receiveMobile);
        dest.writeString(this.tranFee);
        dest.writeString(this.payType);
        dest.writeString(this.productType);
        dest.writeString(this.monthCustomerCode);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.orderSource);
        dest.writeByte(this.showCheckBox ? (byte) 1 : (byte) 0);
        // writeValue writes a type marker before the number. A null weight is therefore written as
        // a null marker and read back as null.
        dest.writeValue(this.weight);
        dest.writeValue(this.volumeWeight);
        dest.writeString(this.orderType);
        // Written with writeInt and read with readInt, so a count of 0 comes back as 0, never
        // null.
        dest.writeInt(this.childOrderCount);
        dest.writeString(this.scheduleStatus);
        dest.writeString(this.remindTag);
        dest.writeString(this.tagColor);
        dest.writeString(this.dispAreaWorkStatusDescription);
        dest.writeString(this.dispAreaWorkStatusCode);
        dest.writeString(this.timeAlertMsg);
        dest.writeString(this.timeAlertType);
        dest.writeString(this.timeAlertColor);
        // The two tag flags close the stream. A field appended after them here needs its read
        // appended after payTag in the constructor.
        dest.writeByte(this.printTag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.payTag ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. For example, the 21st value read
     * is the checked byte, matching the 21st value written after the twenty strings before it.
     */
    protected OrderRes(Parcel in) {
        super(in);
        this.fetchStartDate = in.readString();
        this.fetchEndDate = in.readString();
        this.senderName = in.readString();
        this.senderAddress = in.readString();
        this.orderId = in.readString();
        this.printCode = in.readString();
        this.senderDistrict = in.readString();
        this.senderMobile = in.readString();
        this.senderProvince = in.readString();
        this.orderDate = in.readString();
        this.senderCity = in.readString();
        this.senderTown = in.readString();
        this.status = in.readString();
        this.systemTime = in.readString();
        this.takeOrderStatus = in.readString();
        this.cancelDate = in.readString();
        this.bindBillCodeDate = in.readString();
        this.billCode = in.readString();
        this.isAuth = in.readString();
        this.rewardPrice = in.readString();
        this.checked = in.readByte() != 0;
        this.printCount = in.readString();
        this.receiverName = in.readString();
        this.receiverCity = in.readString();
        this.receiveMobile = in.readString();
        this.tranFee = in.readString();
        this.payType = in.readString();
        this.productType = in.readString();
        this.monthCustomerCode = in.readString();
        this.paymentStatus = in.readString();
        this.orderSource = in.readString();
        this.showCheckBox = in.readByte() != 0;
        // The cast holds because writeToParcel put only a Double or null in this slot, and the
        // volumeWeight read below relies on the same pairing.
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.volumeWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.orderType = in.readString();
        this.childOrderCount = in.readInt();
        this.scheduleStatus = in.readString();
        this.remindTag = in.readString();
        this.tagColor = in.readString();
        this.dispAreaWorkStatusDescription = in.readString();
        this.dispAreaWorkStatusCode = in.readString();
        this.timeAlertMsg = in.readString();
        this.timeAlertType = in.readString();
        this.timeAlertColor = in.readString();
        this.printTag = in.readByte() != 0;
        this.payTag = in.readByte() != 0;
    }
}
