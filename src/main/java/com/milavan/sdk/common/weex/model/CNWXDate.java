package com.milavan.sdk.common.weex.model;

public class CNWXDate {
    public String time;
    public String serverTime;

    public CNWXDate(String time, String serverTime) {
        this.time = time;
        this.serverTime = serverTime;
    }
}
