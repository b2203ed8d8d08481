package com.velmetia.scanservice.bean;

public class DeviceUsePostData {
    private String imei;
    private String uuid;
    private int status;
    private String userName;
    private String msg;
    private String cause;
    private boolean plan;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setPlan(boolean plan) {
        this.plan = plan;
    }
}
