package cn.jaldavo.sxz.ui.home.entity.res;

public class NearbyFcboxRes {
    private String edCode;
    private String bulidingName;
    private String smallBoxCount;
    private String middleBoxCount;
    private String bigBoxCount;
    private String province;
    private String city;
    private String district;
    private String address;
    private String latitude;
    private String longitude;

    public String getEdCode() {
        return edCode;
    }

    public void setEdCode(String edCode) {
        this.edCode = edCode;
    }

    public String getBulidingName() {
        return bulidingName;
    }

    public void setBulidingName(String bulidingName) {
        this.bulidingName = bulidingName;
    }

    public String getSmallBoxCount() {
        return smallBoxCount;
    }

    public void setSmallBoxCount(String smallBoxCount) {
        this.smallBoxCount = smallBoxCount;
    }

    public String getMiddleBoxCount() {
        return middleBoxCount;
    }

    public void setMiddleBoxCount(String middleBoxCount) {
        this.middleBoxCount = middleBoxCount;
    }

    public String getBigBoxCount() {
        return bigBoxCount;
    }

    public void setBigBoxCount(String bigBoxCount) {
        this.bigBoxCount = bigBoxCount;
    }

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
