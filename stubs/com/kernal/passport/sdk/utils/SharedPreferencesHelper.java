// Stand-in for the Kernal passport OCR SDK (outside code, not served): the SDK's settings store.
package com.kernal.passport.sdk.utils;

import android.content.Context;

public class SharedPreferencesHelper {
    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences("kernal_passport", Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
