package cn.jaldavo.sxz.ui.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IDCardInfo implements Parcelable {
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

    public IDCardInfo() {
    }

    protected IDCardInfo(Parcel in) {
        this.modifyStatus = in.readInt();
        this.idNo = in.readString();
        this.name = in.readString();
        this.idCardFace = in.readString();
        this.idCardBack = in.readString();
        this.personUrl = in.readString();
        this.sex = in.readString();
        this.nation = in.readString();
        this.birthday = in.readString();
        this.address = in.readString();
        this.validDate = in.readString();
        this.issuingAuth = in.readString();
        this.faceRecogPhotoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.modifyStatus);
        dest.writeString(this.idNo);
        dest.writeString(this.name);
        dest.writeString(this.idCardFace);
        dest.writeString(this.idCardBack);
        dest.writeString(this.personUrl);
        dest.writeString(this.sex);
        dest.writeString(this.nation);
        dest.writeString(this.birthday);
        dest.writeString(this.address);
        dest.writeString(this.validDate);
        dest.writeString(this.issuingAuth);
        dest.writeString(this.faceRecogPhotoUrl);
    }

    public static final Creator<IDCardInfo> CREATOR = new Creator<IDCardInfo>() {
        @Override
        public IDCardInfo createFromParcel(Parcel source) {
            return new IDCardInfo(source);
        }

        @Override
        public IDCardInfo[] newArray(int size) {
            return new IDCardInfo[size];
        }
    };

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
