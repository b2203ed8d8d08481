// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.SimpleComponentHolder;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    static final Map<String, Class<?>> MODULES = new HashMap<>();
    static final Map<String, Object> COMPONENTS = new HashMap<>();
    static final Map<String, String> OPTIONS = new HashMap<>();
    private static InitConfig sConfig;

    public static void initialize(Application application, InitConfig config) {
        WXEnvironment.sApplication = application;
        sConfig = config;
    }

    public static boolean isInitialized() {
        return WXEnvironment.sApplication != null;
    }

    public static void addCustomOptions(String key, String value) {
        OPTIONS.put(key, value);
    }

    public static boolean registerModule(String name, Class<? extends WXModule> clazz) throws WXException {
        if (name == null || clazz == null) {
            throw new WXException("module name or class is null");
        }
        MODULES.put(name, clazz);
        return true;
    }

    public static boolean registerComponent(String type, Class<?> clazz) throws WXException {
        if (type == null || clazz == null) {
            throw new WXException("component type or class is null");
        }
        COMPONENTS.put(type, clazz);
        return true;
    }

    public static boolean registerComponent(SimpleComponentHolder holder, boolean appendTree, String... names) throws WXException {
        for (String name : names) {
            COMPONENTS.put(name, holder);
        }
        return true;
    }

    public static void reload() {
    }
}
