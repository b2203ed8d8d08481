package com.velmetia.scanservice.bean.authorization;

public class AuthorizationPostData {
    private String imei;
    private String uuid;
    private String userName;
    private String phoneModel;
    private String phoneVersion;
    private String phoneNum;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
