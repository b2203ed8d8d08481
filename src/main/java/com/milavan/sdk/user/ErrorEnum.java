package com.milavan.sdk.user;

public enum ErrorEnum {
    UserUpdateFailure(10001, "用户信息更新失败");

    private final int code;
    private final String message;

    ErrorEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
