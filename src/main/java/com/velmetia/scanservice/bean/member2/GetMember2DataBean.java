package com.velmetia.scanservice.bean.member2;

import java.util.List;

public class GetMember2DataBean {
    private DeviceMemberBean deviceMember;
    private List<DevicelistBean> devicelist;

    public DeviceMemberBean getDeviceMember() {
        return deviceMember;
    }

    public void setDeviceMember(DeviceMemberBean deviceMember) {
        this.deviceMember = deviceMember;
    }

    public List<DevicelistBean> getDevicelist() {
        return devicelist;
    }

    public void setDevicelist(List<DevicelistBean> devicelist) {
        this.devicelist = devicelist;
    }

    @Override
    public String toString() {
        return "GetMember2DataBean{" + "deviceMember=" + deviceMember + ", " + "devicelist=" + devicelist + "}";
    }
}
