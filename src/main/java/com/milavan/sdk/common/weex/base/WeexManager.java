/*
 * Sets up the Weex engine for the SDK and is the native side's shared lookup point for replies to
 * JavaScript and for dispatcher actions. init hands the Weex runtime to WeexSDKManager, registers
 * every native module and component under the name JavaScript calls it by, and can start crash
 * reporting. Native code then stores a JSCallback per request type with addCallback and later
 * answers through invoke or invokeAndKeepAlive, which turn a CNWXResponse into a plain map. Both
 * lookup tables are static, process-wide HashMaps with no synchronization, so every caller shares
 * the same entries.
 */
package com.milavan.sdk.common.weex.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.motu.crashreportadapterLoader.AdapterLoader;
import com.milavan.one.hybrid.WeexSDKManager;
import com.milavan.one.hybrid.common.component.CNCSlideUnlock;
import com.milavan.one.hybrid.common.module.CNCKeyboardListener;
import com.milavan.sdk.CNCourierSDK;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.cnbluetoothprinter.weexmodule.BluetoothModule;
import com.milavan.sdk.cnbluetoothprinter.weexmodule.CNCZintModule;
import com.milavan.sdk.cnbluetoothprinter.weexmodule.DynamicPrintModule;
import com.milavan.sdk.cnbluetoothprinter.weexmodule.PrinterProtocolModule;
import com.milavan.sdk.cnvoiceinput.weexcomponent.VoiceInputComponent;
import com.milavan.sdk.common.util.JsonUtil;
import com.milavan.sdk.common.weex.WXUserTrackAdapter;
import com.milavan.sdk.common.weex.action.WXActionManager;
import com.milavan.sdk.common.weex.extend.component.DividerView;
import com.milavan.sdk.common.weex.extend.component.RichText;
import com.milavan.sdk.common.weex.extend.component.VideoView;
import com.milavan.sdk.common.weex.extend.module.AlipayModule;
import com.milavan.sdk.common.weex.extend.module.CNCDispatcher;
import com.milavan.sdk.common.weex.extend.module.CNCSecurityKVStorage;
import com.milavan.sdk.common.weex.extend.module.CNCSoundPlayer;
import com.milavan.sdk.common.weex.extend.module.CNCWeexAccount;
import com.milavan.sdk.common.weex.extend.module.CNWXActionModule;
import com.milavan.sdk.common.weex.extend.module.CNWXBaseHybridModule;
import com.milavan.sdk.common.weex.extend.module.CNWXConfigModule;
import com.milavan.sdk.common.weex.extend.module.CNWXDateModule;
import com.milavan.sdk.common.weex.extend.module.CNWXDomModule;
import com.milavan.sdk.common.weex.extend.module.CNWXEventModule;
import com.milavan.sdk.common.weex.extend.module.CNWXFaceAuthModule;
import com.milavan.sdk.common.weex.extend.module.CNWXFetchModule;
import com.milavan.sdk.common.weex.extend.module.CNWXInputPanelModule;
import com.milavan.sdk.common.weex.extend.module.CNWXLoadingProgressModule;
import com.milavan.sdk.common.weex.extend.module.CNWXLocalStorageModule;
import com.milavan.sdk.common.weex.extend.module.CNWXLocationModule;
import com.milavan.sdk.common.weex.extend.module.CNWXLogModule;
import com.milavan.sdk.common.weex.extend.module.CNWXMessageBoxModule;
import com.milavan.sdk.common.weex.extend.module.CNWXModalModule;
import com.milavan.sdk.common.weex.extend.module.CNWXNotifyModule;
import com.milavan.sdk.common.weex.extend.module.CNWXOCRModule;
import com.milavan.sdk.common.weex.extend.module.CNWXPickerModule;
import com.milavan.sdk.common.weex.extend.module.CNWXSecurityModule;
import com.milavan.sdk.common.weex.extend.module.CNWXToastModule;
import com.milavan.sdk.common.weex.extend.module.CNWXUploadImageModule;
import com.milavan.sdk.common.weex.extend.module.CNWXUploadModule;
import com.milavan.sdk.common.weex.extend.module.CNWXUrlRouterModule;
import com.milavan.sdk.common.weex.extend.module.CNWXUserTrackModule;
import com.milavan.sdk.common.weex.extend.module.CNWXWidgetModule;
import com.milavan.sdk.common.weex.extend.module.DisplayModule;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.common.weex.view.CNWeexInput;
import com.milavan.sdk.common.widget.GrabDiv;
import com.milavan.sdk.im.DoradoWXModule;
import com.milavan.sdk.im.IMWXModule;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXException;
import com.taobao.weex.ui.SimpleComponentHolder;

import java.util.HashMap;
import java.util.Map;

public class WeexManager {
    public static final String TAG = "WeexManager";
    /**
     * JavaScript callbacks keyed by request type; a second addCallback with the same key replaces
     * the earlier callback, and entries stay until destory clears the map.
     */
    public static HashMap<String, JSCallback> callbackMap = new HashMap<>();
    /**
     * Dispatcher actions keyed by caller-chosen strings, filled by registAction and removed by
     * unRegistAction; destory does not clear this map.
     */
    public static HashMap<String, CNCDispatcher.Action> actionMap = new HashMap<>();

    /**
     * All members are static, so the private constructor keeps the class from being instantiated.
     */
    private WeexManager() {

    }

    /**
     * The context is cast through getApplicationContext to Application, so any Context from the
     * app works. Modules and components are registered after the engine is initialized, and crash
     * reporting starts only when CNCourierSDK.IS_WEEX_CRASH_INIT is true.
     */
    public static void init(Context context, boolean isDebug) {
        WeexSDKManager.getInstance().initialize((Application) context.getApplicationContext(),
            CNCourierSDK.IS_WEEX_ENGINE_INIT,
            isDebug,
            "CourierSDK",
            "CNGroup",
            null, new WXUserTrackAdapter(), null);

        registerMoudlesAndComponents(context);

        if (CNCourierSDK.IS_WEEX_CRASH_INIT) {
            initWXCrashReporter(context);
        }

    }

    /**
     * Stores the callback under requestType so a later invoke with the same key can answer the
     * JavaScript caller.
     */
    public static void addCallback(String requestType, JSCallback callback) {
        callbackMap.put(requestType, callback);
    }

    public static JSCallback getCallback(String requestType) {
        return callbackMap.get(requestType);
    }

    /**
     * When no callback is registered for requestType, nothing is sent and no error is raised. Weex
     * treats a plain invoke as a one-shot reply, so use invokeAndKeepAlive when the same callback
     * must fire more than once.
     */
    public static void invoke(String requestType, CNWXResponse response) {
        JSCallback callback = getCallback(requestType);
        if (null != callback) {
            callback.invoke(getResponseMap(response));
        }
    }

    /**
     * Same lookup as invoke, but the JavaScript callback stays usable for repeated replies, for
     * example progress or event streams; the map entry is kept in both cases.
     */
    public static void invokeAndKeepAlive(String requestType, CNWXResponse response) {
        JSCallback callback = getCallback(requestType);
        if (null != callback) {
            callback.invokeAndKeepAlive(getResponseMap(response));
        }
    }

    /**
     * Converts a response into the map handed to JavaScript; response must not be null because its
     * fields are read directly. data becomes an empty Object when null. A String that JsonUtil
     * judges to be JSON is parsed with fastjson, so "{\"a\":1}" reaches JavaScript as an object
     * with a = 1, while "ok" is passed on as the text itself. Any other type is passed unchanged.
     */
    public static Map<String, Object> getResponseMap(CNWXResponse response) {

        Map<String, Object> resp = new HashMap<>();
        if (response.data == null) {
            resp.put("data", new Object());
        } else if (response.data instanceof String) {
            if (JsonUtil.isJsonFormat((String) response.data)) {
                resp.put("data", JSON.parse((String) response.data));
            } else {
                resp.put("data", response.data);
            }
        } else {
            resp.put("data", response.data);
        }

        resp.put("errorInfo", response.errorInfo);
        resp.put("success", response.success);
        resp.put("error", response.error);
        resp.put("message", response.message);
        resp.put("code", response.code);

        return resp;
    }


    /**
     * Clears only the callback map; actions registered through registAction remain.
     */
    public static void destory() {
        callbackMap.clear();
    }


    /**
     * The first argument of each registration is the name JavaScript uses to require the module or
     * to write the component tag. A WXException stops the remaining registrations in the try
     * block, but WXDataManager and WXActionManager are still initialized afterwards.
     */
    private static void registerMoudlesAndComponents(Context context) {

        try {
            //将module 注册到weex
            WXSDKEngine.registerModule("event", CNWXEventModule.class);
            WXSDKEngine.registerModule("CNNavigator", CNWXUrlRouterModule.class);
            WXSDKEngine.registerModule("top", CNWXFetchModule.class);

            WXSDKEngine.registerModule("actionSheet", CNWXActionModule.class);
            WXSDKEngine.registerModule("userTrack", CNWXUserTrackModule.class);
            WXSDKEngine.registerModule("uploadImage", CNWXUploadImageModule.class);
            WXSDKEngine.registerModule("loadingProgress", CNWXLoadingProgressModule.class);
            WXSDKEngine.registerModule("toast", CNWXToastModule.class);
            WXSDKEngine.registerModule("baseHybrid", CNWXBaseHybridModule.class);
            WXSDKEngine.registerModule("widgets", CNWXWidgetModule.class);
            WXSDKEngine.registerModule("messageBoxModule", CNWXMessageBoxModule.class);
            WXSDKEngine.registerModule("CNCLocalStorage", CNWXLocalStorageModule.class);
            WXSDKEngine.registerModule("CNCLog", CNWXLogModule.class);
            WXSDKEngine.registerModule("CNCLocation", CNWXLocationModule.class);
            WXSDKEngine.registerModule("CNCConfig", CNWXConfigModule.class);
            WXSDKEngine.registerModule("CNCDom", CNWXDomModule.class);
            WXSDKEngine.registerModule("CNCInputPanel", CNWXInputPanelModule.class);
            WXSDKEngine.registerModule("CNCModal", CNWXModalModule.class);
            WXSDKEngine.registerModule("CNCAlipay", AlipayModule.class);
            WXSDKEngine.registerModule("picker", CNWXPickerModule.class);
            WXSDKEngine.registerModule("CNCDate", CNWXDateModule.class);
            WXSDKEngine.registerModule("CNCSecurity", CNWXSecurityModule.class);
            WXSDKEngine.registerModule("notify", CNWXNotifyModule.class);
            WXSDKEngine.registerModule("CNCKeyListener", CNCKeyboardListener.class);
            WXSDKEngine.registerModule("DisplayUtils", DisplayModule.class);
            WXSDKEngine.registerModule("CNCDispatcher", CNCDispatcher.class);
            WXSDKEngine.registerModule("CNCSoundPlayer", CNCSoundPlayer.class);
            WXSDKEngine.registerModule("CNCSecurityKVStorage", CNCSecurityKVStorage.class);
            WXSDKEngine.registerModule("CNCWeexAccount", CNCWeexAccount.class);
            WXSDKEngine.registerModule("CNCUploadFile", CNWXUploadModule.class);
            WXSDKEngine.registerModule("CNCOCR", CNWXOCRModule.class);


            // Custom components are registered after the modules, inside the same try block.
            WXSDKEngine.registerComponent("richtext", RichText.class);
            WXSDKEngine.registerComponent("divider", DividerView.class);
            WXSDKEngine.registerComponent("video", VideoView.class);
            WXSDKEngine.registerComponent(new SimpleComponentHolder(GrabDiv.class), false, "grab-layout");
            WXSDKEngine.registerComponent("cnc-sliding-unlock", CNCSlideUnlock.class);
            WXSDKEngine.registerComponent("cnc-input", CNWeexInput.class);

            //SDK简单模式
            if (!CourierSDK.instance().isSimpleMode()) {
                // This and the following registrations run only outside simple mode, so voice
                // input, face authentication, Bluetooth printing, Zint, Dorado, dynamic print and
                // IM are missing when the SDK runs in simple mode.
                WXSDKEngine.registerComponent(new SimpleComponentHolder(VoiceInputComponent.class), false, "cnc-voice-input");
                WXSDKEngine.registerModule("CNCFaceAuth", CNWXFaceAuthModule.class);
                WXSDKEngine.registerModule("CNCBluetoothPrinterManager", BluetoothModule.class);
                WXSDKEngine.registerModule("CNCBluetoothPrinterProtocol", PrinterProtocolModule.class);
                WXSDKEngine.registerModule("CNCZint", CNCZintModule.class);
                WXSDKEngine.registerModule("CNCDorado", DoradoWXModule.class);
                WXSDKEngine.registerModule("CNCDynamicPrint", DynamicPrintModule.class);
                WXSDKEngine.registerModule("CNIM", IMWXModule.class);
            }
        } catch (WXException e) {
            e.printStackTrace();
        }

        //初始化DataManager
        WXDataManager.init(context);

        //初始化WeexAction
        WXActionManager.init(context);

    }

    public static void initDebugEnvironment(boolean isRemoteDebug, String host) {
        WXEnvironment.sRemoteDebugMode = isRemoteDebug;
        WXEnvironment.sRemoteDebugProxyUrl = "ws://" + host + ":8088/debugProxy/native";
        WXSDKEngine.reload();
    }

    /**
     * Starts the crash reporting adapter with the given context; init calls it only when the crash
     * flag is set.
     */
    private static void initWXCrashReporter(Context application) {
        AdapterLoader.getInstance().loaderStart(application);
    }


    /**
     * A second registration under the same key replaces the earlier action.
     */
    public static void registAction(String key, CNCDispatcher.Action action) {
        actionMap.put(key, action);
    }

    public static void unRegistAction(String key) {
        actionMap.remove(key);
    }

    /**
     * Returns null when nothing is registered under key.
     */
    public static CNCDispatcher.Action getAction(String key) {
        return actionMap.get(key);
    }

}
