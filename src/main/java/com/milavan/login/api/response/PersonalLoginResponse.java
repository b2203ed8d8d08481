package com.milavan.login.api.response;

import com.milavan.login.api.SessionDO;
import com.milavan.login.api.UserInfoDO;

import java.io.Serializable;

/**
 * One signed-in account: its session and its user.
 */
public class PersonalLoginResponse implements Serializable {
    public SessionDO sessionDO;
    public UserInfoDO userInfoDO;
}
