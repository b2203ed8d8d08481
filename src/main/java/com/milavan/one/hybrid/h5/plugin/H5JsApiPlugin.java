/*
 * Dispatches bridge events named "module.method" to the module registered under that name.
 * addActionHandler fills the map, onPrepare registers its keys on the event filter, and
 * handleEvent delegates matching events. Handlers added after onPrepare are not registered on that
 * filter.
 */
package com.milavan.one.hybrid.h5.plugin;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;

import java.util.HashMap;
import java.util.Map;

/**
 * h5jsapi注册原生module的插件，按"模块.方法"分发事件
 */
public class H5JsApiPlugin extends H5SimplePlugin {

    /**
     * Keyed by "module.method"; a repeated key replaces the earlier module.
     */
    private Map<String, BaseCNCHybridModule> actionModules = new HashMap<String, BaseCNCHybridModule>();

    @Override
    public void onRelease() {

    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        for (String action : actionModules.keySet()) {
            filter.addAction(action);
        }
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        String action = event.getAction();
        if (actionModules.containsKey(action)) {
            BaseCNCHybridModule hybridModule = actionModules.get(action);
            if (hybridModule != null) {
                return hybridModule.handleH5Event(event, h5BridgeContext);
            }
        }
        // Unregistered actions are reported as not handled.
        return false;
    }

    public <T extends BaseCNCHybridModule> void addActionHandler(String moduleName, String moduleMethod, T module) {
        String key = moduleName + "." + moduleMethod;
        actionModules.put(key, module);
    }

    /**
     * 获取完整action
     */
    public static String getH5Action(H5Event event) {
        return event.getAction();
    }

    /**
     * 获取action模块名
     */
    public static String getH5ActionClass(H5Event event) {
        String action = event.getAction();
        // Splits at the first dot, so "a.b.c" gives "a". An action with no dot makes substring(0,
        // -1) throw StringIndexOutOfBoundsException.
        return action.substring(0, action.indexOf("."));
    }

    /**
     * 获取action方法名
     */
    public static String getH5ActionMethod(H5Event event) {
        String action = event.getAction();
        // "a.b.c" gives "b.c". With no dot, indexOf returns -1 and the whole action is returned.
        return action.substring(action.indexOf(".") + 1);
    }

}
