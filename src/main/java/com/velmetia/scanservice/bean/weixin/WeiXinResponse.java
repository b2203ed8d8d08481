package com.velmetia.scanservice.bean.weixin;

public class WeiXinResponse {
    private boolean success;
    private WeixinOrder data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public WeixinOrder getData() {
        return data;
    }

    public void setData(WeixinOrder data) {
        this.data = data;
    }
}
