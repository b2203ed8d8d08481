package com.milavan.sdk.user.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The courier's account state at the delivery service (frozen or blacklisted and until when).
 */
public class PostMan {
    @JSONField(name = "user_id")
    private String userId;
    @JSONField(name = "status_desc")
    private int statusDesc;
    @JSONField(name = "frezee_date")
    private String frezeeDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(int statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getFrezeeDate() {
        return frezeeDate;
    }

    public void setFrezeeDate(String frezeeDate) {
        this.frezeeDate = frezeeDate;
    }
}
