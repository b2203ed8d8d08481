package com.milavan.sdk.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.milavan.sdk.CourierSDK;

public class MessageUtils {

    /**
     * Shows msg as a short toast over the SDK's application context. An empty msg shows nothing.
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = CourierSDK.instance().getApplicationContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
