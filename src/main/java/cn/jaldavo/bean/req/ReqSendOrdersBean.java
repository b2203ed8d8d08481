/*
 * Holds one send order's fields and lets the order cross an Android Parcel. The fields cover the
 * sender's name, address, phone numbers and region names with their codes, a
 * fetchBeginTime/fetchEndTime pair, three prices, and site, employee, receiver, source, customer
 * and product values. writeToParcel writes all 28 fields, and the Parcel constructor reads them
 * back, in one fixed sequence that differs from the order of the getters. Strings go through
 * writeString and the three Double prices through writeValue, so any field may be null on both
 * sides. A new field needs its write and its read inserted at the same position in both methods.
 */
package cn.jaldavo.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqSendOrdersBean implements Parcelable {
    private String senderName;
    private String senderAddress;
    private String senderPostcode;
    private String senderMobile;
    private String senderPhone;
    /**
     * Each region level keeps a name and a separate code string; nothing here checks that a name
     * and its code agree.
     */
    private String senderProv;
    private String senderProvCode;
    private String senderCity;
    private String senderCityCode;
    private String senderArea;
    private String senderAreaCode;
    private String senderTown;
    private String senderTownCode;
    /**
     * Kept as plain strings; this class checks neither their format nor that the begin time comes
     * before the end time.
     */
    private String fetchBeginTime;
    private String fetchEndTime;
    /**
     * Boxed Double rather than double so a price can stay unset as null, which is why these fields
     * use writeValue and readValue instead of writeDouble.
     */
    private Double storePrice;
    private Double estimatePrice;
    private String postWay;
    private String remark;
    private String siteCode;
    private String siteName;
    private Double rewardPrice;
    private String empCode;
    private String empName;
    private String receiver;
    private String orderSource;
    private String customerNo;
    private String productType;

    /**
     * productType is declared last and is also written and read last, although its accessors come
     * first.
     */
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSenderPostcode() {
        return senderPostcode;
    }

    public void setSenderPostcode(String senderPostcode) {
        this.senderPostcode = senderPostcode;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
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

    public String getSenderTown() {
        return senderTown;
    }

    public void setSenderTown(String senderTown) {
        this.senderTown = senderTown;
    }

    public String getSenderTownCode() {
        return senderTownCode;
    }

    public void setSenderTownCode(String senderTownCode) {
        this.senderTownCode = senderTownCode;
    }

    public String getFetchBeginTime() {
        return fetchBeginTime;
    }

    public void setFetchBeginTime(String fetchBeginTime) {
        this.fetchBeginTime = fetchBeginTime;
    }

    public String getFetchEndTime() {
        return fetchEndTime;
    }

    public void setFetchEndTime(String fetchEndTime) {
        this.fetchEndTime = fetchEndTime;
    }

    public Double getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(Double storePrice) {
        this.storePrice = storePrice;
    }

    public Double getEstimatePrice() {
        return estimatePrice;
    }

    public void setEstimatePrice(Double estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public String getPostWay() {
        return postWay;
    }

    public void setPostWay(String postWay) {
        this.postWay = postWay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public Double getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(Double rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Leaves every field null; callers fill the bean through the setters.
     */
    public ReqSendOrdersBean() {
    }

    @Override
    public int describeContents() {
        // Zero because nothing parceled here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // From here down is the parcel layout: the Parcel constructor reads the same 28 values in
        // exactly this sequence.
        dest.writeString(this.senderName);
        dest.writeString(this.senderAddress);
        dest.writeString(this.senderPostcode);
        dest.writeString(this.senderMobile);
        dest.writeString(this.senderPhone);
        dest.writeString(this.senderProv);
        dest.writeString(this.senderProvCode);
        dest.writeString(this.senderCity);
        dest.writeString(this.senderCityCode);
        dest.writeString(this.senderArea);
        dest.writeString(this.senderAreaCode);
        dest.writeString(this.senderTown);
        dest.writeString(this.senderTownCode);
        dest.writeString(this.fetchBeginTime);
        dest.writeString(this.fetchEndTime);
        // writeValue tags each value with its type, so a null price goes out as a null marker and
        // a set price as a double; readValue in the Parcel constructor reverses this.
        dest.writeValue(this.storePrice);
        dest.writeValue(this.estimatePrice);
        dest.writeString(this.postWay);
        dest.writeString(this.remark);
        dest.writeString(this.siteCode);
        dest.writeString(this.siteName);
        // rewardPrice sits between siteName and empCode in both methods and must stay there, or
        // the values around it shift.
        dest.writeValue(this.rewardPrice);
        dest.writeString(this.empCode);
        dest.writeString(this.empName);
        dest.writeString(this.receiver);
        dest.writeString(this.orderSource);
        dest.writeString(this.customerNo);
        dest.writeString(this.productType);
    }

    /**
     * Reads by position only: if the senderPhone read were removed, senderProv would receive the
     * senderPhone string, and each later read would take the value written one slot before its
     * own.
     */
    protected ReqSendOrdersBean(Parcel in) {
        this.senderName = in.readString();
        this.senderAddress = in.readString();
        this.senderPostcode = in.readString();
        this.senderMobile = in.readString();
        this.senderPhone = in.readString();
        this.senderProv = in.readString();
        this.senderProvCode = in.readString();
        this.senderCity = in.readString();
        this.senderCityCode = in.readString();
        this.senderArea = in.readString();
        this.senderAreaCode = in.readString();
        this.senderTown = in.readString();
        this.senderTownCode = in.readString();
        this.fetchBeginTime = in.readString();
        this.fetchEndTime = in.readString();
        // The cast is needed because readValue returns Object; a price written as null reads back
        // as null, so the cast never unboxes.
        this.storePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.estimatePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.postWay = in.readString();
        this.remark = in.readString();
        this.siteCode = in.readString();
        this.siteName = in.readString();
        this.rewardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.empCode = in.readString();
        this.empName = in.readString();
        this.receiver = in.readString();
        this.orderSource = in.readString();
        this.customerNo = in.readString();
        this.productType = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild the bean; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<ReqSendOrdersBean> CREATOR = new Parcelable.Creator<ReqSendOrdersBean>() {
        @Override
        public ReqSendOrdersBean createFromParcel(Parcel source) {
            return new ReqSendOrdersBean(source);
        }

        @Override
        public ReqSendOrdersBean[] newArray(int size) {
            return new ReqSendOrdersBean[size];
        }
    };
}
