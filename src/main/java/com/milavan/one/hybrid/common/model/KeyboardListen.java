package com.milavan.one.hybrid.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.taobao.weex.bridge.JSCallback;

/**
 * A page's wish to hear one key: action 0 is key down, 1 key up, below zero any action.
 */
public class KeyboardListen {
    public int action = -1;
    public int keyCode = -1;
    @JSONField(serialize = false, deserialize = false)
    public transient JSCallback jsCallback;
    @JSONField(serialize = false, deserialize = false)
    public transient H5BridgeContext h5Callback;

    public KeyboardListen() {
    }

    public KeyboardListen(int action, int keyCode) {
        this.action = action;
        this.keyCode = keyCode;
    }

    public String getKey() {
        return action + "_" + keyCode;
    }
}
