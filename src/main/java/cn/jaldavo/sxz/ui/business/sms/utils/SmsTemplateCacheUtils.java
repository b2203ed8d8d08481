/*
 * Caches SMS template data, SMS and voice prices, and extension-field lists as strings in the
 * "sms" preference file through SPUtils, converting beans to and from JSON with Gson. Callers
 * reach it through getInstance, which returns one shared instance. The class keeps no fields of
 * its own, so all state lives in the preference file. A value written under a key is read back by
 * the matching getter with the same key.
 */
package cn.jaldavo.sxz.ui.business.sms.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.bean.resp.RespSmsTemplateBean;
import cn.jaldavo.bean.resp.TemplateBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SmsTemplateCacheUtils {

    /**
     * 短信模板的存储key,是常量，不可变。
     */
    public static final String SMS_TEMPLATE_KEY = "mSmsTemplateBean";
    private final static String CACHE_FILE_NAME = "sms";
    private static final Gson GSON = new Gson();

    private void SmsTemplateCacheUtils() {
    }

    /**
     * The JVM initializes Holder on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    public static SmsTemplateCacheUtils getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final SmsTemplateCacheUtils INSTANCE = new SmsTemplateCacheUtils();
    }

    /**
     * 存储模板数据。
     *
     * @param key
     * @param smsTemplateBean
     */
    public void putStringTemplate(String key, RespSmsTemplateBean.SmsTemplateBean smsTemplateBean) {
        // Empty keys and null beans are ignored without notice, leaving any earlier value in
        // place.
        if (!TextUtils.isEmpty(key) && smsTemplateBean != null) {
            String message = GSON.toJson(smsTemplateBean);
            SPUtils.getInstance(CACHE_FILE_NAME).put(key, message);
        }
    }

    /**
     * 移除指定的key
     *
     * @param key
     */
    public void removeSmsTemplate(String key) {
        if (!TextUtils.isEmpty(key)) {
            SPUtils.getInstance(CACHE_FILE_NAME).remove(key);
        }
    }

    /**
     * 拿到短信模板缓存
     *
     * @param key
     * @return
     */
    public RespSmsTemplateBean.SmsTemplateBean getStringTemplte(String key) {
        // The key is not checked here; returns null when nothing is stored under it.
        String jsonStr = SPUtils.getInstance(CACHE_FILE_NAME).getString(key);
        Type type = new TypeToken<RespSmsTemplateBean.SmsTemplateBean>() {
        }.getType();
        RespSmsTemplateBean.SmsTemplateBean data = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            data = GSON.fromJson(jsonStr, type);
        }
        return data;
    }

    /**
     * 保存短信价格
     *
     * @param smsPrice
     */
    public void putSmsPrice(String smsPrice) {
        // Prices use fixed keys, so each save replaces the previous value.
        SPUtils.getInstance(CACHE_FILE_NAME).put("smsPrice", smsPrice);
    }

    /**
     * 保存语音价格
     *
     * @param voicePrice
     */
    public void putVoicePrice(String voicePrice) {
        SPUtils.getInstance(CACHE_FILE_NAME).put("voicePrice", voicePrice);
    }

    public String getSmsPrice() {
        return SPUtils.getInstance(CACHE_FILE_NAME).getString("smsPrice");
    }

    public String getVoicePrice() {
        return SPUtils.getInstance(CACHE_FILE_NAME).getString("voicePrice");
    }

    /**
     * 保存扩展字段列表
     *
     * @param key      缓存key
     * @param mainList 主列表
     */
    public void putExtendList(String key, ArrayList<TemplateBean.ExtendBean> mainList) {
        // A null or empty list is not written, so it cannot clear an earlier cached list;
        // removeSmsTemplate removes any key in this file and can do that.
        if (!TextUtils.isEmpty(key) && mainList != null && !mainList.isEmpty()) {
            String message = GSON.toJson(mainList);
            SPUtils.getInstance(CACHE_FILE_NAME).put(key, message);
        }
    }

    /**
     * 拿到扩展字段列表缓存
     *
     * @param key 缓存key
     * @return
     */
    public ArrayList<TemplateBean.ExtendBean> getExtendList(String key) {
        // Returns null for an empty key or when nothing is stored, otherwise a new list filled
        // from the parsed JSON.
        ArrayList<TemplateBean.ExtendBean> data = null;

        if (!TextUtils.isEmpty(key)) {
            String jsonStr = SPUtils.getInstance(CACHE_FILE_NAME).getString(key);
            Type type = new TypeToken<ArrayList<TemplateBean.ExtendBean>>() {
            }.getType();
            if (!TextUtils.isEmpty(jsonStr)) {
                data = new ArrayList<>();
                ArrayList<TemplateBean.ExtendBean> list = GSON.fromJson(jsonStr, type);
                data.addAll(list);
            }
        }
        return data;
    }

}
