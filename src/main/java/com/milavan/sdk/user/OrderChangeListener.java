package com.milavan.sdk.user;

public interface OrderChangeListener {
    void onDeliveryOrderNumberChange(int number);
}
