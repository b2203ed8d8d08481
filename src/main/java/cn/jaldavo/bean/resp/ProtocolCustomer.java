package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ProtocolCustomer implements Parcelable {
    private String customerCode;
    private String customerName;
    private String customerFullName;
    private String auditState;
    private String status;
    private String id;
    private String balanceMode;
    private String linkMan;
    private String mobile;
    private String address;
    private String pinyin;
    private String description;
    private String siteName;
    private String employeeName;
    private String blElecCustomer;
    private String refuseReason;

    public ProtocolCustomer() {
    }

    protected ProtocolCustomer(Parcel in) {
        this.customerCode = in.readString();
        this.customerName = in.readString();
        this.customerFullName = in.readString();
        this.auditState = in.readString();
        this.status = in.readString();
        this.id = in.readString();
        this.balanceMode = in.readString();
        this.linkMan = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.pinyin = in.readString();
        this.description = in.readString();
        this.siteName = in.readString();
        this.employeeName = in.readString();
        this.blElecCustomer = in.readString();
        this.refuseReason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerCode);
        dest.writeString(this.customerName);
        dest.writeString(this.customerFullName);
        dest.writeString(this.auditState);
        dest.writeString(this.status);
        dest.writeString(this.id);
        dest.writeString(this.balanceMode);
        dest.writeString(this.linkMan);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.pinyin);
        dest.writeString(this.description);
        dest.writeString(this.siteName);
        dest.writeString(this.employeeName);
        dest.writeString(this.blElecCustomer);
        dest.writeString(this.refuseReason);
    }

    public static final Creator<ProtocolCustomer> CREATOR = new Creator<ProtocolCustomer>() {
        @Override
        public ProtocolCustomer createFromParcel(Parcel source) {
            return new ProtocolCustomer(source);
        }

        @Override
        public ProtocolCustomer[] newArray(int size) {
            return new ProtocolCustomer[size];
        }
    };

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerFullName() {
        return customerFullName;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBalanceMode() {
        return balanceMode;
    }

    public void setBalanceMode(String balanceMode) {
        this.balanceMode = balanceMode;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getBlElecCustomer() {
        return blElecCustomer;
    }

    public void setBlElecCustomer(String blElecCustomer) {
        this.blElecCustomer = blElecCustomer;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
