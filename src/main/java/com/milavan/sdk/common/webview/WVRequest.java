/*
 * Lets page script send a network request through the SDK. The "request" action turns its JSON
 * params into a string map, builds a request for a fixed API name, and queues it on the SDK's
 * shared request queue. execute returns true at once; the result reaches the page later through
 * the callback, as the response JSON text on success or as an error on failure.
 */
package com.milavan.sdk.common.webview;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.Log;

import java.util.TreeMap;

import org.json.JSONObject;

public class WVRequest extends WVApiPlugin {

    /**
     * Holds only the latest request; each execute call replaces it.
     */
    private JsonObjectRequest request;

    public WVRequest(){
        // mContext is inherited from WVApiPlugin and is set to the application context when the
        // plugin is constructed.
        mContext = CourierSDK.instance().getApplicationContext();

    }

    @Override
    public boolean execute(String action, final String params, final WVCallBackContext callback) {
        boolean ret = false;

        // 判断传入的action名字
        if (action.equals("request")) {

            // TreeMap keeps the parameters sorted by key.
            TreeMap<String,String> paramMap = JSON.parseObject(params, new TypeReference<TreeMap<String, String>>() {});
            request = CPJsonObjectRequest.generatorLKJsonObjectRequest(
                    "milavan_member_regiser_userinfo_add_response",paramMap,
                    new CPJsonObjectRequest.RequestHandler() {
                        @Override public void onResponseSuccess(JSONObject data) {
                            Log.e("update","success");
                            callback.success(data.toString());
                        }

                        @Override
                        public void onResponseFailed(SimpleMsg errorMsg) {
                            Log.e("update","failed");
                            callback.error();
                        }
                    });
            // Caching is off, so every call goes to the server instead of being answered from a
            // stored response.
            request.setShouldCache(false);
            CourierSDK.instance().requestQueue().add(request);

            ret = true;

        }
        return ret;
    }
}
