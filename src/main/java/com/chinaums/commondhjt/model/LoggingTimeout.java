package com.chinaums.commondhjt.model;

public interface LoggingTimeout {
    /** The stored login is still valid. */
    void inTime();

    /** A (new) login is needed. */
    void outTime();

    void onError(String msg);
}
