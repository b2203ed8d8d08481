/*
 * Holds one billing line, with account, site, price, quantity, credential and selection values,
 * and parcels it for passing between Android components. Every setter returns this, so an instance
 * can be built in one chained expression such as new
 * BillListRes().setAccountId(id).setChecked(true). writeToParcel and the protected Parcel
 * constructor must stay in the same order field for field, and CREATOR connects the platform to
 * that constructor.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class BillListRes implements Parcelable {
    private String accountId;
    private String sourceType;
    private String billType;
    /**
     * A new instance starts with buyType "1"; the Parcel constructor replaces it with whatever was
     * written, so a null set before parcelling is still null afterwards.
     */
    private String buyType ="1";
    private String salePrice;
    private String totalNum;
    private String cooperSiteCode;
    private String accessToken;
    private String cooperSiteName;
    private String cusName;
    private String siteName;
    private String cusPwd;
    private String number;

    public String getNumber() {
        return number;
    }

    /**
     * Each setter returns this so that calls can be chained; none of them checks its argument.
     */
    public BillListRes setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getCusPwd() {
        return cusPwd;
    }

    public BillListRes setCusPwd(String cusPwd) {
        this.cusPwd = cusPwd;
        return this;
    }

    /**
     * checked and billTypeName are declared after some accessors, but they are still the last two
     * values in the parcel order, after number.
     */
    private boolean checked;
    private String billTypeName;

    public String getBillTypeName() {
        return billTypeName;
    }

    public BillListRes setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public BillListRes setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getBuyType() {
        return buyType;
    }

    public BillListRes setBuyType(String buyType) {
        this.buyType = buyType;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public BillListRes setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public String getSourceType() {
        return sourceType;
    }

    public BillListRes setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public String getBillType() {
        return billType;
    }

    public BillListRes setBillType(String billType) {
        this.billType = billType;
        return this;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public BillListRes setSalePrice(String salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public BillListRes setTotalNum(String totalNum) {
        this.totalNum = totalNum;
        return this;
    }

    public String getCooperSiteCode() {
        return cooperSiteCode;
    }

    public BillListRes setCooperSiteCode(String cooperSiteCode) {
        this.cooperSiteCode = cooperSiteCode;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public BillListRes setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getCooperSiteName() {
        return cooperSiteName;
    }

    public BillListRes setCooperSiteName(String cooperSiteName) {
        this.cooperSiteName = cooperSiteName;
        return this;
    }

    public String getCusName() {
        return cusName;
    }

    public BillListRes setCusName(String cusName) {
        this.cusName = cusName;
        return this;
    }

    public String getSiteName() {
        return siteName;
    }

    public BillListRes setSiteName(String siteName) {
        this.siteName = siteName;
        return this;
    }

    /**
     * Relies on the field defaults: everything null except buyType "1" and checked false.
     */
    public BillListRes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen strings, then the checked byte, then billTypeName; the constructor below reads
        // them in this same order.
        dest.writeString(this.accountId);
        dest.writeString(this.sourceType);
        dest.writeString(this.billType);
        dest.writeString(this.buyType);
        dest.writeString(this.salePrice);
        dest.writeString(this.totalNum);
        dest.writeString(this.cooperSiteCode);
        dest.writeString(this.accessToken);
        dest.writeString(this.cooperSiteName);
        dest.writeString(this.cusName);
        dest.writeString(this.siteName);
        dest.writeString(this.cusPwd);
        dest.writeString(this.number);
        // Written as 1 or 0 and read back with != 0, so true -> 1 -> true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.billTypeName);
    }

    protected BillListRes(Parcel in) {
        this.accountId = in.readString();
        this.sourceType = in.readString();
        this.billType = in.readString();
        // Overwrites the "1" default, because field initializers run before this constructor body.
        this.buyType = in.readString();
        this.salePrice = in.readString();
        this.totalNum = in.readString();
        this.cooperSiteCode = in.readString();
        this.accessToken = in.readString();
        this.cooperSiteName = in.readString();
        this.cusName = in.readString();
        this.siteName = in.readString();
        this.cusPwd = in.readString();
        this.number = in.readString();
        this.checked = in.readByte() != 0;
        // Read last because it was written last; reading it before the checked byte would treat
        // the byte's slot as a string.
        this.billTypeName = in.readString();
    }

    /**
     * Looked up by the platform under the name CREATOR; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<BillListRes> CREATOR = new Creator<BillListRes>() {
        @Override
        public BillListRes createFromParcel(Parcel source) {
            return new BillListRes(source);
        }

        @Override
        public BillListRes[] newArray(int size) {
            return new BillListRes[size];
        }
    };
}
