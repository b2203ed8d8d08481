/*
 * Lets a Weex script ask its hosting WXContainerActivity to run checkSecurityContext.
 */
package com.milavan.sdk.common.weex.extend.module;

import com.milavan.sdk.common.weex.base.WXContainerActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class CNWXSecurityModule extends WXModule {

    @JSMethod
    public void check(JSCallback callback) {
        // Any other hosting context skips the check without notice.
        if (mWXSDKInstance.getContext() instanceof WXContainerActivity) {
            WXContainerActivity context = (WXContainerActivity) mWXSDKInstance.getContext();
            context.checkSecurityContext();
        }
    }

}
