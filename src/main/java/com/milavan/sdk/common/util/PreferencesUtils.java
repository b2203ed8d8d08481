/*
 * Wraps the SDK's SharedPreferences in static helpers: typed puts and gets, plus setValue and
 * getValue, which pick the typed call from the runtime class of the value or default. All writes
 * go through one shared Editor and call commit, so each write is saved synchronously before the
 * method returns.
 */
package com.milavan.sdk.common.util;

import android.content.SharedPreferences;

import com.milavan.sdk.CourierSDK;

import java.math.BigDecimal;

public class PreferencesUtils {

    /**
     * Read when the class first loads, so CourierSDK must already be able to return its
     * preferences before any method here is called.
     */
    private static SharedPreferences preferences = CourierSDK.instance().preferences();

    /**
     * One editor is reused by every write, and each method commits its own change right after
     * staging it.
     */
    private static SharedPreferences.Editor editor = preferences.edit();

    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Matches the simple class name against six types: String, Integer, Boolean, Float, Long and
     * BigDecimal. object must be non-null because getClass is called on it. Any other type, such
     * as Double, reaches commit with nothing staged by this call.
     */
    public static void setValue(String key, Object object) {
        // 通过类名来判断当前传入的参数类型
        String type = object.getClass().getSimpleName();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        } else if ("BigDecimal".equals(type)) {
            BigDecimal bigDecimal = (BigDecimal) object;
            // A BigDecimal is kept as a float, so digits beyond float precision are lost.
            editor.putFloat(key, bigDecimal.floatValue());
        }
        editor.commit();
    }

    /**
     * 根据key取值
     */
    public static Object getValue(String key, Object defaultObject) {
        // Stays null when the default's type is none of the six handled below, so such a call
        // returns null.
        Object object = null;
        String type = defaultObject.getClass().getSimpleName();
        if ("String".equals(type)) {
            object = preferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            object = preferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            object = preferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            object = preferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            object = preferences.getLong(key, (Long) defaultObject);
        } else if ("BigDecimal".equals(type)) {
            BigDecimal bigDecimal = (BigDecimal) defaultObject;
            // For a BigDecimal default the result is a Float, not a BigDecimal.
            object = preferences.getFloat(key, bigDecimal.floatValue());
        }
        return object;
    }

    public static void removeValue(String key) {
        editor.remove(key).commit();
    }

}
