package com.milavan.sdk.common.weex.extend.module;

import android.content.Context;

import com.milavan.sdk.common.weex.base.WeexManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * Weex module "CNCDispatcher": a page hands a named content to the native action registered under
 * that name with {@link WeexManager#registAction}.
 */
public class CNCDispatcher extends WXModule {

    public interface Action {
        void handle(Context context, String content);
    }

    @JSMethod(uiThread = true)
    public void dispatch(String key, String content) {
        Action action = WeexManager.getAction(key);
        if (action != null) {
            action.handle(mWXSDKInstance.getContext(), content);
        }
    }
}
