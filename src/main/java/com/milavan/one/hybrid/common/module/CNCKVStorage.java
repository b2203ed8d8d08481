/*
 * Lets Weex scripts and H5 pages read, write and remove values in the key-value store returned by
 * WeexSDKManager's data keeper. Weex calls land on the getItem and setItem overloads, which the
 * bridge picks by argument type. H5 calls come through onH5Event, which checks the payload and
 * key, then dispatches on the action name. Object reads on both paths share the private
 * getItem(key, defaultValue), and removal on both paths stores null under the key. Results go back
 * as HybridResponse objects, and any exception in a Weex method becomes a failure response with
 * code 1006.
 */
package com.milavan.one.hybrid.common.module;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.WeexSDKManager;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.model.CNHybridStorage;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

@CNCHybridModule
public class CNCKVStorage extends BaseCNCHybridModule {

    /**
     * These names are what geH5PluginActions returns and what onH5Event switches on, so renaming
     * one changes the action an H5 page must call.
     */
    private static final String ACTION_GET = "getItem";
    private static final String ACTION_PUT = "setItem";
    private static final String ACTION_REMOVE = "removeItem";

    @JSMethod
    public void getItem(String key, Object defaultValue, JSCallback jsCallback) {
        try {
            // The Object overload delegates to the private helper, so its data is wrapped in
            // CNHybridStorage, and a null stored value with a null default yields a failure
            // response rather than an exception.
            HybridResponse<CNHybridStorage> response = getItem(key, defaultValue);
            sendResultToWeex(jsCallback, response);
        } catch (Exception e) {
            handleWeexException(e, jsCallback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void getItem(String key, String defaultValue, JSCallback jsCallback) {
        try {
            // The default goes to the keeper's own two-argument get, so the keeper applies the
            // fallback here. Unlike the Object overload, the value is not wrapped in
            // CNHybridStorage.
            HybridResponse response = HybridResponse.newSuccessResponse(WeexSDKManager.getInstance().getDataKeeper().get(key, defaultValue));
            sendResultToWeex(jsCallback, response);
        } catch (Exception e) {
            handleWeexException(e, jsCallback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void getItem(String key, int defaultValue, JSCallback jsCallback) {
        try {
            // The value read with an int default is boxed through Long.valueOf before it is sent.
            HybridResponse response = HybridResponse.newSuccessResponse(Long.valueOf(WeexSDKManager.getInstance().getDataKeeper().get(key, defaultValue)));
            sendResultToWeex(jsCallback, response);
        } catch (Exception e) {
            handleWeexException(e, jsCallback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    /**
     * Reads without a default first and uses defaultValue only when the stored value is null. For
     * example, a missing key with default "x" gives a success response wrapping "x", while a
     * missing key with a null default gives a failure response with a fixed message.
     */
    private HybridResponse<CNHybridStorage> getItem(String key, Object defaultValue) {
        Object data = WeexSDKManager.getInstance().getDataKeeper().get(key);
        if (data == null) {
            data = defaultValue;
        }
        HybridResponse<CNHybridStorage> response;
        // This second check covers the case where both the stored value and the default are null.
        if (data == null) {
            response = new HybridResponse<>(false);
            response.message = "读取失败";
        } else {
            response = new HybridResponse<>(true);
            CNHybridStorage storage = new CNHybridStorage(data);
            response.data = storage;
        }
        return response;
    }

    @JSMethod
    public void setItem(String key, String value, JSCallback jsCallback) {
        try {
            WeexSDKManager.getInstance().getDataKeeper().put(key, value);
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            handleWeexException(e, jsCallback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void setItem(String key, int value, JSCallback jsCallback) {
        try {
            WeexSDKManager.getInstance().getDataKeeper().put(key, value);
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            handleWeexException(e, jsCallback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void setItem(String key, Object value, JSCallback jsCallback) {
        try {
            // The H5 put action writes its untyped value the same way.
            WeexSDKManager.getInstance().getDataKeeper().put(key, value);
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            handleWeexException(e, jsCallback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void removeItem(String key, JSCallback jsCallback) {
        try {
            // Removal writes null instead of deleting the key. The private getItem treats a null
            // read like a missing key and falls back to the default.
            WeexSDKManager.getInstance().getDataKeeper().put(key, null);
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            handleWeexException(e, jsCallback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actionList = new ArrayList<>();
        actionList.add(ACTION_GET);
        actionList.add(ACTION_PUT);
        actionList.add(ACTION_REMOVE);
        return actionList;
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        boolean handle = false;
        // On a null payload or an empty key, a 1004 failure is sent, but handle stays false, so
        // the caller is told the event was not handled even though a response went out.
        JSONObject data = getH5Data(event);
        if (data == null) {
            sendResultToH5(bridgeContext, HybridResponse.newFailResponse(1004, "data is null!"));
        } else {
            String key = data.getString("key");
            if (TextUtils.isEmpty(key)) {
                sendResultToH5(bridgeContext, HybridResponse.newFailResponse(1004, "缺少key关键字！"));
            } else {
                String action = getH5Method(event);
                // handle is set before the switch, so an unknown action still returns true and
                // sends no response.
                handle = true;
                switch (action) {
                    case ACTION_GET:
                        // defaultValue and value are taken as whatever type fastjson parsed, so
                        // the stored type follows the JSON, for example a number or a nested
                        // object.
                        Object defaultValue = data.get("defaultValue");
                        sendResultToH5(bridgeContext, getItem(key, defaultValue));
                        break;
                    case ACTION_PUT:
                        Object value = data.get("value");
                        WeexSDKManager.getInstance().getDataKeeper().put(key, value);
                        sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse());
                        break;
                    case ACTION_REMOVE:
                        WeexSDKManager.getInstance().getDataKeeper().put(key, null);
                        sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse());
                        break;
                    default:
                        break;
                }
            }
        }

        return handle;
    }
}
