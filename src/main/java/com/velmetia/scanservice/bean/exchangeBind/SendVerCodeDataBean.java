package com.velmetia.scanservice.bean.exchangeBind;

public class SendVerCodeDataBean {
    private String exchangeBindId;

    public String getExchangeBindId() {
        return exchangeBindId;
    }

    public void setExchangeBindId(String exchangeBindId) {
        this.exchangeBindId = exchangeBindId;
    }

    @Override
    public String toString() {
        return "SendVerCodeDataBean{" + "exchangeBindId=" + exchangeBindId + "}";
    }
}
