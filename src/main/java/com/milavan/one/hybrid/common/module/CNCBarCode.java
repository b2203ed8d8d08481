/*
 * Deprecated Weex module whose encodeQRCode ignores src and replies with a success response whose
 * data is the fixed path "/a/a.jpg".
 */
package com.milavan.one.hybrid.common.module;

import com.milavan.one.hybrid.common.base.HybridResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

@Deprecated
public class CNCBarCode extends WXModule {


    @JSMethod
    public void encodeQRCode(String src, JSCallback jsCallback ) {

        HybridResponse hybridResponse = new HybridResponse<>(true);
        hybridResponse.data="/a/a.jpg";
        jsCallback.invoke(hybridResponse);

    }

}
