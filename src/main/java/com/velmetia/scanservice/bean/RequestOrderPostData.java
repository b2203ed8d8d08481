package com.velmetia.scanservice.bean;

public class RequestOrderPostData {
    private int money;
    private int payType;
    private String priceId;
    private String userName;
    private String imei;
    private String uuid;

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
