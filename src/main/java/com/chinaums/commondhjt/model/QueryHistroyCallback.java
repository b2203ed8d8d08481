package com.chinaums.commondhjt.model;

public interface QueryHistroyCallback {
    void onSuccess(String result);

    void onFail(String msg);

    void onNetError();
}
