/*
 * Base for modules that serve both Weex scripts and H5 pages. On the Weex side, sendResultToWeex
 * invokes a JSCallback and, if that invoke throws, handleWeexException answers with an error. On
 * the H5 side, handleH5Event wraps the subclass's onH5Event and turns thrown exceptions into
 * bridge errors, while sendResultToH5 turns any result object into a fastjson JSONObject before
 * sending. The remaining helpers read the action name and parameters out of an H5Event.
 */
package com.milavan.one.hybrid.common.base;

import static com.milavan.one.hybrid.common.base.HybridResponse.CODE_H5_HANDLE_EXCEPTION;
import static com.milavan.one.hybrid.common.base.HybridResponse.CODE_H5_SEND_EXCEPTION;
import static com.milavan.one.hybrid.common.base.HybridResponse.CODE_WEEX_INVOKE_EXCEPTION;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.common.utils.Log;
import com.milavan.one.hybrid.common.utils.NebulaUtil;
import com.milavan.one.hybrid.h5.plugin.H5JsApiPlugin;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.List;

public abstract class BaseCNCHybridModule extends WXModule {
    public static final String TAG = "BaseCNCHybridModule";
    protected static final String KEY_H5_PARAM_DATA = "data";

    public static final String JSON_MODEL = "jsonModel";

    protected Activity getActivity(){
        // With a Weex instance attached, its context is used; otherwise the context of the top H5
        // page is used. Either way the cast assumes the context is an Activity.
        return (Activity) (mWXSDKInstance == null ? NebulaUtil.getH5Service().getTopH5Page().getContext().getContext(): mWXSDKInstance.getContext());
    }

    // ================ 通用方法 =================

    protected void handleCommonException(Exception e) {
        Log.e(TAG, e);
    }

    // ================ Weex 相关方法 =================

    protected void handleWeexException(Exception e, JSCallback jsCallback, HybridResponse response) {
        e.printStackTrace();
        // When the exception has a cause, the cause's text replaces the response's data; code and
        // message stay as given.
        if (e.getCause() != null) {
            response.data = e.getCause().toString();
        }
        if (jsCallback != null) {
            jsCallback.invoke(response);
        }
    }

    protected void sendResultToWeex(JSCallback jsCallback, Object response) {
        if (jsCallback != null) {
            try {
                jsCallback.invoke(response);
            } catch (Exception e) {
                // If invoking the callback throws, the same callback is invoked again with a
                // CODE_WEEX_INVOKE_EXCEPTION failure.
                handleWeexException(e, jsCallback, HybridResponse.newFailResponse(CODE_WEEX_INVOKE_EXCEPTION, e.toString()));
            }
        }
    }

    // ================ H5 Plugin 相关方法 =================

    /**
     * h5 插件接收的 action 列表
     *
     * @return action 名称列表
     */
    public abstract List<String> geH5PluginActions();

    protected void sendResultToH5(H5BridgeContext h5BridgeContext, Object response) {
        if (h5BridgeContext != null) {
            try {
                if (response == null) {
                    h5BridgeContext.sendBridgeResult((JSONObject) null);
                } else {
                    // Serializing and then reparsing turns any object into the JSONObject the
                    // bridge accepts. fastjson leaves out null fields, so a failure such as code
                    // "1009" with a message gives {"code":"1009","message":...,"success":false}
                    // with no data key.
                    JSONObject map = JSON.parseObject(JSON.toJSONString(response));
                    h5BridgeContext.sendBridgeResult(map);
                }
            } catch (Exception e) {
                handleH5Exception(e, h5BridgeContext, HybridResponse.newFailResponse(CODE_H5_SEND_EXCEPTION, e.toString()));
            }
        }
    }

    protected void handleH5Exception(Exception e, H5BridgeContext h5BridgeContext, HybridResponse response) {
        e.printStackTrace();
        if (e.getCause() != null) {
            response.data = e.getCause().toString();
        }
        // Unlike sendResultToH5, this fallback does not check h5BridgeContext for null before
        // sending.
        h5BridgeContext.sendBridgeResult(JSON.parseObject(JSON.toJSONString(response)));
    }

    protected abstract boolean onH5Event(H5Event event, H5BridgeContext bridgeContext);

    /**
     * Final, so every H5 event passes through this error handling. It always returns true; a false
     * from onH5Event is only logged, and a thrown exception becomes a CODE_H5_HANDLE_EXCEPTION
     * response.
     */
    public final boolean handleH5Event(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        try {
            if (!this.onH5Event(h5Event, h5BridgeContext)) {
                Log.e(TAG, h5Event.getAction() + " | handle error!");
            }
        } catch (Exception e) {
            handleH5Exception(e, h5BridgeContext, HybridResponse.newFailResponse(CODE_H5_HANDLE_EXCEPTION, e.toString()));
        }
        return true;
    }

    protected String getH5Method(H5Event event) {
        return H5JsApiPlugin.getH5ActionMethod(event);
    }

    protected JSONObject getH5Data(H5Event event) {
        return event == null ? null : event.getParam();
    }

    /**
     * Returns null when the event has no parameters or the key is absent.
     */
    protected String getStringFromH5Data(H5Event event, String key) {
        String result;

        JSONObject params = getH5Data(event);
        if (params == null) {
            result = null;
        } else {
            result = params.getString(key);
            if (result == null && params.get(key) != null) {
                result = event.getParam().getJSONObject(key).toJSONString();
            }
        }

        return result;
    }

    protected int getIntFromH5Data(H5Event event, String key) {
        JSONObject data = getH5Data(event);
        // Returns -1 when there are no parameters; a missing key gives 0 through fastjson's
        // getIntValue.
        return data == null ? -1 : data.getIntValue(key);
    }

    protected <T> T getObjFromH5Data(H5Event h5Event, Class<T> clazz) {
        // Binds the whole parameter object to clazz, not a single field.
        JSON jsonObject = (JSON) getH5Data(h5Event);
        return jsonObject == null ? null : JSON.toJavaObject(jsonObject, clazz);
    }
}
