/*
 * Reports locale strings in the form "language-country" to Weex scripts. getLanguage uses the
 * system default locale. getBuildLocale reads the language and country from a DataKeepEx store
 * named "app_config_common_liter", falling back to "zh" and "CN". The deprecated text lookup and
 * language switch are stubs: they return an empty string or a plain success. H5 pages reach the
 * same two stubs through onH5Event, which first checks that their parameter is non-empty.
 */
package com.milavan.one.hybrid.common.module;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.utils.DataKeepEx;
import com.litesuits.common.data.DataKeeper;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 多语言
 */

@CNCHybridModule
public class CNCInternationalization extends BaseCNCHybridModule {
    /**
     * Keys under which getBuildLocale reads the stored build language and country.
     */
    public static final String KEY_LOCALE_LANGUAGE="app-locale-language";
    public static final String KEY_LOCALE_COUNTRY="app-locale-country";

    private final String ACTION_GETSTRING="getString";
    private final String ACTION_SWITCHLANGUAGE="switchLanguage";

    public CNCInternationalization() {
    }

    /**
     * Returns "" for every key; uiThread = false means Weex does not dispatch this call to the UI
     * thread.
     */
    @JSMethod(uiThread = false)
    @Deprecated
    public String getString(String key){
        return "";
    }
    /**
     * 获取当前语言环境
     * @return
     */
    @JSMethod(uiThread = false)
    public String getLanguage() {
        Locale locale = Locale.getDefault();
        Log.i("LOCALE","system locale:"+locale.toString());
        return format(locale);
    }
    /**
     * 获取当前构建语言环境
     * @return
     */
    @JSMethod(uiThread = false)
    public String getBuildLocale(){
        // Opens the named store on each call; getActivity() must supply a context.
        DataKeeper dataKeepEx=new DataKeepEx(getActivity(),"app_config_common_liter");
        // Falls back to "zh" and "CN" when nothing is stored, which gives "zh-CN".
        String lang=dataKeepEx.get(KEY_LOCALE_LANGUAGE, "zh");
        String country=dataKeepEx.get(KEY_LOCALE_COUNTRY, "CN");
        Locale locale = new Locale(lang,country);
        Log.i("LOCALE","build locale:"+locale.toString());
        return format(locale);
    }

    /**
     * 转化规则
     * @param locale
     * @return
     */
    private String format(Locale locale){
        return String.format("%s-%s",locale.getLanguage(),locale.getCountry());
    }

    /**
     * 根据key获取多语言的值（已废弃，始终返回空字符串）
     * ```
     * const data = { word }
     * ```
     * @param word
     */
    @JSMethod
    @Deprecated
    public void getStringAsync(String word, JSCallback callback) {
        try {
            if (TextUtils.isEmpty(word)) {
                sendResultToWeex(callback, HybridResponse.newFailResponse(1004, "word can not be empty!"));
            } else {
                String value = "";
                sendResultToWeex(callback, HybridResponse.newSuccessResponse(value));
            }
        } catch (Exception exp) {
            handleWeexException(exp, callback,HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    /**
     * 切换语言（已废弃，不做切换）
     * @param language
     * @param callback 不传
     */
    @JSMethod
    @Deprecated
    public void switchLanguage(String language, JSCallback callback) {
        // Replies success without reading language, so nothing about the locale changes.
        try {
            sendResultToWeex(callback, HybridResponse.newSuccessResponse());
        } catch (Exception exp) {
            handleWeexException(exp, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actions=new ArrayList<String>();
        actions.add(ACTION_GETSTRING);
        actions.add(ACTION_SWITCHLANGUAGE);

        return actions;
    }

    @Deprecated
    @Override
    protected boolean onH5Event(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String method=getH5Method(h5Event);
        String keyWord=null;

        switch (method){
            case ACTION_GETSTRING:
                keyWord=getStringFromH5Data(h5Event,"word");
                if (TextUtils.isEmpty(keyWord)) {
                    sendResultToH5(h5BridgeContext, HybridResponse.newFailResponse(1004, "word can not be empty!"));
                    return false;
                } else {
                    String value = "";
                    sendResultToH5(h5BridgeContext, HybridResponse.newSuccessResponse(value));
                }
                break;
            case ACTION_SWITCHLANGUAGE:
                String language=getStringFromH5Data(h5Event,"language");
                if (TextUtils.isEmpty(language)) {
                    sendResultToH5(h5BridgeContext, HybridResponse.newFailResponse(1004, "language can not be empty!"));
                    return false;
                } else {
                    sendResultToH5(h5BridgeContext, HybridResponse.newSuccessResponse());
                }
                break;

        }
        return true;
    }


}
