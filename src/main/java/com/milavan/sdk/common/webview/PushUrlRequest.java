/*
 * Answers the bridge action "openURL" by opening the given address in a new web view page; other
 * actions return false so the bridge treats them as unhandled. handleOpenUrl reads "url" from the
 * JSON params and reports error for malformed JSON or a missing or empty url, otherwise success
 * with an empty result.
 */
package com.milavan.sdk.common.webview;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.helper.WVNavhelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUrlRequest extends WVApiPlugin{

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {

        boolean result = false;

        if ("openURL".equals(action)) {

            handleOpenUrl(params, callback);

            result = true;
        }

        return result;

    }

    private void handleOpenUrl(String params, WVCallBackContext callback) {
        try{
            JSONObject jo = new JSONObject(params);
            if(jo.optString("url").isEmpty()){
                callback.error();
                return;
            }
            WVNavhelper.gotoWVWebView(CourierSDK.instance().getApplicationContext(),jo.optString("url"));

        }catch (JSONException e){
            callback.error();
            return;
        }
        WVResult wvResult = new WVResult();
        callback.success(wvResult);
    }


}
