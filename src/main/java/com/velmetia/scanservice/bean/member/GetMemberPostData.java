package com.velmetia.scanservice.bean.member;

public class GetMemberPostData {
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
