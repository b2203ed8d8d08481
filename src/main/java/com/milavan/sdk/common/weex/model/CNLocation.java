package com.milavan.sdk.common.weex.model;

public class CNLocation {
    public double latitude;
    public double longitude;
    public String city;

    public CNLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }
}
