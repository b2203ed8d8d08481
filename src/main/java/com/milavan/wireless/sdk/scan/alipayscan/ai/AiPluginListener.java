package com.milavan.wireless.sdk.scan.alipayscan.ai;

public interface AiPluginListener {
    void onResult(Object result);
}
