/*
 * Stores JSON strings through SPUtils, in the "business" file or a named one, and parses them back
 * with one shared Gson instance. The put methods skip an empty key or empty data, and the read
 * methods parse whatever string is stored into a list or a single bean. putString and getString
 * handle raw strings in the default file.
 */
package cn.jaldavo.sxz.ui.business.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class ReadLocalCacheUtils {

    public static final String CACHE_FILE_NAME = "business";
    private static final Gson GSON = new Gson();

    private ReadLocalCacheUtils() {
    }

    public static ReadLocalCacheUtils getInstance() {
        return Holder.INSTANCE;
    }

    public void putJsonData(String key, String jsonData) {
        // An empty key or empty data writes nothing, so these methods cannot blank a stored value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(jsonData)) {
            return;
        }
        SPUtils.getInstance(CACHE_FILE_NAME).put(key, jsonData);
    }

    public void putJsonData(String spName, String key, String jsonData) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(jsonData)) {
            return;
        }
        SPUtils.getInstance(getSpName(spName)).put(key, jsonData);
    }

    @NonNull
    private String getSpName(String spName) {
        // Both null and an empty name fall back to "business", which is why the single-file
        // overloads pass "".
        return TextUtils.isEmpty(spName) ? CACHE_FILE_NAME : spName;
    }

    public <T> List<T> getList(String key, Type type) {
        String jsonData = getJsonData("", key);
        // The type must describe a List whose elements match T, since the result is cast unchecked
        // at the caller. An empty stored string makes Gson return null rather than an empty list.
        return GSON.fromJson(jsonData, type);
    }

    public <T> List<T> getList(String spName, String key, Type type) {
        String jsonData = getJsonData(spName, key);
        return GSON.fromJson(jsonData, type);
    }

    public <T> T getBean(String key, Class<T> clazz) {
        String jsonData = getJsonData("", key);
        // Returns null when the stored string is empty, as Gson does for empty input.
        return GSON.fromJson(jsonData, clazz);
    }

    @NonNull
    private String getJsonData(String spName, String key) {
        return SPUtils.getInstance(getSpName(spName)).getString(key);
    }

    public void putString(String key, String value) {
        // Unlike putJsonData, this writes without checking the key or the value.
        SPUtils.getInstance(CACHE_FILE_NAME).put(key, value);
    }

    public String getString(String key) {
        return SPUtils.getInstance(CACHE_FILE_NAME).getString(key);
    }

    private static class Holder {
        private static final ReadLocalCacheUtils INSTANCE = new ReadLocalCacheUtils();
    }
}
