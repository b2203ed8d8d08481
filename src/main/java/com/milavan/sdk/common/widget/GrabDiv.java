/*
 * Weex container component whose Android host view is a GrabFrameLayout; initComponentHostView
 * builds that view, and the inherited WXVContainer logic manages child components inside it.
 */
package com.milavan.sdk.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXVContainer;

public class GrabDiv extends WXVContainer<GrabFrameLayout> {

    public GrabDiv(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected GrabFrameLayout initComponentHostView(@NonNull Context context) {
        return new GrabFrameLayout(context);
    }
}
