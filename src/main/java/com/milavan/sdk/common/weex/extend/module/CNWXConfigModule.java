/*
 * Gives Weex pages configuration values from CourierSDK: the support contact and its title, a
 * version label, the environment name, the app key and whether the app is the courier app.
 * getConfigInfo and getConfigForMainKey both read from klitPostmanConfig.data when it is present.
 * Most methods send the result through WeexManager.getResponseMap. getConfigForMainKey instead
 * passes the CNWXResponse object itself.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.text.TextUtils;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.SDKEnv;
import com.milavan.sdk.common.util.BeanUtils;
import com.milavan.sdk.common.util.CommonUtils;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNConfigInfo;
import com.milavan.sdk.common.weex.model.CNEnv;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.user.entity.ConfigData;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.Serializable;
import java.util.Map;

/**
 * 获取初始化的参数
 */
public class CNWXConfigModule extends WXModule {

    /**
     * Builds "版本: app(sdk)" and appends "-" plus the environment's string form when it is not
     * ONLINE. For example, app 1.2 and SDK 3.4 in DAILY give "版本: 1.2(3.4)-" followed by DAILY's
     * string form. DAILY maps to "daily", PRE_ONLINE maps to "preonline", and any other value maps
     * to "online". Nothing happens when jsCallback is null.
     */
    @JSMethod
    public void getConfigInfo(JSCallback jsCallback) {
        CNWXResponse<CNConfigInfo> cnwxResponse = new CNWXResponse<>();
        if (jsCallback != null) {
            ConfigData configData = CourierSDK.instance().getConfigData();
            String milavanTel = "4001787878";
            String milavanTelTitle = "联系菜鸟裹裹";
            String versionDetailTotal = "版本: " + CourierSDK.instance().getAppVersion() + "(" + CourierSDK.instance().getSdkVersion() + ")";
            if (CourierSDK.instance().getSdkEnv() != SDKEnv.ONLINE) {
                versionDetailTotal += "-" + CourierSDK.instance().getSdkEnv();
            }

            // Server config replaces both default contact fields, even when its own values are
            // null.
            if (configData != null && configData.klitPostmanConfig != null && configData.klitPostmanConfig.data != null) {
                ConfigData.KConfigData kConfigData = configData.klitPostmanConfig.data;
                milavanTel = kConfigData.milavan_official_tel;
                milavanTelTitle = kConfigData.milavan_official_tel_title;
            }
            SDKEnv sdkEnv = CourierSDK.instance().getSdkEnv();
            String sdkEnvValue ;
            if (sdkEnv == SDKEnv.DAILY) {
                sdkEnvValue = "daily";
            } else if (sdkEnv == SDKEnv.PRE_ONLINE) {
                sdkEnvValue = "preonline";
            } else {
                sdkEnvValue = "online";
            }
            String appKey = CourierSDK.instance().getAppKey();
            cnwxResponse.data = new CNConfigInfo(milavanTelTitle, milavanTel, versionDetailTotal, sdkEnvValue, appKey);
            cnwxResponse.success = true;
            jsCallback.invoke(WeexManager.getResponseMap(cnwxResponse));
        }
    }


    /**
     * 获取主要key为某一个的值
     */
    @JSMethod
    public void getConfigForMainKey(String mainKey, JSCallback jsCallback) {
        // An empty mainKey fails at once. The fields of KConfigData are turned into a map by
        // BeanUtils.objectToMap and looked up by mainKey. If the config is missing or the map is
        // empty, the response is sent without success being set.
        CNWXResponse<Object> cnwxResponse = new CNWXResponse<>();
        if (TextUtils.isEmpty(mainKey)) {
            cnwxResponse.success = false;
            cnwxResponse.data = null;
            cnwxResponse.error = "mainKey cannot be empty!";
            if (jsCallback != null) {
                jsCallback.invoke(cnwxResponse);
            }
            return;
        }
        ConfigData configData = CourierSDK.instance().getConfigData();
        if (configData != null && configData.klitPostmanConfig != null && configData.klitPostmanConfig.data != null) {
            ConfigData.KConfigData kConfigData = configData.klitPostmanConfig.data;
            Map<String, Object> kConfigDataMap = BeanUtils.objectToMap(kConfigData);
            if (!CommonUtils.isEmpty(kConfigDataMap)) {
                if (kConfigDataMap.containsKey(mainKey)) {
                    cnwxResponse.success = true;
                    cnwxResponse.data = kConfigDataMap.get(mainKey);
                } else {
                    cnwxResponse.success = false;
                    cnwxResponse.data = null;
                    cnwxResponse.error = "no such key for value";
                }
            }
        }


        if (jsCallback != null) {
            jsCallback.invoke(cnwxResponse);
        }
    }

    @JSMethod
    public void getEnv(JSCallback jsCallback) {
        // Uses the same environment mapping as getConfigInfo. The callback is used without a null
        // check.
        SDKEnv sdkEnv = CourierSDK.instance().getSdkEnv();
        String sdkEnvValue;
        if (sdkEnv == SDKEnv.DAILY) {
            sdkEnvValue = "daily";
        } else if (sdkEnv == SDKEnv.PRE_ONLINE) {
            sdkEnvValue = "preonline";
        } else {
            sdkEnvValue = "online";
        }
        CNWXResponse<CNEnv> cnwxResponse = new CNWXResponse<CNEnv>();
        cnwxResponse.data = new CNEnv(sdkEnvValue);
        cnwxResponse.success = true;
        jsCallback.invoke(WeexManager.getResponseMap(cnwxResponse));
    }

    @JSMethod
    public void getAppKey(JSCallback jsCallback) {
        String appKey = CourierSDK.instance().getAppKey();
        CNWXResponse<CNAppKey> cnwxResponse = new CNWXResponse<CNAppKey>();
        cnwxResponse.data = new CNAppKey(appKey);
        cnwxResponse.success = true;
        jsCallback.invoke(WeexManager.getResponseMap(cnwxResponse));
    }

    /**
     * Wraps the app key so JS receives it as data.appKey. It is an inner class, so each instance
     * holds its module.
     */
    public class CNAppKey implements Serializable {
        public String appKey;

        public CNAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }
    }
    /**
     * The success field carries the courier-app flag itself, with no data.
     */
    @JSMethod
    public void isBGX(JSCallback callback) {
        CNWXResponse response = new CNWXResponse();
        boolean bgxApp = CourierSDK.instance().isCourierAPP();
        response.success = bgxApp;
        if (callback != null) {
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

}
