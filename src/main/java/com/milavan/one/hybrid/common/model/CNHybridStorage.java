package com.milavan.one.hybrid.common.model;

public class CNHybridStorage {
    public Object data;

    public CNHybridStorage(Object data) {
        this.data = data;
    }
}
