package cn.jaldavo.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonCustomerReq implements Parcelable {
    private String province;
    private String city;
    private String area;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String address;
    private String name;
    private String phone;
    private String cardNo;
    private String cardType;
    private String remark;
    private String email;
    private String qq;
    private String weixin;
    private String alipay;
    private String id;

    public CommonCustomerReq() {
    }

    protected CommonCustomerReq(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.areaCode = in.readString();
        this.address = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.cardNo = in.readString();
        this.cardType = in.readString();
        this.remark = in.readString();
        this.email = in.readString();
        this.qq = in.readString();
        this.weixin = in.readString();
        this.alipay = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardType);
        dest.writeString(this.remark);
        dest.writeString(this.email);
        dest.writeString(this.qq);
        dest.writeString(this.weixin);
        dest.writeString(this.alipay);
        dest.writeString(this.id);
    }

    public static final Creator<CommonCustomerReq> CREATOR = new Creator<CommonCustomerReq>() {
        @Override
        public CommonCustomerReq createFromParcel(Parcel source) {
            return new CommonCustomerReq(source);
        }

        @Override
        public CommonCustomerReq[] newArray(int size) {
            return new CommonCustomerReq[size];
        }
    };

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
