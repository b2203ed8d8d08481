// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the SDK's saved settings.
package com.kernal.smartvisionocr.utils;

import android.content.Context;

public class SharedPreferencesHelper {
    private static final String NAME = "kernal_smartvision";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
