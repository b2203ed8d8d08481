package cn.jaldavo.sxz.ui.mine.entity;

public class IDCardInfo {
    private int modifyStatus;
    private String idNo;
    private String name;
    private String idCardFace;
    private String idCardBack;
    private String personUrl;
    private String sex;
    private String nation;
    private String birthday;
    private String address;
    private String validDate;
    private String issuingAuth;
    private String faceRecogPhotoUrl;

    public int getModifyStatus() {
        return modifyStatus;
    }

    public void setModifyStatus(int modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardFace() {
        return idCardFace;
    }

    public void setIdCardFace(String idCardFace) {
        this.idCardFace = idCardFace;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getPersonUrl() {
        return personUrl;
    }

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getIssuingAuth() {
        return issuingAuth;
    }

    public void setIssuingAuth(String issuingAuth) {
        this.issuingAuth = issuingAuth;
    }

    public String getFaceRecogPhotoUrl() {
        return faceRecogPhotoUrl;
    }

    public void setFaceRecogPhotoUrl(String faceRecogPhotoUrl) {
        this.faceRecogPhotoUrl = faceRecogPhotoUrl;
    }
}
