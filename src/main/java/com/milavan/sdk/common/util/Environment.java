package com.milavan.sdk.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.milavan.sdk.user.api.login.UserAgentModel;

public final class Environment {

    private Environment() {
    }

    public static int getDeviceSDK() {
        return Build.VERSION.SDK_INT;
    }

    public static String deviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The device and app description sent with the login and version calls, as JSON.
     */
    public static String getUserAgent(Context context) {
        return JSON.toJSONString(new UserAgentModel(context));
    }
}
