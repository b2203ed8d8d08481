/*
 * Reports a Weex JavaScript exception to the server as one request on the SDK's request queue. The
 * request carries the bundle URL, the device user agent and the whole exception serialized to
 * JSON. The outcome is only written to the log; nothing is returned or retried.
 */
package com.milavan.sdk.common.util;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.weex.model.WXJSExceptionInfo;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 日志通用定义
 */
public class RLog {

    private final static String TAG = "RLog";

    private static TreeMap<String, String> getWeexParams(WXJSExceptionInfo exception){
        // A TreeMap keeps the parameters ordered by key name.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("method", "milavan.yima.log.weex.upload");
        params.put("bundle_url", exception.getBundleUrl());
        String userAgant = Environment.getUserAgent(CourierSDK.instance().getApplicationContext());
        params.put("key", "weex_key");
        params.put("user_agent_info", userAgant);
        // fastjson serializes the exception object's properties into the error_info value.
        params.put("error_info", JSON.toJSONString(exception));
        return params;
    }

    public static void upWeexErrorLog(final WXJSExceptionInfo exception){
        // A null exception sends nothing.
        if(exception!=null){
            JsonObjectRequest request = CPJsonObjectRequest.generatorLKJsonObjectRequest(
                    "milavan_yima_log_weex_upload_response",
                    getWeexParams(exception),
                    new CPJsonObjectRequest.RequestHandler() {

                        @Override
                        public void onResponseSuccess(JSONObject data) {
                            Log.i(TAG, "log up to server SUCCESS: " + exception);
                        }

                        @Override
                        public void onResponseFailed(SimpleMsg errorMsg) {
                            Log.e(TAG, "log up to server Failed: " + errorMsg + " \n info: " + exception);
                        }
                    });
            // Volley neither stores nor serves a cached response for this request.
            request.setShouldCache(false);
            CourierSDK.instance().requestQueue().add(request);
        }
    }
}
