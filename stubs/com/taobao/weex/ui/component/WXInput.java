// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.widget.EditText;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;

public class WXInput extends WXComponent<EditText> {
    public WXInput(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, boolean isLazy) {
        super(instance, dom, parent, isLazy);
    }

    @Override
    protected EditText initComponentHostView(Context context) {
        return new EditText(context);
    }
}
