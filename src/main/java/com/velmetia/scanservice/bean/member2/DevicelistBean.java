package com.velmetia.scanservice.bean.member2;

public class DevicelistBean {
    private String imei;
    private String uuid;
    private String phoneModel;
    private String phoneVersion;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    @Override
    public String toString() {
        return "DevicelistBean{" + "imei=" + imei + ", " + "uuid=" + uuid + ", " + "phoneModel=" + phoneModel + ", " + "phoneVersion=" + phoneVersion + "}";
    }
}
