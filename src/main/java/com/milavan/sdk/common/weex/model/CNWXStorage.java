package com.milavan.sdk.common.weex.model;

public class CNWXStorage {
    public Object data;

    public CNWXStorage(Object data) {
        this.data = data;
    }
}
