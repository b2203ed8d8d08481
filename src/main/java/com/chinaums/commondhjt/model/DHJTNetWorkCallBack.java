package com.chinaums.commondhjt.model;

public interface DHJTNetWorkCallBack {
    void onResult(String result);

    void onFail(String msg, Throwable t);

    void onNetError();
}
