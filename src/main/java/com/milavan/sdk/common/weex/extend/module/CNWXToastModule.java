/*
 * Shows a centred Android toast from a URL-encoded JSON param holding a message and a duration in
 * seconds. One Toast object is reused across calls, and every failure is logged rather than thrown
 * back to the bridge.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.milavan.sdk.common.util.Log;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.utils.WXLogUtils;

import java.net.URLDecoder;

import org.json.JSONObject;

public class CNWXToastModule extends WXModule {
    public static final String TAG = "CNWXToastModule";
    public static final String MESSAGE = "message";
    public static final String DURATION = "duration";
    public static final int DEFAULT_DURATION = 4;

    private Toast toast;

    @JSMethod
    public void toast(String param) {
        // The outer catch also covers creating and showing the toast, for example a failure from
        // makeText, so nothing propagates to the script.
        try {
            String msg = "";
            int duration = 0;
            if (!TextUtils.isEmpty(param)) {
                try {
                    String decode = URLDecoder.decode(param, "utf-8");
                    JSONObject jsObj = new JSONObject(decode);
                    msg = jsObj.optString(MESSAGE);
                    // A missing duration defaults to 4 seconds.
                    duration = jsObj.optInt(DURATION, DEFAULT_DURATION);
                } catch (Exception e) {
                    WXLogUtils.e(TAG + " alert param parse error ", e);
                }
            }

            if (TextUtils.isEmpty(msg)) {
                WXLogUtils.e(TAG + " toast param parse is null ");
            } else {
                // 4 seconds or more gives LENGTH_LONG and 3 or less gives LENGTH_SHORT; the
                // default of 4 therefore shows a long toast.
                if (duration > 3) {
                    duration = Toast.LENGTH_LONG;
                } else {
                    duration = Toast.LENGTH_SHORT;
                }
                // The Toast is created once and later calls only change its duration and text.
                if (toast == null) {
                    toast = Toast.makeText(mWXSDKInstance.getContext(), msg, duration);
                } else {
                    toast.setDuration(duration);
                    toast.setText(msg);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }catch (Exception  e){
            Log.e(TAG, e);
        }
    }
}
