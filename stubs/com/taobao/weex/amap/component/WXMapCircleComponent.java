// Stand-in for the weex amap plugin (outside code, not served): the host has no map; the component shows an empty view.
package com.taobao.weex.amap.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXVContainer;

public class WXMapCircleComponent extends WXVContainer<FrameLayout> {
    public WXMapCircleComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        return new FrameLayout(context);
    }
}
