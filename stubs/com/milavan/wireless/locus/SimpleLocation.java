// Stand-in for the Locus location SDK (outside code, not served): one position fix.
package com.milavan.wireless.locus;

public class SimpleLocation {
    private double latitude;
    private double longitude;
    private double altitude;
    private float bearing;
    private float speed;
    private String city;
    private String adCode;
    private String address;
    private String district;
    private String province;
    private String country;
    private String street;
    private int errorCode;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public float getBearing() { return bearing; }
    public void setBearing(float bearing) { this.bearing = bearing; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
}
