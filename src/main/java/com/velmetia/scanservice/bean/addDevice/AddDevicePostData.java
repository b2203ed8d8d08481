package com.velmetia.scanservice.bean.addDevice;

public class AddDevicePostData {
    private String imei;
    private String uuid;
    private String userName;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
