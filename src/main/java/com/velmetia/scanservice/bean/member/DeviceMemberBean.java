package com.velmetia.scanservice.bean.member;

public class DeviceMemberBean {
    private String expireDate;
    private String msg;
    private int expireStatus;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getExpireStatus() {
        return expireStatus;
    }

    public void setExpireStatus(int expireStatus) {
        this.expireStatus = expireStatus;
    }

    @Override
    public String toString() {
        return "DeviceMemberBean{" + "expireDate=" + expireDate + ", " + "msg=" + msg + ", " + "expireStatus=" + expireStatus + "}";
    }
}
