package com.milavan.login.api;

import java.io.Serializable;

public class SessionDO implements Serializable {
    public String session_code;
    public String refresh_token;
}
