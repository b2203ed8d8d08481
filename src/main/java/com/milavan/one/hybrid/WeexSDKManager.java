/*
 * Process-wide singleton that starts the Weex runtime for a host app and holds the adapters,
 * database and key-value storage that hybrid modules read back. The host calls one of the
 * initialize overloads first. Each one funnels into the eight-argument form, which stores the
 * configuration, sets up logging, optionally starts the Weex engine, registers the custom
 * components and hybrid modules, and creates a DataKeeper. A static map of JSCallback keyed by
 * request type lets native code answer JS requests later through invoke or invokeAndKeepAlive.
 * getResponseMap shapes a HybridResponse into the map sent back.
 */
package com.milavan.one.hybrid;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.milavan.android.log.CNLog;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.base.ILoginAdapter;
import com.milavan.one.hybrid.common.base.IUploadImageAdapter;
import com.milavan.one.hybrid.common.component.WXInput;
import com.milavan.one.hybrid.common.component.WXViewpager;
import com.milavan.one.hybrid.common.component.WXZbarScannerView;
import com.milavan.one.hybrid.common.module.HybridModuleRegister;
import com.milavan.one.hybrid.common.utils.DataKeepEx;
import com.milavan.one.hybrid.common.utils.JsonUtil;
import com.milavan.one.hybrid.common.utils.NebulaUtil;
import com.milavan.one.hybrid.weex.adapter.ImageAdapter;
import com.milavan.sdk.top.HttpEngine;
import com.litesuits.common.data.DataKeeper;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.IWXUserTrackAdapter;
import com.taobao.weex.amap.component.WXMapCircleComponent;
import com.taobao.weex.amap.component.WXMapInfoWindowComponent;
import com.taobao.weex.amap.component.WXMapMarkerComponent;
import com.taobao.weex.amap.component.WXMapPolyLineComponent;
import com.taobao.weex.amap.component.WXMapPolygonComponent;
import com.taobao.weex.amap.component.WXMapViewComponent;
import com.taobao.weex.amap.module.WXMapModule;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

public class WeexSDKManager {

    /**
     * Static and shared by every caller. A second addCallback with the same request type replaces
     * the first one, and entries stay until destory clears the map.
     */
    public static HashMap<String, JSCallback> callbackMap = new HashMap<>();

    private static final String TAG = "WeexSDKManager";

    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile WeexSDKManager instance;

    private Application application;

    private boolean isDebug;

    private String appName;

    private String appGroup;

    private IUploadImageAdapter imageUploadAdapter;

    private ILoginAdapter loginAdapter;

    private HttpEngine topHttpEngin;

    /**
     * Stays null until initialize runs, so getDataKeeper returns null before that.
     */
    private DataKeeper dataKeeper = null;

    private Database database = null;

    public HttpEngine getTopHttpEngin() {
        return topHttpEngin;
    }

    public void setTopHttpEngin(HttpEngine topHttpEngin) {
        this.topHttpEngin = topHttpEngin;
    }

    /**
     * The lock is taken only while instance is still null. The second check stops two racing
     * threads from each creating an instance.
     */
    public static WeexSDKManager getInstance() {
        if (instance == null) {
            synchronized (WeexSDKManager.class) {
                if (instance == null) {
                    instance = new WeexSDKManager();
                }
            }
        }
        return instance;
    }

    private WeexSDKManager() {

    }

    public void initialize(Application application, boolean isDebug, String appName, String appGroup) {
        // Passes null for all three adapters, so no image upload, user-tracking or login adapter
        // is set, and the engine is started.
        initialize(application, isDebug, appName, appGroup, null, null, null);
    }

    /**
     * 初始化weex sdk
     *
     * @param application       主工程的application
     * @param isDebug           主工程是否工程debug模式
     * @param appName           主工程名称
     * @param appGroup          主工程分组
     * @param utReportAdapter   用户行为埋点适配器
     * @param uploadImageAdapter 上传图片适配器，以便与主工程图片上传接口对接
     * @param loginAdapter      登录适配器，以便与登录统一
     */
    public void initialize(Application application, boolean isDebug, String appName, String appGroup, IUploadImageAdapter uploadImageAdapter, IWXUserTrackAdapter utReportAdapter, ILoginAdapter loginAdapter) {
        // Always starts the Weex engine. To skip engine start, call the eight-argument form with
        // isInitWeexSDKEngine set to false.
        initialize(application, true, isDebug, appName, appGroup, uploadImageAdapter, utReportAdapter, loginAdapter);
    }

    public void initialize(Application application, boolean isInitWeexSDKEngine, boolean isDebug, String appName, String appGroup, IUploadImageAdapter uploadImageAdapter, IWXUserTrackAdapter utReportAdapter, ILoginAdapter loginAdapter) {
        this.application = application;
        this.isDebug = isDebug;
        this.appName = appName;
        this.appGroup = appGroup;
        this.loginAdapter = loginAdapter;
        // application must not be null, because getApplicationContext is called on it here.
        initCNLog(this.application.getApplicationContext(), isDebug);

        if (isInitWeexSDKEngine) {
            // appName and appGroup are exposed to Weex as custom options. ImageAdapter is always
            // installed, while the tracking adapter may be null.
            WXSDKEngine.addCustomOptions("appName", appName);
            WXSDKEngine.addCustomOptions("appGroup", appGroup);
            InitConfig initConfig = new InitConfig.Builder().setImgAdapter(new ImageAdapter()).setUtAdapter(utReportAdapter).build();
            WXSDKEngine.initialize(this.application, initConfig);
        }

        // Component and module registration runs even when engine start was skipped.
        setImageUploadAdapter(uploadImageAdapter);
        registerComponentsAndModules();
        // Each initialize call creates a new DataKeepEx named "cn_weex_sdk", replacing any earlier
        // one.
        dataKeeper = new DataKeepEx(this.application, "cn_weex_sdk");
    }

    public Database getDatabase() {
        return database;
    }

    public void setDatabase(Database database) {
        this.database = database;
    }

    /**
     * An exception stops the remaining registrations in this block but is only printed, so
     * initialize still completes. For example, if "cnc-viewpager" fails, the scanner, the input
     * and every hybrid module are left unregistered.
     */
    private void registerComponentsAndModules() {
        try {
            WXSDKEngine.registerComponent("cnc-viewpager", WXViewpager.class);
            WXSDKEngine.registerComponent("cnc-scanner", WXZbarScannerView.class);
            WXSDKEngine.registerComponent("cnc-input", WXInput.class);

            //注册所有hybrid模块
            HybridModuleRegister.registerAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registAmapModule() {
        try {
            WXSDKEngine.registerModule("amap", WXMapModule.class);
            WXSDKEngine.registerComponent("weex-amap-circle", WXMapCircleComponent.class);
            WXSDKEngine.registerComponent("weex-amap-info-window", WXMapInfoWindowComponent.class);
            WXSDKEngine.registerComponent("weex-amap-marker", WXMapMarkerComponent.class);
            WXSDKEngine.registerComponent("weex-amap-polygon", WXMapPolygonComponent.class);
            WXSDKEngine.registerComponent("weex-amap-polyline", WXMapPolyLineComponent.class);
            WXSDKEngine.registerComponent("weex-amap", WXMapViewComponent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the class under the same name with both WXSDKEngine and NebulaUtil. An exception
     * from the Weex call skips the NebulaUtil step and propagates to the caller.
     */
    public <T extends BaseCNCHybridModule> void registerModule(String name, Class<T> clazz) throws Exception {
        WXSDKEngine.registerModule(name, clazz);
        NebulaUtil.registerPlugAction(name, clazz);
    }

    public <T extends BaseCNCHybridModule> void registerModule(Class<T> clazz) throws Exception {
        // Uses the simple class name, so a class com.x.FooModule is registered as "FooModule".
        registerModule(clazz.getSimpleName(), clazz);
    }

    /**
     * Passes the application context and the stored appName to CNLog.init. appName must already be
     * set, and initialize assigns it before calling here.
     */
    private void initCNLog(Context appContext, boolean enable) {
        CNLog.init(appContext, appName);
    }

    public static void addCallback(String requestType, JSCallback callback) {
        callbackMap.put(requestType, callback);
    }

    public static JSCallback getCallback(String requestType) {
        return callbackMap.get(requestType);
    }

    /**
     * Does nothing when no callback is stored for requestType. The map entry stays after the call.
     */
    public static void invoke(String requestType, HybridResponse response) {
        JSCallback callback = getCallback(requestType);
        if (callback != null) {
            callback.invoke(response);
        }
    }

    /**
     * Same lookup as invoke, but uses JSCallback.invokeAndKeepAlive so the same JS callback can be
     * answered again later.
     */
    public static void invokeAndKeepAlive(String requestType, HybridResponse response) {
        JSCallback callback = getCallback(requestType);
        if (callback != null) {
            callback.invokeAndKeepAlive(response);
        }
    }


    /**
     * response must not be null. Null data becomes an empty Object. A String that JsonUtil accepts
     * as JSON is parsed by fastjson: "{\"a\":1}" becomes an object with key a, while "ok" stays a
     * plain string. Any other data type is passed through unchanged. success and message are
     * copied as they are.
     */
    public static Map<String,Object> getResponseMap(HybridResponse response){
        Map<String,Object> resp = new HashMap<>();
        if(response.data == null){
            resp.put("data",new Object());
        }else if(response.data instanceof String){
            if(JsonUtil.isJsonFormat((String)response.data)){
                resp.put("data", JSON.parse((String)response.data));
            }else{
                resp.put("data",response.data);
            }
        }else{
            resp.put("data",response.data);
        }
        resp.put("success",response.success);
        resp.put("message",response.message);
        return  resp;
    }

    /**
     * Clears only the callback map; the singleton and its adapters are kept.
     */
    public static void destory() {
        callbackMap.clear();
    }

    public boolean isDebug() {
        return isDebug;
    }

    public DataKeeper getDataKeeper() {
        return dataKeeper;
    }

    public IUploadImageAdapter getImageUploadAdapter() {
        return imageUploadAdapter;
    }

    public void setImageUploadAdapter(IUploadImageAdapter uploadImageAdapter) {
        this.imageUploadAdapter = uploadImageAdapter;
    }

    public ILoginAdapter getLoginAdapter() {
        return loginAdapter;
    }

    public void setLoginAdapter(ILoginAdapter loginAdapter) {
        this.loginAdapter = loginAdapter;
    }

    /**
     * Returns the stored Application, which is null before initialize.
     */
    public Context getContext() {
        return application;
    }

}
