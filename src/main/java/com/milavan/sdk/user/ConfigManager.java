/*
 * Asks the config center for new settings with a Volley request and, on success, applies and
 * stores them. The response's newconfig string is parsed into ConfigData, set on the CourierSDK
 * instance and saved under the config_data preference key. Failures are only logged, so the
 * current config stays as it is.
 */
package com.milavan.sdk.user;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.PreferencesUtils;
import com.milavan.sdk.user.entity.ConfigData;

import java.util.TreeMap;

import org.json.JSONObject;

public class ConfigManager {

    private static final String TAG = ConfigManager.class.getSimpleName();

    public static void initConfigCenter() {
        // query config center!
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("method", "milavan.yima.configcenter.query");
        // The response key follows the same pattern ApiParam builds: the method name with dots
        // turned into underscores, plus _response.
        JsonObjectRequest mRequest = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_yima_configcenter_query_response", params, new CPJsonObjectRequest.RequestHandler() {
            @Override
            public void onResponseSuccess(JSONObject response) {
                try {
                    if (response.has("newconfig")) {
                        String configStr = response.optString("newconfig");
                        if (configStr != null) {
                            ConfigData configData = JSON.parseObject(configStr, ConfigData.class);
                            CourierSDK.instance().setConfigData(configData);
                            Log.i(TAG, "onResponseSuccess: " + configData);
                            PreferencesUtils.putString("config_data", configStr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseFailed(SimpleMsg errorMsg) {
                Log.e(TAG, "onResponseFailed errorMsg: " + errorMsg);
            }
        });
        // Caching is turned off so each call reaches the server rather than getting a cached
        // reply.
        mRequest.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(mRequest);
    }

}
