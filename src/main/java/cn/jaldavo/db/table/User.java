package cn.jaldavo.db.table;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    private String id;
    private int isCurrent;
    private long expireAt;
    private String identification;
    private String code;
    private String companyCode;
    private String realName;
    private String scanRole;
    private String companyName;
    private String mobile;
    private String city;
    private String versionNo;
    private String token;
    private boolean openPush;
    private String realNameStatus;
    private String nickname;
    private String idcard;
    private String avatar;
    private String gender;
    private String duty;
    private String isAir;
    private String companyId;
    private String companyCategoryCode;
    private String mobileValiated;
    private String password;
    private String provinceId;
    private boolean isOpenAutoUpload;
    private String deviceStatus;

    public User(String id, int isCurrent, long expireAt, String identification, String code, String companyCode, String realName, String scanRole, String companyName, String mobile, String city, String versionNo, String token, boolean openPush, String realNameStatus, String nickname, String idcard, String avatar, String gender, String duty, String isAir, String companyId, String companyCategoryCode, String mobileValiated, String password, String provinceId, boolean isOpenAutoUpload, String deviceStatus) {
        this.id = id;
        this.isCurrent = isCurrent;
        this.expireAt = expireAt;
        this.identification = identification;
        this.code = code;
        this.companyCode = companyCode;
        this.realName = realName;
        this.scanRole = scanRole;
        this.companyName = companyName;
        this.mobile = mobile;
        this.city = city;
        this.versionNo = versionNo;
        this.token = token;
        this.openPush = openPush;
        this.realNameStatus = realNameStatus;
        this.nickname = nickname;
        this.idcard = idcard;
        this.avatar = avatar;
        this.gender = gender;
        this.duty = duty;
        this.isAir = isAir;
        this.companyId = companyId;
        this.companyCategoryCode = companyCategoryCode;
        this.mobileValiated = mobileValiated;
        this.password = password;
        this.provinceId = provinceId;
        this.isOpenAutoUpload = isOpenAutoUpload;
        this.deviceStatus = deviceStatus;
    }

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getScanRole() {
        return scanRole;
    }

    public void setScanRole(String scanRole) {
        this.scanRole = scanRole;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isOpenPush() {
        return openPush;
    }

    public void setOpenPush(boolean openPush) {
        this.openPush = openPush;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getIsAir() {
        return isAir;
    }

    public void setIsAir(String isAir) {
        this.isAir = isAir;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCategoryCode() {
        return companyCategoryCode;
    }

    public void setCompanyCategoryCode(String companyCategoryCode) {
        this.companyCategoryCode = companyCategoryCode;
    }

    public String getMobileValiated() {
        return mobileValiated;
    }

    public void setMobileValiated(String mobileValiated) {
        this.mobileValiated = mobileValiated;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public boolean getIsOpenAutoUpload() {
        return isOpenAutoUpload;
    }

    public void setIsOpenAutoUpload(boolean isOpenAutoUpload) {
        this.isOpenAutoUpload = isOpenAutoUpload;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.isCurrent);
        dest.writeLong(this.expireAt);
        dest.writeString(this.identification);
        dest.writeString(this.code);
        dest.writeString(this.companyCode);
        dest.writeString(this.realName);
        dest.writeString(this.scanRole);
        dest.writeString(this.companyName);
        dest.writeString(this.mobile);
        dest.writeString(this.city);
        dest.writeString(this.versionNo);
        dest.writeString(this.token);
        dest.writeByte(this.openPush ? (byte) 1 : (byte) 0);
        dest.writeString(this.realNameStatus);
        dest.writeString(this.nickname);
        dest.writeString(this.idcard);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.duty);
        dest.writeString(this.isAir);
        dest.writeString(this.companyId);
        dest.writeString(this.companyCategoryCode);
        dest.writeString(this.mobileValiated);
        dest.writeString(this.password);
        dest.writeString(this.provinceId);
        dest.writeByte(this.isOpenAutoUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceStatus);
    }

    protected User(Parcel in) {
        this.id = in.readString();
        this.isCurrent = in.readInt();
        this.expireAt = in.readLong();
        this.identification = in.readString();
        this.code = in.readString();
        this.companyCode = in.readString();
        this.realName = in.readString();
        this.scanRole = in.readString();
        this.companyName = in.readString();
        this.mobile = in.readString();
        this.city = in.readString();
        this.versionNo = in.readString();
        this.token = in.readString();
        this.openPush = in.readByte() != 0;
        this.realNameStatus = in.readString();
        this.nickname = in.readString();
        this.idcard = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.duty = in.readString();
        this.isAir = in.readString();
        this.companyId = in.readString();
        this.companyCategoryCode = in.readString();
        this.mobileValiated = in.readString();
        this.password = in.readString();
        this.provinceId = in.readString();
        this.isOpenAutoUpload = in.readByte() != 0;
        this.deviceStatus = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
