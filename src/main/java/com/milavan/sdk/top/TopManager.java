package com.milavan.sdk.top;

import com.milavan.sdk.CourierSDK;

public class TopManager {
    public static HttpEngine getHttpEngine() {
        return CourierSDK.instance().getHttpEngine();
    }
}
