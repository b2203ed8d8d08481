package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiverAbroadInfo implements Parcelable {
    private String realName;
    private String address;
    private String country;
    private String city;
    private String phone;
    private String postCode;

    public ReceiverAbroadInfo() {
    }

    protected ReceiverAbroadInfo(Parcel in) {
        this.realName = in.readString();
        this.address = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.phone = in.readString();
        this.postCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realName);
        dest.writeString(this.address);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.phone);
        dest.writeString(this.postCode);
    }

    public static final Creator<ReceiverAbroadInfo> CREATOR = new Creator<ReceiverAbroadInfo>() {
        @Override
        public ReceiverAbroadInfo createFromParcel(Parcel source) {
            return new ReceiverAbroadInfo(source);
        }

        @Override
        public ReceiverAbroadInfo[] newArray(int size) {
            return new ReceiverAbroadInfo[size];
        }
    };

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
