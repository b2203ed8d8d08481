package com.velmetia.scanservice.bean.member2;

public class DeviceMemberBean extends com.velmetia.scanservice.bean.member.DeviceMemberBean {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "DeviceMemberBean{" + super.toString() + ", " + "userName=" + userName + "}";
    }
}
