package com.milavan.sdk.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.milavan.sdk.CourierSDK;

public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return CourierSDK.instance().getApplicationContext().getResources().getDisplayMetrics();
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }
}
