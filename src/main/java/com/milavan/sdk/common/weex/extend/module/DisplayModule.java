/*
 * Converts a dp value sent from a Weex script to pixels for the instance's context and returns it
 * through the callback.
 */
package com.milavan.sdk.common.weex.extend.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.sdk.common.util.DisplayUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class DisplayModule extends WXModule {
    @JSMethod
    public void dp2px(String jsObject, JSCallback callback) {
        // jsObject is a JSON string such as {"dp":16}; a missing dp reads as 0, and the reply has
        // the form {"px": n}.
        JSONObject object = JSON.parseObject(jsObject);
        int px = DisplayUtils.dp2px(mWXSDKInstance.getContext(), object.getIntValue("dp"));
        JSONObject json = new JSONObject();
        json.put("px", px);
        callback.invoke(json);
    }
}
