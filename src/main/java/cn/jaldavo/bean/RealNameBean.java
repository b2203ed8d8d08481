package cn.jaldavo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RealNameBean implements Parcelable {
    private String name;
    private String gender;
    private String nation;
    private String birth;
    private String address;
    private String idcard;
    private String issuingAuthority;
    private String validPeriod;
    private String issuingDate;
    private String validUntil;
    private String reversePath;
    private String frontPath;

    public RealNameBean() {
    }

    protected RealNameBean(Parcel in) {
        this.name = in.readString();
        this.gender = in.readString();
        this.nation = in.readString();
        this.birth = in.readString();
        this.address = in.readString();
        this.idcard = in.readString();
        this.issuingAuthority = in.readString();
        this.validPeriod = in.readString();
        this.issuingDate = in.readString();
        this.validUntil = in.readString();
        this.reversePath = in.readString();
        this.frontPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.nation);
        dest.writeString(this.birth);
        dest.writeString(this.address);
        dest.writeString(this.idcard);
        dest.writeString(this.issuingAuthority);
        dest.writeString(this.validPeriod);
        dest.writeString(this.issuingDate);
        dest.writeString(this.validUntil);
        dest.writeString(this.reversePath);
        dest.writeString(this.frontPath);
    }

    public static final Creator<RealNameBean> CREATOR = new Creator<RealNameBean>() {
        @Override
        public RealNameBean createFromParcel(Parcel source) {
            return new RealNameBean(source);
        }

        @Override
        public RealNameBean[] newArray(int size) {
            return new RealNameBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public String getReversePath() {
        return reversePath;
    }

    public void setReversePath(String reversePath) {
        this.reversePath = reversePath;
    }

    public String getFrontPath() {
        return frontPath;
    }

    public void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
    }
}
