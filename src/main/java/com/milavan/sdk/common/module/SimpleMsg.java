package com.milavan.sdk.common.module;

import org.json.JSONObject;

/**
 * A short result of a request: success flag and message, with the raw answer when there is one.
 */
public class SimpleMsg {
    private boolean success;
    private String msg;
    private JSONObject originResponse;

    public SimpleMsg(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getOriginResponse() {
        return originResponse;
    }

    public void setOriginResponse(JSONObject originResponse) {
        this.originResponse = originResponse;
    }
}
