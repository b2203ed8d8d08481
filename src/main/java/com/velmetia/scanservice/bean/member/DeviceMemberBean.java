package com.velmetia.scanservice.bean.member;

public class DeviceMemberBean {
    private int expireStatus;

    public int getExpireStatus() {
        return expireStatus;
    }

    public void setExpireStatus(int expireStatus) {
        this.expireStatus = expireStatus;
    }
}
