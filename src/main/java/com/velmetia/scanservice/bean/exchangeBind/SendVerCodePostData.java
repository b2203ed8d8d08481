package com.velmetia.scanservice.bean.exchangeBind;

public class SendVerCodePostData {
    private String reason;
    private String imei;
    private String userName;
    private String uuid;
    private String preImei;
    private String preUuid;
    private String owerTel;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPreImei() {
        return preImei;
    }

    public void setPreImei(String preImei) {
        this.preImei = preImei;
    }

    public String getPreUuid() {
        return preUuid;
    }

    public void setPreUuid(String preUuid) {
        this.preUuid = preUuid;
    }

    public String getOwerTel() {
        return owerTel;
    }

    public void setOwerTel(String owerTel) {
        this.owerTel = owerTel;
    }
}
