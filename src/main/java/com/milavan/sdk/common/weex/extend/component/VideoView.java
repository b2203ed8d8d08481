package com.milavan.sdk.common.weex.extend.component;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * Weex component registered by the SDK; weex pages set its properties.
 */
public class VideoView extends WXComponent<android.widget.VideoView> {
    public VideoView(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected android.widget.VideoView initComponentHostView(Context context) {
        return new android.widget.VideoView(context);
    }
}
