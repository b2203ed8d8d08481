/*
 * Describes a login failure by code, message and cause. The message-only constructor keeps the
 * default code 10000, and the ErrorEnum one copies its code and message with a null cause.
 */
package com.milavan.sdk.user;

public class LoginError {
    public int code = CODE_COMMON;
    public String message;
    public Throwable exception;

    public static final int CODE_COMMON = 10000;

    public LoginError(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.exception = throwable;
    }

    public LoginError(String msg, Throwable throwable) {
        this.message = msg;
        this.exception = throwable;
    }

    public LoginError(ErrorEnum errorEnum){
        this(errorEnum.getCode(),errorEnum.getMessage(),null);
    }
}
