package com.milavan.sdk.user.api.biz;

import java.io.Serializable;

public class BusinessDataResponse implements Serializable {

    public UserInfo user_info;

    public static class UserInfo implements Serializable {
        public int resignStatus;
        public String resignTime;
    }
}
