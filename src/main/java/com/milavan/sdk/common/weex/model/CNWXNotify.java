package com.milavan.sdk.common.weex.model;

import java.util.Map;

public class CNWXNotify {
    public String eventName;
    public Map<String, Object> data;
}
