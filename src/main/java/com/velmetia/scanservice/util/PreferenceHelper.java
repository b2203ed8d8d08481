/*
 * Wraps one SharedPreferences file opened with MODE_MULTI_PROCESS in a lazily created singleton
 * guarded by a shared lock. Writes go through a single editor kept for the object's lifetime, so
 * the Context passed to the first getInstance call is the one that opens the file.
 */
package com.velmetia.scanservice.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    /**
     * A zero-length array serves only as the monitor for creating the instance, for writes and for
     * boolean reads.
     */
    static byte[] lock = new byte[0];
    public static PreferenceHelper instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(".sharedXml", Context.MODE_MULTI_PROCESS);
        // One editor is reused; each put stages the value on it and commits synchronously, so the
        // value is stored when the put method returns.
        editor = preferences.edit();
    }

    public static PreferenceHelper getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new PreferenceHelper(context);
            }
            return instance;
        }
    }

    public void putString(String key, String value) {
        synchronized (lock) {
            editor.putString(key, value);
            editor.commit();
            editor.apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        synchronized (lock) {
            editor.putBoolean(key, value);
            editor.commit();
            editor.apply();
        }
    }

    public String getString(String key, String defValue) {
        String result;
        // String reads don't take the lock; any exception, such as a ClassCastException when the
        // key holds a non-string value, falls back to defValue.
        try {
            result = preferences.getString(key, defValue);
        } catch (Exception e) {
            result = defValue;
            e.printStackTrace();
        }
        return result;
    }

    public boolean getBoolean(String key, boolean defValue) {
        synchronized (lock) {
            return preferences.getBoolean(key, defValue);
        }
    }
}
