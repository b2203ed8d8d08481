package com.milavan.sdk.user;

public interface LoginListener {
    void onSuccess();

    void onFailure(LoginError error);
}
