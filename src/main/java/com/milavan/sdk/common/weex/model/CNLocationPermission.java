package com.milavan.sdk.common.weex.model;

public class CNLocationPermission {
    public boolean hasPermission;

    public CNLocationPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }
}
