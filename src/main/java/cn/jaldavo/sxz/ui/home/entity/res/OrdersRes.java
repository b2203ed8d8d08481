/*
 * Holds one order row for an expandable list, with the same sender, receiver, billing and status
 * fields as OrderRes. It extends the adapter library's AbstractExpandableItem, so each order can
 * own a list of ContentItemEntity children shown or hidden under it. getItemType and getLevel both
 * return 0 for every instance, so all orders share one view type and sit at the top of the tree.
 * Unlike OrderRes, it is not Parcelable, and rewardPrice and printCount are numbers rather than
 * text.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.ui.home.entity.ContentItemEntity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrdersRes extends AbstractExpandableItem<ContentItemEntity> implements MultiItemEntity {


    /**
     * Every String field is stored as given; the setters do no trimming, parsing or null checks.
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
    /**
     * rewardPrice and printCount are boxed Doubles and may be null. Only printCount's getter goes
     * through CommonUtils.checkIsNull, so getRewardPrice returns whatever was stored, null
     * included.
     */
    private Double rewardPrice;
    /**
     * A primitive flag defaulting to false; setChecked is the only code here that changes it.
     */
    private boolean checked;
    private Double printCount;
    private String receiverName;
    private String receiverCity;
    private String receiveMobile;
    private String tranFee;
    private String payType;
    private String monthCustomerCode;
    private String paymentStatus;
    private String orderSource;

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
     * Passes the stored count through CommonUtils.checkIsNull instead of returning the field
     * directly. A null count therefore goes to that helper before reaching the caller, while the
     * field itself keeps its stored value.
     */
    public Double getPrintCount() {
        return CommonUtils.checkIsNull(printCount);
    }

    public void setPrintCount(Double printCount) {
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

    /**
     * Returns the raw field, so callers must allow for null before unboxing. For example, double p
     * = getRewardPrice() throws NullPointerException when no price was ever set.
     */
    public Double getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(Double rewardPrice) {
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
     * All orders use view type 0, so a multi-type adapter maps every OrdersRes to the same layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Every order reports level 0, placing it at the top of the expandable tree. Its
     * ContentItemEntity children live in the sub-item list inherited from AbstractExpandableItem.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
