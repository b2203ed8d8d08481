/*
 * Lets Weex scripts read, write and delete values in PreferencesUtils by key, answering each call
 * with a one-shot response map when a callback is given. JSON objects are stored as JSON strings,
 * and reads fall back to a default value.
 */
package com.milavan.sdk.common.weex.extend.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.sdk.common.util.PreferencesUtils;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.common.weex.model.CNWXStorage;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * 标题：统一本地存储提供模块
 * <p/>
 * 功能描述：jsBridge，统一接口
 */
public class CNWXLocalStorageModule extends WXModule {
    @JSMethod
    public void getItem(String key, Object defValue, JSCallback callback) {
        CNWXResponse<CNWXStorage> response = new CNWXResponse<>();
        // A missing or JSON-object default is replaced by an empty string before the lookup, and
        // other defaults such as a number or boolean pass through unchanged.
        Object defV = defValue == null || defValue instanceof JSONObject ? new String() : defValue;
        Object valueJsonObject = PreferencesUtils.getValue(key, defV);
        // Only a null from PreferencesUtils counts as a read failure, so getting back the default
        // is reported as success.
        if (valueJsonObject == null) {
            response.success = false;
            response.error = "读取失败";
        } else {
            response.success = true;
            CNWXStorage storage = new CNWXStorage(valueJsonObject);
            response.data = storage;
        }
        if (callback != null) {
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

    @JSMethod
    public void setItem(String key, Object value, JSCallback callback) {
        CNWXResponse<CNWXStorage> response = new CNWXResponse<>();
        // A JSON object is serialized with fastjson before saving, while strings, numbers and
        // other values go to PreferencesUtils as they are.
        Object objValue = (value instanceof JSONObject && value != null) ? JSON.toJSONString(value) : value;
        PreferencesUtils.setValue(key, objValue);
        response.success = true;
        response.data = null;
        if (callback != null) {
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

    @JSMethod
    public void removeItem(String key, JSCallback callback) {
        CNWXResponse<CNWXStorage> response = new CNWXResponse<>();
        // Removal reports success whether or not the key existed.
        PreferencesUtils.removeValue(key);
        response.success = true;
        response.data = null;
        if (callback != null) {
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }
}
