package com.milavan.sdk.top;

/**
 * The error_response of the gateway.
 */
public class TopError {
    public int code;
    public String msg;
    public String sub_code;
    public String sub_msg;
}
