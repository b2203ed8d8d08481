package com.velmetia.scanservice.bean.exchangeBind;

public class SendVerCodePostData {
    private String reason;
    private String imei;
    private String userName;
    private String uuid;
    private String preImei;
    private String preUuid;
    private String owerTel;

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

    public void setPreImei(String preImei) {
        this.preImei = preImei;
    }

    public void setPreUuid(String preUuid) {
        this.preUuid = preUuid;
    }

    public void setOwerTel(String owerTel) {
        this.owerTel = owerTel;
    }
}
