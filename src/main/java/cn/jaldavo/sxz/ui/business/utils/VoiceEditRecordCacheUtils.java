/*
 * Caches lists of VoiceEditRecordBean under string keys as Gson JSON in the "business" preferences
 * file via SPUtils, behind a single instance from getInstance. putStringList writes a key,
 * getStringList reads it back into a new ArrayList or null, and reset blanks the key so a later
 * read returns null.
 */
package cn.jaldavo.sxz.ui.business.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.sxz.ui.business.uploads.list.VoiceEditRecordBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VoiceEditRecordCacheUtils {

    private static final String CACHE_FILE_NAME = "business";
    private static final Gson gson = new Gson();

    private VoiceEditRecordCacheUtils() {
    }

    private static class Holder {
        /**
         * The JVM initialises Holder, and with it the instance, once, on the first getInstance
         * call.
         */
        private static final VoiceEditRecordCacheUtils INSTANCE = new VoiceEditRecordCacheUtils();
    }

    public static VoiceEditRecordCacheUtils getInstance() {
        return VoiceEditRecordCacheUtils.Holder.INSTANCE;
    }


    /**
     * @desc 以JSON存储列表
     */
    public void putStringList(String key, List<VoiceEditRecordBean> data) {
        // An empty key or a null or empty list is ignored, so an empty list never overwrites an
        // entry; use reset to clear one.
        if(TextUtils.isEmpty(key) || (null==data || data.isEmpty()))return;
        String voiceStr = gson.toJson(data);
        SPUtils.getInstance(CACHE_FILE_NAME).put(key, voiceStr);
    }

    /**
     * @desc 读取列表
     */
    public List<VoiceEditRecordBean> getStringList(String key) {
        String voiceCacheStr = SPUtils.getInstance(CACHE_FILE_NAME).getString(key);
        List<VoiceEditRecordBean> orderVoiceData = null;
        // The TypeToken keeps the generic element type, so Gson builds VoiceEditRecordBean objects
        // rather than maps.
        Type type = new TypeToken<List<VoiceEditRecordBean>>() {}.getType();
        // A missing or blank entry, including one cleared by reset, returns null rather than an
        // empty list.
        if (!TextUtils.isEmpty(voiceCacheStr)) {
            orderVoiceData = new ArrayList<>();
            List<VoiceEditRecordBean> orderStatisticsBeens = gson.fromJson(voiceCacheStr, type);
            orderVoiceData.addAll(orderStatisticsBeens);
        }
        return orderVoiceData;
    }


    public void reset(String key) {
        if(TextUtils.isEmpty(key))return;
        SPUtils.getInstance(CACHE_FILE_NAME).put(key, "");
    }
}
