package cn.jaldavo.db.table;

public class User implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String isCurrent;
    private String expireAt;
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
    private String isOpenAutoUpload;

    public User(String id, String isCurrent, String expireAt, String identification, String code, String companyCode, String realName, String scanRole, String companyName, String mobile, String city, String versionNo, String token, boolean openPush, String realNameStatus, String nickname, String idcard, String avatar, String gender, String duty, String isAir, String companyId, String companyCategoryCode, String mobileValiated, String password, String provinceId, String isOpenAutoUpload) {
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
    }

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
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

    public boolean getOpenPush() {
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

    public String getIsOpenAutoUpload() {
        return isOpenAutoUpload;
    }

    public void setIsOpenAutoUpload(String isOpenAutoUpload) {
        this.isOpenAutoUpload = isOpenAutoUpload;
    }
}
