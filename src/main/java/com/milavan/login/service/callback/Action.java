package com.milavan.login.service.callback;

public interface Action<T> {
    void onAction(T data);

    void onFail(String errorCode, String errorMsg);
}
