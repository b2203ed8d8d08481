package com.milavan.sdk.common.weex.model;

public class WXJSExceptionInfo {
    private String instanceId;
    private String bundleUrl;
    private String errCode;
    private String exception;

    public WXJSExceptionInfo(String instanceId, String bundleUrl, String errCode, String exception) {
        this.instanceId = instanceId;
        this.bundleUrl = bundleUrl;
        this.errCode = errCode;
        this.exception = exception;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getException() {
        return exception;
    }
}
