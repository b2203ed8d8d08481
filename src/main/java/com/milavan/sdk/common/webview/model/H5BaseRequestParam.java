package com.milavan.sdk.common.webview.model;

import com.alibaba.fastjson.JSONObject;

/**
 * What a page needs to call the gateway itself: the courier, the session and the user agent.
 */
public class H5BaseRequestParam {
    public String user_id;
    public String session_code;
    public String cp_code;
    public JSONObject user_agent;
    public UserModel userinfo;
}
