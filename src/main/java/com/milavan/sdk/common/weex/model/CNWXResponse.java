package com.milavan.sdk.common.weex.model;

/**
 * The answer a weex module hands back to its JS callback.
 */
public class CNWXResponse<T> {
    public boolean success;
    public T data;
    public String error;
    public String errorCode;
    public String code;
    public String message;
    public ErrorInfo errorInfo;
}
