package cn.jaldavo.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBookReq implements Parcelable {
    private String city;
    private String area;
    private String prov;
    private String name;
    private String phone;
    private String address;
    private String cityCode;
    private String areaCode;
    private String provCode;
    private String townCode;
    private String country;
    private String countryCode;
    private String goodsTypeCode;
    private String payMode;
    private String goodsTypeName;
    private String weight;
    private String price;
    private String freight;
    private String myId;
    private String idCard;
    private String town;
    private String customerCode;
    private String payForGoodsPrice;
    private boolean editFreight;
    private String productType;

    public AddressBookReq() {
    }

    protected AddressBookReq(Parcel in) {
        this.city = in.readString();
        this.area = in.readString();
        this.prov = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.cityCode = in.readString();
        this.areaCode = in.readString();
        this.provCode = in.readString();
        this.townCode = in.readString();
        this.country = in.readString();
        this.countryCode = in.readString();
        this.goodsTypeCode = in.readString();
        this.payMode = in.readString();
        this.goodsTypeName = in.readString();
        this.weight = in.readString();
        this.price = in.readString();
        this.freight = in.readString();
        this.myId = in.readString();
        this.idCard = in.readString();
        this.town = in.readString();
        this.customerCode = in.readString();
        this.payForGoodsPrice = in.readString();
        this.editFreight = in.readByte() != 0;
        this.productType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.prov);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.cityCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.provCode);
        dest.writeString(this.townCode);
        dest.writeString(this.country);
        dest.writeString(this.countryCode);
        dest.writeString(this.goodsTypeCode);
        dest.writeString(this.payMode);
        dest.writeString(this.goodsTypeName);
        dest.writeString(this.weight);
        dest.writeString(this.price);
        dest.writeString(this.freight);
        dest.writeString(this.myId);
        dest.writeString(this.idCard);
        dest.writeString(this.town);
        dest.writeString(this.customerCode);
        dest.writeString(this.payForGoodsPrice);
        dest.writeByte(this.editFreight ? (byte) 1 : (byte) 0);
        dest.writeString(this.productType);
    }

    public static final Creator<AddressBookReq> CREATOR = new Creator<AddressBookReq>() {
        @Override
        public AddressBookReq createFromParcel(Parcel source) {
            return new AddressBookReq(source);
        }

        @Override
        public AddressBookReq[] newArray(int size) {
            return new AddressBookReq[size];
        }
    };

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

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getPayForGoodsPrice() {
        return payForGoodsPrice;
    }

    public void setPayForGoodsPrice(String payForGoodsPrice) {
        this.payForGoodsPrice = payForGoodsPrice;
    }

    public boolean isEditFreight() {
        return editFreight;
    }

    public void setEditFreight(boolean editFreight) {
        this.editFreight = editFreight;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
