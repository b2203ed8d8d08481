/*
 * Caches business settings as JSON strings in the "business_cache" preferences file and reads them
 * back into typed objects with Gson. isCanSign uses the cached OrgStatus to decide whether signing
 * is allowed. The holder class creates the single instance lazily on first use.
 */
package cn.jaldavo.sxz.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.bean.OrgStatus;

import com.google.gson.Gson;

/**
 * @Description: 业务设定缓存
 */
public class BranchControlCacheUtils {
    private static final String CACHE_FILE_NAME = "business_cache";
    private static final Gson GSON = new Gson();

    // 可签收状态
    public static final String ORG_STATUS_KEY = "orgStatus";

    public static BranchControlCacheUtils getInstance() {
        return Holder.INSTANCE;
    }

    private BranchControlCacheUtils() {
    }

    private static class Holder {
        private static final BranchControlCacheUtils INSTANCE = new BranchControlCacheUtils();
    }

    /**
     * 保存 Json字符串
     *
     * @param key:  保存的key值
     * @param json: Json字符串
     */
    public void beanToJsonString(String key, String json) {
        // Empty keys or values are ignored, so this cannot blank an entry; clearAllCache drops
        // everything at once.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(json))
            return;
        SPUtils.getInstance(CACHE_FILE_NAME).put(key, json);
    }

    /**
     * 读取 即Json字符串转Bean
     *
     * @param key: 保存的key值
     */
    public <T> T jsonStringToBean(String key, Class<T> t) {
        String json = SPUtils.getInstance(CACHE_FILE_NAME).getString(key);
        return GSON.fromJson(json, t);
    }

    /**
     * 清除 所有的缓存
     */
    public void clearAllCache() {
        SPUtils.getInstance(CACHE_FILE_NAME).clear();
    }


    public boolean isCanSign() {
        OrgStatus status = jsonStringToBean(ORG_STATUS_KEY, OrgStatus.class);
        // Signing is blocked only when a cached status has signControl equal to "1". No cached
        // status, or any other value, allows signing.
        if (status != null && TextUtils.equals(status.getSignControl(), "1")) {
            return false;
        }
        return true;
    }
}
