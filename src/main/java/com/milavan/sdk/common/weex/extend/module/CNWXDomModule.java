/*
 * Reports a component's on-screen rectangle to a Weex script, answering through the framework
 * callback named by the string id. An empty ref gets an immediate error, and the special ref
 * "viewport" is measured here from the root view's parent. Any other ref is handed to the DOM
 * manager as a message carrying the ref and the callback id, and this module sends no reply of its
 * own for that case.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.graphics.Rect;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.dom.WXDomTask;
import com.taobao.weex.utils.WXViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CNWXDomModule extends WXModule {
    @JSMethod
    public void getComponentRect(String ref, String callback) {
        if (TextUtils.isEmpty(ref)) {
            Map<String, Object> optionsMap = new HashMap<>();
            optionsMap.put("result", false);
            optionsMap.put("errMsg", "Illegal parameter");
            WXSDKManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callback, optionsMap);
        } else if ("viewport".equalsIgnoreCase(ref)) {
            // The viewport is measured on the root view's parent, so a missing instance, a missing
            // root or a detached root yields the "Component does not exist" answer instead.
            if (mWXSDKInstance != null && mWXSDKInstance.getRootView() != null && mWXSDKInstance.getRootView().getParent() != null) {
                Map<String, Object> optionsMap = new HashMap<>();
                Map<String, String> sizeMap = new HashMap<>();
                Rect rect = new Rect();
                ((View) mWXSDKInstance.getRootView().getParent()).getGlobalVisibleRect(rect);
                // Every value, height included, is converted with the width-based scale and sent
                // as a string.
                sizeMap.put("width", String.valueOf(WXViewUtils.getWebPxByWidth(rect.width())));
                sizeMap.put("height", String.valueOf(WXViewUtils.getWebPxByWidth(rect.height())));
                sizeMap.put("bottom", String.valueOf(WXViewUtils.getWebPxByWidth(rect.bottom)));
                sizeMap.put("left", String.valueOf(WXViewUtils.getWebPxByWidth(rect.left)));
                sizeMap.put("right", String.valueOf(WXViewUtils.getWebPxByWidth(rect.right)));
                sizeMap.put("top", String.valueOf(WXViewUtils.getWebPxByWidth(rect.top)));
                optionsMap.put("size", sizeMap);
                optionsMap.put("result", true);
                WXSDKManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callback, optionsMap);
            } else {
                Map<String, Object> optionsMap = new HashMap<>();
                optionsMap.put("result", false);
                optionsMap.put("errMsg", "Component does not exist");
                WXSDKManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callback, optionsMap);
            }
        } else {
            // Message.obtain takes a message from the pool, and the task's args keep the order
            // ref, then callback id.
            Message msg = Message.obtain();
            WXDomTask task = new WXDomTask();
            task.instanceId = mWXSDKInstance.getInstanceId();
            task.args = new ArrayList<>();
            task.args.add(ref);
            task.args.add(callback);
            msg.what = 4081;
            msg.obj = task;
            WXSDKManager.getInstance().getWXDomManager().sendMessage(msg);
        }
    }

}
