package com.milavan.sdk.common.weex.model;

public class CNConfigInfo {
    public String telTitle;
    public String tel;
    public String versionDetail;
    public String env;
    public String appKey;

    public CNConfigInfo(String telTitle, String tel, String versionDetail, String env, String appKey) {
        this.telTitle = telTitle;
        this.tel = tel;
        this.versionDetail = versionDetail;
        this.env = env;
        this.appKey = appKey;
    }
}
