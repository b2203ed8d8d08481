package com.milavan.sdk.common.weex.model;

import java.util.Map;

public class CNWXRequest {
    public String api;
    public Map<String, String> data;
}
