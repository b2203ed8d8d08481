package com.velmetia.scanservice.bean.exchangeBind;

public class VerCodePostData {
    private String userName;
    private String uuid;
    private String exchangeBindId;
    private String verCode;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setExchangeBindId(String exchangeBindId) {
        this.exchangeBindId = exchangeBindId;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
