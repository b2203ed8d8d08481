// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public class H5Event {
    private final String action;
    private final JSONObject param;
    private final Activity activity;
    private final H5Page page;

    public H5Event(String action, JSONObject param, Activity activity, H5Page page) {
        this.action = action;
        this.param = param == null ? new JSONObject() : param;
        this.activity = activity;
        this.page = page;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }

    public Activity getActivity() {
        return activity;
    }

    public H5Page getH5page() {
        return page;
    }
}
