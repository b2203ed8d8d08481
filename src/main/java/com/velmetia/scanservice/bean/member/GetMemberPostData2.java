package com.velmetia.scanservice.bean.member;

public class GetMemberPostData2 {
    private String userName;
    private String uuid;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
