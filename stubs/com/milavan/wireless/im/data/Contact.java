// Stand-in for the courier IM SDK (outside code, not served): one side of a conversation.
package com.milavan.wireless.im.data;

import java.io.Serializable;

public class Contact implements Serializable {
    private long userId;
    private String userNick;
    private String userAvatar;
    private String mobile;
    private AccountType accountType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }
}
