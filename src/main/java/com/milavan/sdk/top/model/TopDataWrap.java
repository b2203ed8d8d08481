package com.milavan.sdk.top.model;

/**
 * A gateway answer in the common result form: success, status and the data.
 */
public class TopDataWrap<T> {
    public boolean success;
    public String status_code;
    public String status_message;
    public T data;

    public boolean isDataOk() {
        return success && data != null;
    }
}
