/*
 * Saves JSON strings under caller-chosen keys in the "business" file and turns them back into
 * objects of a given class with Gson, through a lazily created singleton. reset blanks a key,
 * while remove deletes it.
 */
package cn.jaldavo.sxz.ui.business.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;

import com.google.gson.Gson;

public class ScanChooseDataCacheUtils {

    public static final String CACHE_FILE_NAME = "business";
    private static final Gson GSON = new Gson();

    private ScanChooseDataCacheUtils() {
    }

    public static ScanChooseDataCacheUtils getInstance() {
        return Holder.INSTANCE;
    }

    public void beanToJsonString(String key, String jsonData) {
        // An empty key or empty data is ignored, so clearing has to go through reset or remove.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(jsonData)) {
            return;
        }
        SPUtils.getInstance(CACHE_FILE_NAME).put(key, jsonData);
    }

    private String getJsonData(String key) {
        return SPUtils.getInstance(CACHE_FILE_NAME).getString(key);
    }

    public <T> T jsonToObject(String key, Class<T> beanClass) {
        String jsonData = getJsonData(key);
        // A key blanked by reset reads as an empty string, which Gson turns into null.
        return GSON.fromJson(jsonData, beanClass);
    }

    /**
     * Keeps the key but stores "", which later reads parse to null; an empty key is ignored.
     */
    public void reset(String key) {
        if (!TextUtils.isEmpty(key)) {
            SPUtils.getInstance(CACHE_FILE_NAME).put(key, "");
        }
    }

    public void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            SPUtils.getInstance(CACHE_FILE_NAME).remove(key);
        }
    }

    private static class Holder {
        private static final ScanChooseDataCacheUtils INSTANCE = new ScanChooseDataCacheUtils();
    }
}
