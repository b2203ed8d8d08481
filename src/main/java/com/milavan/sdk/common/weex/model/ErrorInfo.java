package com.milavan.sdk.common.weex.model;

public class ErrorInfo {
    public String message;
    public String code;

    public ErrorInfo(String message, String code) {
        this.message = message;
        this.code = code;
    }
}
