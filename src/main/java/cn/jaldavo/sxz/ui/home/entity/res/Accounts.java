/*
 * Holds one account record as ten strings plus a checked flag, and lets it pass between Android
 * components as a Parcelable. Values go in through the no-argument constructor and the setters, go
 * out through writeToParcel, and come back through CREATOR, which calls the protected Parcel
 * constructor. A Parcel carries values by position, not by name, so that constructor must read
 * fields in exactly the order writeToParcel wrote them.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class Accounts implements Parcelable {
    private String id;
    private String accountType;
    private String cusname;
    private String cuspwd;
    private String balance;
    private String cooperSiteName;
    private String cooperSiteCode;
    private String accessToken;
    private String count;
    private String siteName;
    /**
     * Selection state, parcelled as a single byte: 1 for true, 0 for false.
     */
    private boolean checked;

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getCuspwd() {
        return cuspwd;
    }

    public void setCuspwd(String cuspwd) {
        this.cuspwd = cuspwd;
    }

    public String getCount() {
        return count;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCooperSiteName() {
        return cooperSiteName;
    }

    public void setCooperSiteName(String cooperSiteName) {
        this.cooperSiteName = cooperSiteName;
    }

    public String getCooperSiteCode() {
        return cooperSiteCode;
    }

    public void setCooperSiteCode(String cooperSiteCode) {
        this.cooperSiteCode = cooperSiteCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCusname() {
        return cusname;
    }

    public void setCusname(String cusname) {
        this.cusname = cusname;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Leaves every String null and checked false; callers fill the object through the setters.
     */
    public Accounts() {
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcelled values contain no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings and then one byte, in declaration order; a null string is written as null
        // and read back as null.
        dest.writeString(this.id);
        dest.writeString(this.accountType);
        dest.writeString(this.cusname);
        dest.writeString(this.cuspwd);
        dest.writeString(this.balance);
        dest.writeString(this.cooperSiteName);
        dest.writeString(this.cooperSiteCode);
        dest.writeString(this.accessToken);
        dest.writeString(this.count);
        dest.writeString(this.siteName);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same sequence as writeToParcel; adding or moving a field on only one side
     * shifts every later value into the wrong field.
     */
    protected Accounts(Parcel in) {
        this.id = in.readString();
        this.accountType = in.readString();
        this.cusname = in.readString();
        this.cuspwd = in.readString();
        this.balance = in.readString();
        this.cooperSiteName = in.readString();
        this.cooperSiteCode = in.readString();
        this.accessToken = in.readString();
        this.count = in.readString();
        this.siteName = in.readString();
        // Any nonzero byte becomes true, so the flag survives the round trip, e.g. true -> 1 ->
        // true.
        this.checked = in.readByte() != 0;
    }

    /**
     * The platform finds this field by the name CREATOR when unparcelling; newArray only sizes an
     * array of nulls for typed array reads.
     */
    public static final Creator<Accounts> CREATOR = new Creator<Accounts>() {
        @Override
        public Accounts createFromParcel(Parcel source) {
            return new Accounts(source);
        }

        @Override
        public Accounts[] newArray(int size) {
            return new Accounts[size];
        }
    };
}
