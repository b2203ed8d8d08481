package com.chinaums.commondhjt.model;

public interface LoggingTimeout {
    void inTime();

    void outTime();

    void onError(String msg);
}
