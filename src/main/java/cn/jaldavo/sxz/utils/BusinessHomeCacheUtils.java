/*
 * Stores the home screen's five function groups as Gson JSON lists of DragEntity in the "business"
 * preferences file, together with a first-init flag, a cache version and a photo count. Each group
 * has a save method that serializes and logs the list, and a getter that parses it back.
 * clearCacheData resets the groups, the flag and the count, but leaves the stored version
 * untouched. The holder class creates the single instance lazily.
 */
package cn.jaldavo.sxz.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.sxz.ui.home.entity.DragEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BusinessHomeCacheUtils {

    private static final String CACHE_FILE_NAME = "business";
    //常用功能
    public static final String CACHE_KEY_HOME = "home_data";
    //巴枪扫描
    public static final String CACHE_KEY_GUN = "home_gun_data";
    //业务操作
    public static final String CACHE_KEY_BUSINESS = "home_business_data";
    //查询功能
    public static final String CACHE_KEY_QUERY = "home_query_data";
    //客户管理
    public static final String CACHE_KEY_CUSTOMERS = "home_customers_data";

    //判断数据是否进行过一次初始化
    public static final String IS_ONCE_KEY = "is_once_key";

    public static final String CACHE_VERSION_KEY = "cache_data_version";

    public static final String PHOTO_COUNT_KEY = "photoCount";

    /**
     * saveVersionCode always writes this constant. getVersionCode returns -1 until it has been
     * saved once.
     */
    public static final int CACHE_VERSION_CODE = 24;


    private static final Gson gson = new Gson();

    public static BusinessHomeCacheUtils getInstance() {
        return BusinessHomeCacheUtils.Holder.INSTANCE;
    }

    private BusinessHomeCacheUtils() {

    }

    private static class Holder {
        private static final BusinessHomeCacheUtils INSTANCE = new BusinessHomeCacheUtils();
    }


    /**
     * 设置 是否进行了一次初始化
     *
     * @param isOnce 是否进行一次初始化
     */
    public void setIsOnce(boolean isOnce) {
        SPUtils.getInstance(CACHE_FILE_NAME).put(IS_ONCE_KEY, isOnce);
    }

    /**
     * 是否进行了一次初始化
     */
    public boolean isOnce() {
        // Gives false until setIsOnce(true) has been stored, and false again after clearCacheData.
        return SPUtils.getInstance(CACHE_FILE_NAME).getBoolean(IS_ONCE_KEY);
    }

    /**
     * 保存当前的版本号
     */
    public void saveVersionCode() {
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_VERSION_KEY, CACHE_VERSION_CODE);
    }


    /**
     * 获取保存的版本号
     */
    public int getVersionCode() {
        // -1 means the version was never saved; the stored value is otherwise 24 or whatever
        // constant was current when it was written.
        return SPUtils.getInstance(CACHE_FILE_NAME).getInt(CACHE_VERSION_KEY, -1);
    }

    /**
     * 保存照片数量
     */
    public void savePhotoCount(int photoCount) {
        SPUtils.getInstance(CACHE_FILE_NAME).put(PHOTO_COUNT_KEY, photoCount);
    }


    /**
     * 获取照片数量
     */
    public int getPhotoCount() {
        // Gives 0 when no count was saved or after clearCacheData.
        return SPUtils.getInstance(CACHE_FILE_NAME).getInt(PHOTO_COUNT_KEY, 0);
    }


    /**
     * 清除缓存
     */
    public void clearCacheData() {
        // Groups are overwritten with empty strings rather than removed. The getters read an empty
        // string as no cache and return null.
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_HOME, "");
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_GUN, "");
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_BUSINESS, "");
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_QUERY, "");
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_CUSTOMERS, "");
        SPUtils.getInstance(CACHE_FILE_NAME).put(IS_ONCE_KEY, false);
        SPUtils.getInstance(CACHE_FILE_NAME).put(PHOTO_COUNT_KEY, 0);
    }


    /**
     * 保存 常用数据 的缓存
     *
     * @param mList 数据列表
     */
    public void saveHome(List<DragEntity> mList) {
        // The serialized list is logged in full and then replaces whatever the home group held.
        String json = gson.toJson(mList);
        Logger.i(String.format("常用操作：{%s}", json));
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_HOME, json);
    }


    /**
     * 获取当前缓存数据 <常用数据>
     */
    public List<DragEntity> getHomeList() {
        // Returns null when nothing is cached, otherwise a fresh ArrayList holding the parsed
        // entries. Callers must handle null apart from an empty list, since a saved empty list
        // comes back as an empty list.
        List<DragEntity> list = null;
        String json = SPUtils.getInstance(CACHE_FILE_NAME).getString(CACHE_KEY_HOME);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DragEntity objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<DragEntity>>() {
        }.getType();
        if (!TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
            List<DragEntity> testLists = gson.fromJson(json, listType);
            list.addAll(testLists);
        }
        return list;
    }


    /**
     * 保存 巴枪扫描 的缓存
     *
     * @param mList 数据列表
     */
    public void saveGun(List<DragEntity> mList) {
        String json = gson.toJson(mList);
        Logger.i(String.format("巴枪扫描：{%s}", json));
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_GUN, json);
    }


    /**
     * 获取当前缓存数据 <巴枪扫描>
     */
    public List<DragEntity> getGunList() {
        // Same pattern as getHomeList: null when the stored string is empty or missing, otherwise
        // a new list parsed from the JSON.
        List<DragEntity> list = null;
        String json = SPUtils.getInstance(CACHE_FILE_NAME).getString(CACHE_KEY_GUN);
        Type listType = new TypeToken<ArrayList<DragEntity>>() {
        }.getType();
        if (!TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
            List<DragEntity> testLists = gson.fromJson(json, listType);
            list.addAll(testLists);
        }
        return list;
    }


    /**
     * 保存 业务操作 的缓存
     *
     * @param mList 数据列表
     */
    public void saveBusiness(List<DragEntity> mList) {
        String json = gson.toJson(mList);
        Logger.i(String.format("业务操作：{%s}", json));
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_BUSINESS, json);
    }


    /**
     * 获取当前缓存数据 <业务操作>
     */
    public List<DragEntity> getBusinessList() {
        // Same pattern as getHomeList, reading the business-operation group.
        List<DragEntity> list = null;
        String json = SPUtils.getInstance(CACHE_FILE_NAME).getString(CACHE_KEY_BUSINESS);
        Type listType = new TypeToken<ArrayList<DragEntity>>() {
        }.getType();
        if (!TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
            List<DragEntity> testLists = gson.fromJson(json, listType);
            list.addAll(testLists);
        }
        return list;
    }

    /**
     * 保存 查询功能 的缓存
     *
     * @param mList 数据列表
     */
    public void saveQuery(List<DragEntity> mList) {
        String json = gson.toJson(mList);
        Logger.i(String.format("查询功能：{%s}", json));
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_QUERY, json);
    }


    /**
     * 获取当前缓存数据 <查询功能>
     */
    public List<DragEntity> getQueryList() {
        // Same pattern as getHomeList, reading the query group.
        List<DragEntity> list = null;
        String json = SPUtils.getInstance(CACHE_FILE_NAME).getString(CACHE_KEY_QUERY);
        Type listType = new TypeToken<ArrayList<DragEntity>>() {
        }.getType();
        if (!TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
            List<DragEntity> testLists = gson.fromJson(json, listType);
            list.addAll(testLists);
        }
        return list;
    }

    /**
     * 保存 客户管理 的缓存
     *
     * @param mList 数据列表
     */
    public void saveCustomers(List<DragEntity> mList) {
        String json = gson.toJson(mList);
        Logger.i(String.format("客户管理：{%s}", json));
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_KEY_CUSTOMERS, json);
    }


    /**
     * 获取当前缓存数据 <客户管理 >
     */
    public List<DragEntity> getCustomersList() {
        // Same pattern as getHomeList, reading the customer-management group.
        List<DragEntity> list = null;
        String json = SPUtils.getInstance(CACHE_FILE_NAME).getString(CACHE_KEY_CUSTOMERS);
        Type listType = new TypeToken<ArrayList<DragEntity>>() {
        }.getType();
        if (!TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
            List<DragEntity> testLists = gson.fromJson(json, listType);
            list.addAll(testLists);
        }
        return list;
    }

}
