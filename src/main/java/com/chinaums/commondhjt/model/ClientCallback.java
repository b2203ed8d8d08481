package com.chinaums.commondhjt.model;

public interface ClientCallback {
    void success(String result);

    void fail(String result);

    void onNetError();
}
