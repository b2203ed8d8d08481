package com.milavan.sdk.common.weex.model;

public class CNInputModel {
    public String text;

    public CNInputModel(String text) {
        this.text = text;
    }
}
