package com.milavan.one.hybrid.common.model;

public class CNPickModel {
    public Object data;

    public CNPickModel(Object data) {
        this.data = data;
    }
}
