package com.velmetia.scanservice.bean.member;

public class DataBean {
    private DeviceMemberBean deviceMember;

    public DeviceMemberBean getDeviceMember() {
        return deviceMember;
    }

    public void setDeviceMember(DeviceMemberBean deviceMember) {
        this.deviceMember = deviceMember;
    }

    @Override
    public String toString() {
        return "DataBean{" + "deviceMember=" + deviceMember + "}";
    }
}
