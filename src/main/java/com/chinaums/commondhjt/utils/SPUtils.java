package com.chinaums.commondhjt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** 以给定名称保存的键值存储 */
public class SPUtils {
    private final SharedPreferences sp;

    public SPUtils(String name, Context context) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public long getLong(String key) {
        return sp.getLong(key, 0);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
