/*
 * Sets up the Nebula H5 container once per process and opens pages through it. initNebula keeps
 * the application context, looks up H5Service, installs an app provider, registers one shared
 * H5JsApiPlugin and hooks BaseFragmentActivity.dispatchKeyEvent; startPage and createPageAsync
 * call it when mContext is still null. registerPlugAction maps each module's actions onto that
 * shared plugin. Listeners in keyListenMap are checked by the dispatchKeyEvent hook, which sends
 * each matching key event to the listener's H5 callback as a success response.
 */
package com.milavan.one.hybrid.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.context.H5GlobalApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.baseprovider.H5BaseAppProvider;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.model.KeyEventModel;
import com.milavan.one.hybrid.common.model.KeyboardListen;
import com.milavan.one.hybrid.common.view.CourierH5View;
import com.milavan.one.hybrid.h5.plugin.H5JsApiPlugin;

import java.net.URLDecoder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NebulaUtil {
    /**
     * Stays null until initNebula runs, so showTitleBar and registerPlugin(H5Plugin) throw
     * NullPointerException if called before it.
     */
    private static H5Service h5Service = null;
    private static Context mContext;
    /**
     * Created with the class. Both the plugin manager and every action handler added in
     * registerPlugAction use this one instance.
     */
    private static H5JsApiPlugin h5JsApiPlugin = new H5JsApiPlugin();
    /**
     * Keyed by KeyboardListen.getKey(), so a second listener with the same key replaces the first.
     * LinkedHashMap keeps insertion order, and key events reach listeners in that order.
     */
    private static Map<String, KeyboardListen> keyListenMap = new LinkedHashMap<>();


    /**
     * Reads the value of the showTitleBar key from a query-style string and falls back to "YES".
     * For example, "a=1&showTitleBar=NO" gives "NO", and "showTitleBar" with no "=" keeps "YES".
     */
    public static void showTitleBar(final String parameter) {
        String showTitleBar = "YES";
        if (!TextUtils.isEmpty(parameter) && parameter.contains("showTitleBar")) {
            // The contains check above runs on the raw text, but the split and the comparison run
            // on the decoded text.
            String temp = URLDecoder.decode(parameter);
            String[] params = temp.split("&");
            if (params != null && params.length > 0) {
                for (String param : params) {
                    String[] paramKeyValue = param.split("=");
                    if (paramKeyValue[0].equals("showTitleBar")) {
                        showTitleBar = paramKeyValue.length > 1 ? paramKeyValue[1] : showTitleBar;
                        break;
                    }
                }
            }
        }
        // Installs a new CourierH5View provider on every call, replacing whichever view provider
        // was set before.
        getH5Service().getProviderManager().setProvider(H5ViewProvider.class.getName(), new CourierH5View(showTitleBar));
    }


    public static void startPage(Context app, String configParam) {
        // Initialization depends only on mContext being null. Once any call has set it, later
        // contexts are ignored.
        if (mContext == null) {
            initNebula(app);
        }
        Bundle parmas = new Bundle();
        parmas.putString("url", configParam);
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(parmas);
        H5Service h5Service = getH5Service();
        h5Service.startPage(null, bundle);
    }

    public static void createPageAsync(Activity activity, String configParam,Map<String,Object> options, final H5PageReadyListener callback) {
        if (mContext == null) {
            initNebula(activity.getApplication());
        }
        Bundle params = new Bundle();
        params.putString("url", configParam);
        if(options != null){
            // Options go into the bundle as a single JSON string, keyed "options" next to "url".
            params.putString("options", JSON.toJSONString(options));
        }
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);
        H5Service h5Service = getH5Service();


        // The callback is wrapped so that a null caller callback is simply skipped when the page
        // is ready.
        h5Service.createPageAsync(activity, bundle, new H5PageReadyListener() {
            @Override
            public void getH5Page(final H5Page h5Page) {
                if (callback != null) {
                    callback.getH5Page(h5Page);
                }
            }
        });
    }

    public static Map<String, KeyboardListen> getKeyListenMap() {
        return keyListenMap;
    }

    public static void registerKeyListen(KeyboardListen keyboardListen) {
        // A null listener or a negative keyCode is ignored. Registering again under an existing
        // key replaces the stored listener.
        if (!(keyboardListen == null || keyboardListen.keyCode < 0)) {
            keyListenMap.put(keyboardListen.getKey(), keyboardListen);
        }
    }

    public static void unRegisterKeyListen(KeyboardListen keyboardListen) {
        if (!(keyboardListen == null || keyboardListen.keyCode < 0)) {
            keyListenMap.remove(keyboardListen.getKey());
        }
    }


    private static void registerPointCutAdvice() {

        // Only onExecutionBefore does any work. The other hooks just log, and the two around-hooks
        // return null.
        FrameworkPointCutManager.getInstance().registerPointCutAdvice("boolean com.alipay.mobile.framework.app.ui.BaseFragmentActivity.dispatchKeyEvent(KeyEvent)", new Advice() {
            @Override
            public void onCallBefore(String s, Object o, Object[] objects) {
                android.util.Log.e("FrameworkPointCutManage", "onCallBefore");
            }

            @Override
            public Pair<Boolean, Object> onCallAround(String s, Object o, Object[] objects) {
                android.util.Log.e("FrameworkPointCutManage", "onCallAround");
                return null;
            }

            @Override
            public void onCallAfter(String s, Object o, Object[] objects) {
                android.util.Log.e("FrameworkPointCutManage", "onCallAfter");
            }

            @Override
            public void onExecutionBefore(String s, Object o, Object[] objects) {
                android.util.Log.e("FrameworkPointCutManage", "onExecutionBefore");
                if (objects != null && objects.length > 0 && objects[0] instanceof KeyEvent) {
                    KeyEvent event = (KeyEvent) objects[0];
                    Collection<KeyboardListen> keyListens = NebulaUtil.getKeyListenMap().values();
                    for (KeyboardListen key : keyListens) {
                        if (key.h5Callback != null && key.keyCode == event.getKeyCode()) {
                            // A negative listener action matches any event action. Otherwise the
                            // actions must be equal, so action 0 (ACTION_DOWN) skips ACTION_UP
                            // events.
                            if (key.action >= 0 && key.action != event.getAction()) {
                                continue;
                            }
                            KeyEventModel keyEvent = new KeyEventModel();
                            keyEvent.action = event.getAction();
                            keyEvent.keyCode = event.getKeyCode();
                            keyEvent.downTime = event.getDownTime();
                            keyEvent.eventTime = event.getEventTime();
                            keyEvent.repeatCount = event.getRepeatCount();
                            keyEvent.flags = event.getFlags();
                            // Serializing the response and parsing it back turns it into the
                            // fastjson JSONObject that the bridge callback takes.
                            JSONObject target = JSON.parseObject(JSON.toJSONString(HybridResponse.newSuccessResponse(keyEvent)));
                            // The callback is kept, so the same H5 callback can receive every
                            // later matching key event.
                            key.h5Callback.sendBridgeResultWithCallbackKept(target);
                        }
                    }
                }
            }

            @Override
            public Pair<Boolean, Object> onExecutionAround(String s, Object o, Object[] objects) {
                android.util.Log.e("FrameworkPointCutManage", "onExecutionAround");

                return null;
            }

            @Override
            public void onExecutionAfter(String s, Object o, Object[] objects) {
                android.util.Log.e("FrameworkPointCutManage", "onExecutionAfter");

            }

        });
    }


    public static H5Service getH5Service() {
        return h5Service;
    }

    public static Context getApplicationContext() {
        return mContext;
    }

    public static void initNebula(Context app) {
        // The cast requires the application context to be an Application. The steps must run in
        // this order, because the provider and plugin registration below both dereference
        // h5Service.
        mContext = app.getApplicationContext();
        H5GlobalApplication.setApplication((Application) mContext);
        h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        iniH5AppProvider();
        registerPlugin();
        registerPointCutAdvice();
    }


    public static void registerPlugin(H5Plugin h5Plugin) {
        h5Service.getPluginManager().register(h5Plugin);
    }

    private static void iniH5AppProvider() {
        H5AppProvider h5AppProvider = new H5BaseAppProviderImpl();
        h5Service.getProviderManager().setProvider(H5AppProvider.class.getName(), h5AppProvider);
    }


    private static void registerPlugin() {
        registerPlugin(h5JsApiPlugin);
    }

    /**
     * clazz.newInstance needs an accessible no-argument constructor. Its exceptions go to the
     * caller. Every action the module lists is routed, under this plugin name, to the same module
     * instance.
     */
    public static <T extends BaseCNCHybridModule> void registerPlugAction(String plugin, Class<T> clazz) throws InstantiationException, IllegalAccessException {
        T mPlugin = clazz.newInstance();
        if (mPlugin != null) {
            List<String> supportActions = mPlugin.geH5PluginActions();
            if (supportActions != null && supportActions.size() > 0) {
                for (String action : supportActions) {
                    h5JsApiPlugin.addActionHandler(plugin, action, mPlugin);
                }
            }
        }
    }
    /**
     * Overrides setReq with an empty body; everything else is inherited from H5BaseAppProvider.
     */
    static class H5BaseAppProviderImpl extends H5BaseAppProvider {

        @Override
        public void setReq() {

        }
    }



}
