package com.milavan.sdk.compat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The secure storage for SDK hosts: values kept in the app's private store.
 */
public class BlackBoxes3RD implements IBlackBoxes {
    private final SharedPreferences store;

    public BlackBoxes3RD(Context context) {
        store = context.getApplicationContext().getSharedPreferences("cn_black_boxes", Context.MODE_PRIVATE);
    }

    /**
     * Returns 1 when the value was written, 0 otherwise.
     */
    @Override
    public int daynamicPutString(String key, String value) {
        return store.edit().putString(key, value).commit() ? 1 : 0;
    }

    @Override
    public String daynamicGetString(String key) {
        return store.getString(key, null);
    }
}
