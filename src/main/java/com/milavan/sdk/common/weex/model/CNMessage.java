package com.milavan.sdk.common.weex.model;

public class CNMessage {
    public int count;

    public CNMessage(int count) {
        this.count = count;
    }
}
