/*
 * Carries a company's contact and location details, an enabled flag and an access token as plain
 * properties, and makes them Parcelable so Android can hand an instance between components.
 * writeToParcel and the Parcel constructor are a matched pair that move the eleven fields in one
 * fixed order, ten strings and one int. CREATOR is the entry point the framework calls to rebuild
 * an object from a Parcel.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 协商合作加盟网络
 */
public class CooperativeNetworkRes implements Parcelable {

    private String CompanyName;
    private String Description;
    private String Address;
    /**
     * Held as a primitive, so a fresh instance starts at 0 and the value is parceled with
     * writeInt, never as null.
     */
    private int Enabled;
    private String City;
    private String RealName;
    private String Mobile;
    private String District;
    private String CompanyCode;
    private String Province;
    /**
     * Declared last and also written and read last, after Province, so its place in the Parcel
     * stays at the end.
     */
    private String AccessToken;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int Enabled) {
        this.Enabled = Enabled;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declaration order; writeString accepts null and marks it, so unset
        // strings come back as null rather than empty.
        dest.writeString(this.CompanyName);
        dest.writeString(this.Description);
        dest.writeString(this.Address);
        dest.writeInt(this.Enabled);
        dest.writeString(this.City);
        dest.writeString(this.RealName);
        dest.writeString(this.Mobile);
        dest.writeString(this.District);
        dest.writeString(this.CompanyCode);
        dest.writeString(this.Province);
        dest.writeString(this.AccessToken);
    }

    public CooperativeNetworkRes() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; adding, removing or reordering a field on
     * one side only would shift every later read onto the wrong value.
     */
    protected CooperativeNetworkRes(Parcel in) {
        this.CompanyName = in.readString();
        this.Description = in.readString();
        this.Address = in.readString();
        this.Enabled = in.readInt();
        this.City = in.readString();
        this.RealName = in.readString();
        this.Mobile = in.readString();
        this.District = in.readString();
        this.CompanyCode = in.readString();
        this.Province = in.readString();
        this.AccessToken = in.readString();
    }

    /**
     * The framework looks up this static field by name to unparcel the type; newArray sizes arrays
     * for typed array reads.
     */
    public static final Parcelable.Creator<CooperativeNetworkRes> CREATOR = new Parcelable.Creator<CooperativeNetworkRes>() {
        @Override
        public CooperativeNetworkRes createFromParcel(Parcel source) {
            return new CooperativeNetworkRes(source);
        }

        @Override
        public CooperativeNetworkRes[] newArray(int size) {
            return new CooperativeNetworkRes[size];
        }
    };
}
