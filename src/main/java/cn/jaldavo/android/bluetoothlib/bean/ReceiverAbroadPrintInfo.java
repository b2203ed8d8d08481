package cn.jaldavo.android.bluetoothlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 境外收件人打印信息
 */
public class ReceiverAbroadPrintInfo implements Parcelable {
    private String realName;
    private String address;
    private String country;
    private String city;
    private String phone;
    private String postCode;

    public ReceiverAbroadPrintInfo() {
    }

    protected ReceiverAbroadPrintInfo(Parcel in) {
        realName = in.readString();
        address = in.readString();
        country = in.readString();
        city = in.readString();
        phone = in.readString();
        postCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(address);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(phone);
        dest.writeString(postCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReceiverAbroadPrintInfo> CREATOR = new Creator<ReceiverAbroadPrintInfo>() {
        @Override
        public ReceiverAbroadPrintInfo createFromParcel(Parcel in) {
            return new ReceiverAbroadPrintInfo(in);
        }

        @Override
        public ReceiverAbroadPrintInfo[] newArray(int size) {
            return new ReceiverAbroadPrintInfo[size];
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
