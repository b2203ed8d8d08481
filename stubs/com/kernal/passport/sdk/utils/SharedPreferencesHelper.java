// Stand-in for the Kernal passport/ID-card OCR SDK (outside code, not served): the SDK's saved settings.
package com.kernal.passport.sdk.utils;

import android.content.Context;

public class SharedPreferencesHelper {
    private static final String NAME = "kernal_passport";

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
