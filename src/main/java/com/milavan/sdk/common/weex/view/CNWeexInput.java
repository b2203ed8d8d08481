package com.milavan.sdk.common.weex.view;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXInput;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * The SDK's "cnc-input" weex component: the weex input field.
 */
public class CNWeexInput extends WXInput {
    public CNWeexInput(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, boolean isLazy) {
        super(instance, dom, parent, isLazy);
    }
}
