package com.milavan.sdk.cnvoiceinput.weexcomponent;

import android.content.Context;
import android.widget.EditText;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * Weex component registered by the SDK; weex pages set its properties.
 */
public class VoiceInputComponent extends WXComponent<EditText> {
    public VoiceInputComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected EditText initComponentHostView(Context context) {
        return new EditText(context);
    }
}
