/*
 * Holds a courier's real-name record (name, sex, ID type and number, mobile number and identity
 * type) as six strings, and makes it Parcelable so it can be passed in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * what the platform calls to rebuild instances from a Parcel.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 快递员实名信息
 */
public class RespRealnameBean implements Parcelable {
    private String name;// 姓名
    private String sex; // 性别
    private String valididcardType; // 证件类型
    private String valididcardCode; // 证件号码
    private String mobilephone; // 手机号
    private String userType; // 快递员身份

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getValididcardType() {
        return valididcardType;
    }

    public void setValididcardType(String valididcardType) {
        this.valididcardType = valididcardType;
    }

    public String getValididcardCode() {
        return valididcardCode;
    }

    public void setValididcardCode(String valididcardCode) {
        this.valididcardCode = valididcardCode;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is name, sex, ID type, ID number, mobile, user type, and the Parcel
        // constructor reads in that same order. Adding, removing or swapping a field on only one
        // side shifts every later value into the wrong field. Null strings are written and read
        // back as null.
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.valididcardType);
        dest.writeString(this.valididcardCode);
        dest.writeString(this.mobilephone);
        dest.writeString(this.userType);
    }

    /**
     * Leaves every field null until a setter fills it.
     */
    public RespRealnameBean() {
    }

    protected RespRealnameBean(Parcel in) {
        this.name = in.readString();
        this.sex = in.readString();
        this.valididcardType = in.readString();
        this.valididcardCode = in.readString();
        this.mobilephone = in.readString();
        this.userType = in.readString();
    }

    public static final Parcelable.Creator<RespRealnameBean> CREATOR = new Parcelable.Creator<RespRealnameBean>() {
        @Override
        public RespRealnameBean createFromParcel(Parcel source) {
            return new RespRealnameBean(source);
        }

        @Override
        public RespRealnameBean[] newArray(int size) {
            return new RespRealnameBean[size];
        }
    };
}
