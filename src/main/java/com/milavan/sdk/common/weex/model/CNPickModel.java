package com.milavan.sdk.common.weex.model;

public class CNPickModel {
    public Object data;

    public CNPickModel(Object data) {
        this.data = data;
    }
}
