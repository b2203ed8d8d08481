package com.velmetia.scanservice.bean.exchangeBind;

public class ExchangeBindPostData {
    private String reason;
    private String imei;
    private String userName;
    private String uuid;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
