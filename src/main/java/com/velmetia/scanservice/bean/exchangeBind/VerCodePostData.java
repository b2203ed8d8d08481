package com.velmetia.scanservice.bean.exchangeBind;

public class VerCodePostData {
    private String userName;
    private String uuid;
    private String exchangeBindId;
    private String verCode;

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

    public String getExchangeBindId() {
        return exchangeBindId;
    }

    public void setExchangeBindId(String exchangeBindId) {
        this.exchangeBindId = exchangeBindId;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
