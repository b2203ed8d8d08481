/*
 * Holds a person's name, sex, ID document type and number, mobile number and user type as strings,
 * and makes them Parcelable so the record can be passed between Android components. writeToParcel
 * and the Parcel constructor move the six strings in the same order, and CREATOR rebuilds an
 * instance from a Parcel.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc 根据手机信息查找
 */
public class FindByMobileRes implements Parcelable {

    private String name;
    private String sex;
    private String valididcardType;
    private String valididcardCode;
    private String mobilephone;
    private String userType;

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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six fields are strings, so each null field is written as a null marker and read back
        // as null.
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.valididcardType);
        dest.writeString(this.valididcardCode);
        dest.writeString(this.mobilephone);
        dest.writeString(this.userType);
    }

    public FindByMobileRes() {
    }

    /**
     * Order must mirror writeToParcel one for one, name first and userType last; a mismatch
     * assigns values to the wrong fields without raising an error.
     */
    protected FindByMobileRes(Parcel in) {
        this.name = in.readString();
        this.sex = in.readString();
        this.valididcardType = in.readString();
        this.valididcardCode = in.readString();
        this.mobilephone = in.readString();
        this.userType = in.readString();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<FindByMobileRes> CREATOR = new Parcelable.Creator<FindByMobileRes>() {
        @Override
        public FindByMobileRes createFromParcel(Parcel source) {
            return new FindByMobileRes(source);
        }

        @Override
        public FindByMobileRes[] newArray(int size) {
            return new FindByMobileRes[size];
        }
    };
}
