package com.velmetia.scanservice.bean.weixin;

public class WeixinOrder {
    private String payApp;

    public String getPayApp() {
        return payApp;
    }

    public void setPayApp(String payApp) {
        this.payApp = payApp;
    }

    @Override
    public String toString() {
        return "WeixinOrder{" + "payApp=" + payApp + "}";
    }
}
