/*
 * Central singleton of the SDK. One of the init entry points records the host flags and channel,
 * then initSDKInternal sets up logging, analytics, Weex, Nebula, storage, HTTP signing, routing
 * and login, plus push, printers, WindVane and IM unless simple mode is on. Login goes through the
 * account service and ends in handleLoginSuccess, which may sync server time, refresh the channel,
 * check for an update and fetch the security rule. Navigation calls go through checkAndNavigate,
 * which for enterprise users allows routing only once the phone and Alipay binding are complete,
 * and remembers the target so checkAndNavigateContinue can retry it. Context, httpEngine,
 * accountService, dataKeeper, the clock deviation and the time-change receiver live on the
 * instance, so an init method must run before most other calls.
 */
package com.milavan.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.util.PhoneInfo;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nls.NlsClient;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.alipay.mobile.context.H5GlobalApplication;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.android.volley.RequestQueue;
import com.milavan.android.log.CNLog;
import com.milavan.login.LoginManager;
import com.milavan.login.api.response.enterprise.EmployeeLoginResponse;
import com.milavan.login.data.Session;
import com.milavan.login.support.ISecurityStorage;
import com.milavan.one.hybrid.common.utils.NebulaUtil;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.checker.PermissionChecker;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import com.milavan.sdk.common.SDKEnv;
import com.milavan.sdk.common.base.ImageCacheManager;
import com.milavan.sdk.common.base.Preconditions;
import com.milavan.sdk.common.base.RequestManager;
import com.milavan.sdk.common.constants.CNApis;
import com.milavan.sdk.common.helper.IAppMessager;
import com.milavan.sdk.common.helper.OrderContactContract;
import com.milavan.sdk.common.helper.SmsTemplateCacheHelper;
import com.milavan.sdk.common.model.DialogModel;
import com.milavan.sdk.common.model.SDKType;
import com.milavan.sdk.common.security.AppKeySupplier;
import com.milavan.sdk.common.security.BlackBoxSignature;
import com.milavan.sdk.common.security.CPAppKeySupplier;
import com.milavan.sdk.common.security.Signature;
import com.milavan.sdk.common.util.Environment;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.NetUtil;
import com.milavan.sdk.common.util.PhoneCallUtils;
import com.milavan.sdk.common.util.PreferencesUtils;
import com.milavan.sdk.common.util.Toasts;
import com.milavan.sdk.common.webview.PushUrlRequest;
import com.milavan.sdk.common.webview.WVRequest;
import com.milavan.sdk.common.webview.plugin.H5EventPlugin;
import com.milavan.sdk.common.webview.plugin.H5JsApiPlugin;
import com.milavan.sdk.common.weex.base.PerfTimes;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.extend.module.CNCDispatcher;
import com.milavan.sdk.compat.IBlackBoxes;
import com.milavan.sdk.im.IMInitialization;
import com.milavan.sdk.im.template.BatchSendModel;
import com.milavan.sdk.im.template.phone.DecryptMobileDto;
import com.milavan.sdk.im.template.phone.PhoneDecryptRequest;
import com.milavan.sdk.im.template.phone.PhoneDecryptResponse;
import com.milavan.sdk.router.RouterPresenter;
import com.milavan.sdk.router.Routers;
import com.milavan.sdk.top.HttpEngine;
import com.milavan.sdk.top.ITopSign;
import com.milavan.sdk.top.model.TopData;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.ConfigManager;
import com.milavan.sdk.user.LoginError;
import com.milavan.sdk.user.LoginListener;
import com.milavan.sdk.user.OrderChangeListener;
import com.milavan.sdk.user.account.AccountService;
import com.milavan.sdk.user.account.BaseAccountService;
import com.milavan.sdk.user.api.CheckVersionParam;
import com.milavan.sdk.user.api.PreventParam;
import com.milavan.sdk.user.api.SecurityRuleResponse;
import com.milavan.sdk.user.api.VersionDataEntity;
import com.milavan.sdk.user.api.VersionDataResponse;
import com.milavan.sdk.user.api.time.YimaTimeGetRequest;
import com.milavan.sdk.user.api.time.YimaTimeGetResponse;
import com.milavan.sdk.user.entity.ConfigData;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.entity.UserInfo;
import com.milavan.sdk.user.messagebox.MessageCenterManager;
import com.milavan.sdk.user.push.ACCSPushManager;
import com.milavan.wireless.cipher.loader.CipherBox;
import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.conversation.ConversationService;
import com.milavan.wireless.im.conversation.UnreadCountChangeListener;
import com.milavan.wireless.locus.Locus;
import com.milavan.wireless.locus.OnLocationListener;
import com.milavan.wireless.locus.SimpleLocation;
import com.hprt.HprtFactory;
import com.jiqiang.JqPrinterFactory;
import com.litesuits.common.assist.Check;
import com.litesuits.common.assist.Toastor;
import com.litesuits.common.data.DataKeeper;
import com.litesuits.go.SmartExecutor;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.orm.LiteOrm;
import com.qirui.QRPrinterFactory;
import com.taobao.mtop.MtopWVPluginRegister;
import com.ut.mini.IUTApplication;
import com.ut.mini.UTAnalytics;
import com.ut.mini.core.sign.IUTRequestAuthentication;
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication;
import com.ut.mini.core.sign.UTSecurityThridRequestAuthentication;
import com.ut.mini.crashhandler.IUTCrashCaughtListner;
import com.zicox.ZicoxPrinterFactory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;
import workflow.action.ProcessAction;

public class CourierSDK extends CNCourierSDK {

    public static final String KEY_USER_NICK = "key_user_nick";
    public static final String FILE_USER_INFO = "file_user_info";
    private static final String TAG = "CourierSDK";
    /**
     * Created by instance() on its first call and kept for the life of the process.
     */
    private static CourierSDK instance;
    /**
     * Upper bound in bytes (10 MiB) for the in-memory image cache; getMemCacheSize uses the
     * smaller of this and one eighth of the heap limit.
     */
    private static int MEMO_IMAGECACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Disk image cache size passed to ImageCacheManager, 50 MiB.
     */
    private static int DISK_IMAGECACHE_SIZE = 50 * 1024 * 1024;
    private static Bitmap.CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * PNG is lossless, so Bitmap.compress ignores this quality value for the PNG format set above.
     */
    private static int DISK_IMAGECACHE_QUALITY = 100;
    /**
     * SharedPreferences key that stores the MD5 of the last environment string sent by
     * requestSecurityRule.
     */
    private static final String APP_LIST_KEY = "appListKey";
    private static final String CLEAN_KURAMA_PATCH = "-100";
    private String appKey;
    private LiteOrm liteOrm;
    private Toastor toastor;
    private Context context;
    private AccountService accountService;
    private DataKeeper dataKeeper;
    private SmartExecutor sdkExecutor;
    /**
     * Defaults to ONLINE; changeEnv, or a value that initSDKWithEnv restores from dataKeeper,
     * replaces it.
     */
    private SDKEnv sdkEnv = SDKEnv.ONLINE;
    /**
     * Replaced by setChannel during init, and again after login when the user has a cp code.
     */
    private String channel = "DEFAULT_CHANNEL";
    /**
     * True only after the init method that takes homeKey and isDebangAPP; it selects which version
     * and which key UT reporting uses.
     */
    private boolean isCourierAPP = false;
    private boolean isDebangAPP = false;
    private boolean debug = false;
    private String sdkVersion = "6.1.1";
    private IAppMessager mAppMessager;
    /**
     * Fallback that getConfigData returns when nothing valid is stored in preferences.
     */
    private ConfigData configData;
    /**
     * Target that checkAndNavigate remembers for enterprise users, so checkAndNavigateContinue can
     * retry it after a binding screen.
     */
    private String lastNavigateUrlKey = "taking_home";
    private String homeUrlKey = "taking_home";
    private OrderChangeListener orderChangeListener;
    private HttpEngine httpEngine;
    private OrderContactContract orderContactContract;
    private SDKType sdkType = SDKType.All;
    private RouterPresenter routerPresenter;
    /**
     * Built once in initSDKInternal from the app key; getSignByParams signs request parameters
     * with it.
     */
    private Signature signature;
    private IBlackBoxes blackBoxes;
    private AppKeySupplier appKeySupplier;

    /**
     * Server clock minus local clock in milliseconds, set by syncServerTime. It stays 0 until a
     * sync succeeds and keeps its previous value when a sync returns no data. Example: server
     * 1,000,500 and local 1,000,000 give 500.
     */
    private long deviation;

    /**
     * When false, handleLoginSuccess skips the time sync, the channel refresh and the version
     * check; only the homeKey init method sets it to false.
     */
    private boolean checkSDKUpdate = true;

    public DataKeeper getDataKeeper() {
        return dataKeeper;
    }

    /**
     * Creates the shared instance on first use; every other entry point reaches the SDK state
     * through it.
     */
    public static CourierSDK instance() {
        if (instance == null) {
            instance = new CourierSDK();
        }
        return instance;
    }

    /**
     * Set only by a successful response in requestSecurityRule; null until then.
     */
    private String securityRule;

    public Context getApplicationContext() {
        return context;
    }

    /**
     * Guarded by this instance's monitor through the synchronized push, pop, finish and clear
     * methods.
     */
    private ArrayList<Activity> activityList = new ArrayList<Activity>();

    /**
     * Set by setSimple. When true, initSDKInternal skips push, the config center, the contact
     * entry, printers, WindVane and IM; handleLoginSuccess skips the security rule and message
     * center work; and getLatestLocation returns null.
     */
    private boolean isSimpleMode = false;

    /**
     * Init path for the host courier app. It marks isCourierAPP, turns off the post-login update
     * checks, stores the messager and uses homeKey both as the home key and as the first
     * navigation target.
     */
    public void baoGuoXiaInit(Context context, String homeKey, AppKeySupplier supplier,
                              String cpCode, SDKEnv env, IAppMessager messager, boolean debug, boolean isDebangAPP) {
        this.debug = debug;
        sdkType = SDKType.All;
        checkSDKUpdate = false;
        isCourierAPP = true;
        this.isDebangAPP = isDebangAPP;
        mAppMessager = messager;
        this.lastNavigateUrlKey = homeKey;
        this.homeUrlKey = homeKey;
        setChannel(cpCode);

        initSDKInternal(context, env, supplier);
    }

    @Override
    public void setSimple() {
        isSimpleMode = true;
    }

    public boolean isSimpleMode() {
        return isSimpleMode;
    }

    /**
     * Leaves sdkType and channel unchanged; a null env keeps the default or the stored
     * environment.
     */
    public void demoInit(Context context, AppKeySupplier supplier) {
        isCourierAPP = false;
        initSDKInternal(context, null, supplier);
    }

    /**
     * The app key comes from a CPAppKeySupplier built on the given context.
     */
    @Override
    public void init(Context context, String cpCode) {
        isCourierAPP = false;
        sdkType = SDKType.All;
        setChannel(cpCode);
        initSDKInternal(context, null, new CPAppKeySupplier(context));
    }

    public String getHomeUrlKey() {
        return homeUrlKey;
    }

    /**
     * Supplies the caller's appKey through an anonymous supplier; initSDKInternal calls get()
     * once.
     */
    @Override
    public void init(Context context, final String cpCode, final String appKey) {
        isCourierAPP = false;
        sdkType = SDKType.All;
        setChannel(cpCode);
        initSDKInternal(context, null, new AppKeySupplier() {
            @NonNull
            @Override
            public String get() {
                return appKey;
            }
        });
    }

    @Override
    public void initWithType(Context context, String cpCode, SDKType sdkType) {
        this.sdkType = sdkType;
        isCourierAPP = false;
        setChannel(cpCode);
        initSDKInternal(context, null, new CPAppKeySupplier(context));
    }

    @Override
    public void login(Activity context, UserInfo userinfo, LoginListener listener) {
        loginOrRegister(context, userinfo, false, listener);
    }

    @Override
    public void loginIgnoreAbNormal(Activity context, UserInfo userinfo, LoginListener listener) {
        loginOrRegister(context, userinfo, true, listener);
    }

    /**
     * Hands an existing session to the account service. On success it runs the same post-login
     * work as loginOrRegister before notifying the listener, which may be null here.
     */
    public void onLoginSuccess(Session dataModel, boolean isFinishLogin, final LoginListener listener) {
        accountService.handleLoginData(dataModel, new LoginListener() {
            @Override
            public void onSuccess() {
                handleLoginSuccess();
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(LoginError loginError) {
                if (listener != null) {
                    listener.onFailure(loginError);
                }
            }
        });
    }

    public void doLogin(Session session) {

    }

    /**
     * The listener is called without a null check, so callers must pass one.
     */
    private void loginOrRegister(Activity context, UserInfo userinfo, final boolean isOnlyLogin,
                                 final LoginListener listener) {
            // When a user id different from the stored one logs in, the cached SMS template list
            // and its version are reset so the new user fetches their own.
            if (userinfo != null && accountService().userInfo() != null && !accountService().userInfo().getUserId().equals(userinfo.getUserId())) {
                preferences().edit().putString("template_list_info", "").putString("template_version", "0").apply();
            }

            // handleLoginSuccess runs before the caller's onSuccess, so the channel and cached
            // state are already updated when the caller is notified.
            accountService().login(context, userinfo, isOnlyLogin, new LoginListener() {
                @Override
                public void onSuccess() {
                    handleLoginSuccess();
                    listener.onSuccess();
                }

                @Override
                public void onFailure(LoginError error) {
                    listener.onFailure(error);
                }
            });
    }

    /**
     * Post-login work. The time sync, cp-code channel update and version check run only when
     * checkSDKUpdate is on. The cp code comes from the logged-in user's info, and an empty one
     * skips the channel and version steps.
     */
    private void handleLoginSuccess() {
        if (this.checkSDKUpdate) {
            //同步服务端时间
            syncServerTime();
            String cpCode = accountService.userInfo().getCpCode();
            if (!TextUtils.isEmpty(cpCode)) {
                setChannel(cpCode);
                if (IS_SET_UT_CHANNEL_LOGIN) {
                    setUTChannel(cpCode);
                }
                checkVersion(cpCode);
            }
        }
        // Outside simple mode, the security rule is fetched, the SMS template cache is reset, the
        // message center is started and a flag is stored so the next home visit counts as the
        // first.
        if (!isSimpleMode()) {
            checkKuramaPatch();
            requestSecurityRule();

            SmsTemplateCacheHelper.instance().resetData();
            MessageCenterManager.init(this.context);
            PreferencesUtils.setValue("is_first_nav_to_home", true);
        }
    }

    /**
     * Fetches the server time and stores server minus local millis in deviation. initTimeListener
     * runs on every result, failures included, so the time-change receiver is registered again
     * after each sync.
     */
    private void syncServerTime() {
        Work.make().sub(new YimaTimeGetRequest().startAction())
                .ui(new EndAction<TopDataWrap<YimaTimeGetResponse>>() {
                    @Override
                    public void end(TopDataWrap<YimaTimeGetResponse> data) {
                        // Local time is read when the response arrives, so the request's latency
                        // is included in the deviation.
                        Date localDate = new Date(System.currentTimeMillis());
                        if (data.isDataOk()) {
                            deviation = data.data.millis - localDate.getTime();

                            CNLog.i(TAG, "time diff server - local :" + deviation);
                        }
                        initTimeListener();
                    }
                }).flow();
    }

    private void checkKuramaPatch() {
    }

    /**
     * Requests version info for cpCode; the middle step unwraps modelData.data. The force-update
     * flag travels in the dialog's extras, and errors go to the default API error listener.
     */
    private void checkVersion(String cpCode) {
        Work.make().sub(instance().getHttpEngine().createAction(new CheckVersionParam(cpCode)))
                .next(new Action<TopData<VersionDataResponse>, VersionDataEntity>() {
                    @Override
                    public VersionDataEntity call(
                            TopData<VersionDataResponse> versionDataResponseTopData) {
                        return versionDataResponseTopData.modelData.data;
                    }
                }).next(new EndAction<VersionDataEntity>() {
            @Override
            public void end(VersionDataEntity entity) {
                // A null entity, or needUpdate false, shows nothing.
                if (entity != null && entity.needUpdate) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("extra.need.update", true);
                    bundle.putBoolean("extra.need.force.update", entity.needForceUpdate);
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.title = CourierSDK.this.context
                            .getString(com.milavan.sdk.user.R.string.sdk_update_tips);
                    dialogModel.msg = entity.updateDescription;
                    dialogModel.PositiveButtonText = CourierSDK.this.context
                            .getString(com.milavan.sdk.user.R.string.sdk_update_sure);
                    dialogModel.NegativeButtonText = CourierSDK.this.context
                            .getString(com.milavan.sdk.user.R.string.sdk_update_cancel);
                    dialogModel.url = entity.downloadUrl;
                    dialogModel.extraData = bundle;
                    dialogModel.isDownload = true;
                    // The dialog appears only if Routers has been initialised.
                    Routers.showDialogIfInitialised(CourierSDK.this.context, dialogModel);
                }
            }
        }).onError(ApiHandler.defaultErrorListener()).flow();
    }

    /**
     * Sends the string from the native checkEnvironment only when its MD5 differs from the one
     * saved under appListKey, which includes the first run. Otherwise an empty string is sent. An
     * empty result is never hashed or saved. The hash is saved before the request runs, so a given
     * string goes out once whatever the response. securityRule stays null until an OK response
     * with data arrives.
     */
    public void requestSecurityRule() {

        String currentAppList = checkEnvironment(context);
        String currentAppListMd5;
        if(TextUtils.isEmpty(currentAppList)) {
            currentAppListMd5 ="";
        } else {
            currentAppListMd5 = MD5Util.encrypt(currentAppList);
        }
        String oldAppListMd5 = preferences().getString(APP_LIST_KEY, "");
        String appListParam ="";
        // Example: on first run the stored hash is empty and the current string is not, so the
        // full string is sent and its hash saved. On a later call with the same string the hashes
        // match and an empty parameter is sent.
        if(!TextUtils.isEmpty(currentAppListMd5) &&(TextUtils.isEmpty(oldAppListMd5) || !currentAppListMd5.equals(oldAppListMd5))) {
            appListParam = currentAppList;
            preferences().edit().putString(APP_LIST_KEY, currentAppListMd5).apply();
        }
        Work.make().sub(new PreventParam(appListParam).startAction())
                .sub(new EndAction<TopDataWrap<SecurityRuleResponse>>() {
                    @Override
                    public void end(TopDataWrap<SecurityRuleResponse> data) {
                        if (data.isDataOk()) {
                            securityRule = data.data.security_rule;
                        }
                    }
                }).flow();
    }

    /**
     * Each navigateTo method maps to a fixed router key and goes through checkAndNavigate, so
     * enterprise users always face the same binding checks.
     */
    @Override
    public void navigateToTakingOrder(Activity context) {
        checkAndNavigate(context, "taking_home");
    }

    @Override
    public void navigateToDeliveryOrder(Activity context) {

        checkAndNavigate(context, "delivery_home");
    }

    @Override
    public void navigateToDeliveryMap(Activity context) {
        checkAndNavigate(context, "delivery_map");
    }

    @Override
    public void navigateToWaitCollect(Activity context) {
        checkAndNavigate(context, "my_wallet");
    }

    @Override
    public void navigateToPage(Activity context, String urlKey) {
        checkAndNavigate(context, urlKey);
    }

    @Override
    public void navigateToCabinet(Activity context) {
        // The query on the key carries the checkDebt and from parameters into the route.
        String key = "cabinet_home?checkDebt=true&from=dispatch";

        checkAndNavigate(context, key);
    }

    /**
     * For enterprise users the key is remembered and routing happens only if checkPassed succeeds;
     * otherwise that check opens a binding screen. Other users are routed directly. The router
     * start time is recorded in both cases, even when routing is blocked.
     */
    public void checkAndNavigate(Activity context, String navigateUrlKey) {
        if (accountService().isHasEnterpriseUser()) {
            lastNavigateUrlKey = navigateUrlKey;
            if (checkPassed(context)) {
                Routers.startIfInitialised(context, navigateUrlKey);
            }
        } else {
            Routers.startIfInitialised(context, navigateUrlKey);
        }
        PerfTimes.instance.routerStart = System.currentTimeMillis();
    }

    /**
     * Returns false without opening a screen when not logged in. Otherwise it checks in order: a
     * missing phone on either the person or the default session user opens the change-phone
     * screen; a missing Alipay id, and then a missing identity card, each open alipay_bind. It
     * returns true only when all three are present.
     */
    private boolean checkPassed(Activity context) {
        boolean passed = false;
        if (accountService().isLogin()) {
            User personUser = accountService().userInfo("type_session_person");
            User enterUser = accountService().userInfo("type_session_default");
            if (((personUser != null && TextUtils.isEmpty(personUser.getPhone())) ||
                    (enterUser != null && TextUtils.isEmpty(enterUser.getPhone())))) {
                PermissionChecker.changePhone(context, false);
            } else if (Check.isEmpty(accountService.userInfo().getAlipayId())) {
                Phoenix.navigation(context, "alipay_bind").start();
            } else if (Check.isEmpty(accountService.userInfo().getIdentityCard())) {
                Phoenix.navigation(context, "alipay_bind").start();
            } else {
                passed = true;
            }
        }
        return passed;
    }

    /**
     * The result comes entirely from PermissionChecker.checkPermission on the activity.
     */
    public boolean checkCanGo(Activity activity, Map<String, String> annotation) {
        return PermissionChecker.checkPermission(activity);
    }

    private String getUrlByKey(Activity context, String urlKey) {
        String url = "";
        Intent intent = Phoenix.navigation(context, urlKey).getIntent();
        if (intent != null && intent.getData() != null) {
            String temp = intent.getData().toString();
            if (temp.startsWith("cp://weex?url=")) {
                try {
                    url = URLDecoder.decode(temp.replace("cp://weex?url=", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    /**
     * Retries the key that checkAndNavigate last remembered, or the initial home key if none has
     * been remembered yet.
     */
    public void checkAndNavigateContinue(Activity context) {
        checkAndNavigate(context, lastNavigateUrlKey);
    }

    @Override
    public void registerOrderChangeListener(OrderChangeListener orderChangeListener) {
        // Holds a single listener, so a later registration replaces the earlier one;
        // notifyOrderNumberChanged reads it.
        this.orderChangeListener = orderChangeListener;
    }

    @Override
    public void initOrderContact(OrderContactContract orderContactContract) {
        this.orderContactContract = orderContactContract;
    }

    /**
     * Wrapper that forwards IM unread counts to the main thread. It is volatile so the
     * double-checked creation below publishes it safely across threads.
     */
    private volatile UnreadCountChangeListener uiUnreadCountChangeListener;

    @Override
    public void navigateToConversationList(Activity activity) {
        // With no network, a toast is shown and no navigation happens.
        if (!NetUtil.isNetworkConnected(activity)) {
            Toasts.showShort(com.milavan.sdk.user.R.string.cn_im_network_error);
            return;
        }

        checkAndNavigate(activity, "my_conversation_list");
    }

    @Override
    public void navigateToConversation(Activity context, String linkUri, String mailNo, String address) {
        // An empty linkUri is logged and ignored.
        if (TextUtils.isEmpty(linkUri)) {
            Log.e("CourierSDK", "linkUri is empty");
            return;
        }

        if (!NetUtil.isNetworkConnected(context)) {
            Toasts.showShort(com.milavan.sdk.user.R.string.cn_im_network_error);
            return;
        }

        Uri uri = Uri.parse(linkUri);
        String key = "my_conversation?mailNo=" + Uri.encode(mailNo)
                + "&address=" + Uri.encode(address)
                + "&openSource=delivery"
                + "&namespace=delivery_list&"
                + uri.getEncodedQuery();
        checkAndNavigate(context, key);
    }

    @Override
    public void navigateToConversation(Activity activity, String linkUri, String senderName, String mailNo, String address) {
        if (TextUtils.isEmpty(linkUri)) {
            Log.e("CourierSDK", "linkUri is empty");
            return;
        }

        if (!NetUtil.isNetworkConnected(activity)) {
            Toasts.showShort(com.milavan.sdk.user.R.string.cn_im_network_error);
            return;
        }

        Uri uri = Uri.parse(linkUri);
        String key = "my_conversation?mailNo=" + Uri.encode(mailNo)
                + "&address=" + Uri.encode(address)
                + "&openSource=" + Uri.encode(senderName)
                + "&" + uri.getEncodedQuery();
        checkAndNavigate(activity, key);
    }

    @Override
    public void navigateToBatchMessageSend(final Activity activity, List<BatchSendModel> params) {
        final Map<String, String> map = new HashMap<>();
        List<String> phones = new ArrayList<>();

        // The map is keyed by the encrypted phone so decrypted results can be matched back through
        // getMobile(). A repeated phone keeps the last mailNo in the map but appears twice in the
        // request list. params must not be null.
        for (BatchSendModel model : params) {
            map.put(model.phone, model.mailNo);
            phones.add(model.phone);
        }

        Work.make().sub(new PhoneDecryptRequest(phones).startAction())
                .next(new Action<TopDataWrap<PhoneDecryptResponse>, PhoneDecryptResponse>() {
                    @Override
                    public PhoneDecryptResponse call(TopDataWrap<PhoneDecryptResponse> phoneDecryptResponseTopData) {
                        return phoneDecryptResponseTopData.data;
                    }
                }).next(new Action<PhoneDecryptResponse, List<DecryptMobileDto>>() {
            @Override
            public List<DecryptMobileDto> call(PhoneDecryptResponse phoneDecryptResponse) {
                return phoneDecryptResponse.getDecrypt_mobile_list();
            }
        }).next(new ProcessAction<List<DecryptMobileDto>>() {
            @Override
            public void process(List<DecryptMobileDto> data) {
                JSONArray list = new JSONArray();
                // Each item becomes {phone: decrypted number, mail_no: mail number}; an encrypted
                // number that is not in the map gives a null mail_no.
                for (DecryptMobileDto item : data) {
                    JSONObject object = new JSONObject();
                    object.put("phone", item.getDecrypt_mobile());
                    object.put("mail_no", map.get(item.getMobile()));
                    list.add(object);
                }

                // Written before the ui step navigates, so the page finds the list when it opens.
                PreferencesUtils.putString("group_phone_list", list.toJSONString());
            }
        }).ui(new EndAction<List<DecryptMobileDto>>() {
            @Override
            public void end(List<DecryptMobileDto> data) {
                checkAndNavigate(activity, "delivery_group_mail_confirm?nativePassKey=group_phone_list&source=dispatch");
            }
        }).onError(ApiHandler.defaultErrorListener()).cancelWhen(ApiHandler.defaultCancelable(activity)).flow();
    }

    @Override
    public void navigateToScanMailNo(Activity activity) {
        checkAndNavigate(activity, "delivery_group_mail_scan");
    }

    @Override
    public void makePhoneCall(final Activity activity, String encryptMobile) {
        if (accountService.userInfo().isDeviceFrozen()) {
            Phoenix.navigation(activity, "device_check").start();
        } else if (Check.isEmpty(accountService.userInfo().getPhone())) {
            Phoenix.navigation(activity, "mobile_bind")
                    .appendQueryParameter("mobile_change", "NO")
                    .thenExtra()
                    .putBoolean("mobile_change", false)
                    .start();
        } else if (Check.isEmpty(accountService.userInfo().getAlipayId())) {
            Phoenix.navigation(activity, "alipay_bind").start();
        } else if (Check.isEmpty(accountService.userInfo().getIdentityCard())) {
            Phoenix.navigation(activity, "alipay_bind").start();
        } else {
            // Local decryption is tried first. An empty result is turned into an exception so it
            // takes the same catch path as a decryption failure, and the server is asked instead.
            try {
                CipherBox cipherBox = new CipherBox(activity.getApplicationContext());
                String decryptMobile = cipherBox.cbc_decrypt(encryptMobile);
                if (!TextUtils.isEmpty(decryptMobile)) {
                    startToPhoneCall(activity, decryptMobile);
                } else {
                    throw new IllegalArgumentException("本地解密result is null");
                }
            } catch (Throwable throwable) {
                // 本地解密失败时走服务端解密
                Work.make().sub(
                        new PhoneDecryptRequest(encryptMobile, "dispatch").startAction()
                ).next(new Action<TopDataWrap<PhoneDecryptResponse>, PhoneDecryptResponse>() {
                    @Override
                    public PhoneDecryptResponse call(TopDataWrap<PhoneDecryptResponse> phoneDecryptResponseTopData) {
                        return phoneDecryptResponseTopData.data;
                    }
                }).next(new Action<PhoneDecryptResponse, String>() {
                    @Override
                    public String call(PhoneDecryptResponse phoneDecryptResponse) {
                        // Takes the first decrypted entry, because this request carries a single
                        // number.
                        return phoneDecryptResponse.getDecrypt_mobile_list().get(0).getDecrypt_mobile();
                    }
                }).ui(new EndAction<String>() {
                    @Override
                    public void end(String decryptMobile) {
                        startToPhoneCall(activity, decryptMobile);
                    }
                }).onError(ApiHandler.defaultErrorListener())
                        .cancelWhen(ApiHandler.defaultCancelable(activity))
                        .flow();
            }
        }
    }

    /**
     * ACTION_CALL dials directly and needs the CALL_PHONE permission; without it, startActivity
     * throws SecurityException.
     */
    private void startToPhoneCall(Activity activity, String decryptMobile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + decryptMobile));
        activity.startActivity(intent);
    }

    @Override
    public void registerMessageUnreadCountChangeListener(final UnreadCountChangeListener listener) {
        if (!IMServiceEngine.isInitSuccess()) {
            CNLog.e("CN_IM_INIT", "IMService engine init success");
            Toasts.showShort(com.milavan.sdk.user.R.string.cn_im_init_error);
            return;
        }

        ConversationService service = IMServiceEngine.getInstance().getConversationService();
        final Handler handler = new Handler(Looper.getMainLooper());

        // The wrapper is built once and captures the listener from that first call. Later calls
        // register the same wrapper again, so a new listener takes effect only after
        // unregisterMessageUnreadCountChangeListener clears the field.
        if (uiUnreadCountChangeListener == null) {
            synchronized (CourierSDK.class) {
                if (uiUnreadCountChangeListener == null) {
                    uiUnreadCountChangeListener = new UnreadCountChangeListener() {
                        @Override
                        public void onChange(final boolean init, final int unreadCount) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onChange(init, unreadCount);
                                }
                            });
                        }
                    };
                }
            }
        }

        service.registerUnreadCountListener(uiUnreadCountChangeListener);
    }


    @Override
    public void unregisterMessageUnreadCountChangeListener() {
        if (!IMServiceEngine.isInitSuccess()) {
            CNLog.e("CN_IM_INIT", "IMService engine init success");
            return;
        }
        ConversationService service = IMServiceEngine.getInstance().getConversationService();
        service.unregisterUnreadCountListener();
        // Clearing the field lets the next registration build a wrapper around its new listener.
        uiUnreadCountChangeListener = null;
    }

    @Override
    public boolean checkPrintContext(Activity context, String urlKey) {
        return checkPassed(context);
    }

    @Override
    public void unRegisterOrderChangeListener() {
        this.orderChangeListener = null;
    }

    public OrderContactContract getOrderContactContract() {
        return orderContactContract;
    }

    // 注销
    @Override
    public void logout() {
        // Logs out of the account first. The time receiver is then unregistered from the
        // application context so server time stops resyncing, and the message center is destroyed.
        if (accountService != null) {
            accountService.logout();
        }
        if (m_timeChangedReceiver != null) {
            context.unregisterReceiver(m_timeChangedReceiver);
            m_timeChangedReceiver = null;
        }
        MessageCenterManager.destroy();
    }

    @Override
    public boolean isLogin() {
        // Requires an init method to have created accountService.
        return accountService.isLogin();
    }

    @Override
    public boolean isKuaidiLogin() {
        // True only when the user is logged in and a session of type type_session_kuaidi exists.
        return accountService.isLogin() && accountService.session("type_session_kuaidi") != null;
    }

    @Override
    public void navigateToKuaidi(Activity activity,final String routerKey) {
        CNLog.d("navigateToKuaidi :" + routerKey);
        String key = routerKey;
        if (TextUtils.isEmpty(routerKey)) {
            CNLog.e("navigateToKuaidi :router key为空");
            toast("router key为空");
            return;
        }

        Session session = com.milavan.login.LoginManager.instance().getSession();
        if (!isLogin() || session == null) {
            CNLog.e("navigateToKuaidi :您还没有登录");
            toast("您还没有登录");
            return;
        }

        EmployeeLoginResponse.EnterpriseSessionWrap sessionWrap = session.getKuaidiAccount();
        if (accountService().session("type_session_kuaidi") == null) {
            String errorCode = "-1";
            String errorMsg = "登录异常，未知错误";
            if (sessionWrap != null && !sessionWrap.success) {
                if (!TextUtils.isEmpty(sessionWrap.error_code)) {
                    errorCode = sessionWrap.error_code;
                }
                if (!TextUtils.isEmpty(sessionWrap.error_message)) {
                    errorMsg = sessionWrap.error_message;
                }
            }
            // Example: key k with no wrap gives k?error_code=-1&error_message= followed by the
            // encoded default text. The key must have no query of its own, because ? is appended
            // directly.
            key += "?error_code=" + errorCode + "&error_message=" + Uri.encode(errorMsg);
        }
        CNLog.e("navigateToKuaidi :jumpto "+key);
        Phoenix.navigation(activity,key).start();
        CNLog.e("navigateToKuaidi :jumpto end");
    }

    /**
     * Registers the scanLogin Weex action and initialises LoginManager with the shared HTTP
     * engine, the app version and a storage backed by blackBoxes. httpEngine must already exist,
     * so this runs after initSDKWithEnv.
     */
    private void initLoginSDK() {
        WeexManager.registAction("scanLogin", new CNCDispatcher.Action() {
            @Override
            public void handle(Context context, String content) {
                LoginManager.instance().scanAuth(context, content);
            }
        });
        LoginManager.instance().initSDK(context,
                this.httpEngine,
                this.getAppVersion(),
                null,
                new ISecurityStorage() {

                    @Override
                    public boolean persistString(Context context, String key, String value) {
                        // A non-zero return from daynamicPutString counts as success. blackBoxes
                        // is read at call time, so setBlackBoxes must be called before the login
                        // storage is used.
                        return CourierSDK.this.blackBoxes.daynamicPutString(key, value) != 0;
                    }

                    @Override
                    public String getString(Context context, String key) {
                        return CourierSDK.this.blackBoxes.daynamicGetString(key);
                    }
                },
                this.isDebug());
    }

    /**
     * Shared init sequence, in which order matters. The application context is stored first
     * because initCNLog reads it. On a first init, changeEnv runs before dataKeeper exists, so the
     * env is not stored, and initSDKWithEnv later replaces sdkEnv with any env already stored.
     * Base components come before initSDKWithEnv, which reads dataKeeper, and the HTTP engine
     * exists before initLoginSDK runs. Returns true.
     */
    protected boolean initSDKInternal(Context mContext, SDKEnv env, @NonNull AppKeySupplier appKeySupplier) {
        // A null supplier fails here, before any state changes.
        Preconditions.checkNotNull(appKeySupplier);
        this.context = mContext.getApplicationContext();
        initCNLog();

        if (this.debug) {
        }

        changeEnv(env);

        CompatFacade.init2or3RDSDK(mContext, this.sdkEnv);

        // Read once here; the signature and the HTTP engine are both built from this value.
        this.appKey = appKeySupplier.get();
        // Created only on the first init, so a later init with a different app key keeps the first
        // signature.
        if (signature == null) {
            signature = new BlackBoxSignature(mContext, this.appKey);
        }

        if (this.debug) {
            AppMonitor.setSampling(10000);
        }

        if (IS_CRASH_INIT) {
            CrashReporter.initCrashReporter();
            CNLog.i(TAG, "CrashReporter.initCrashReporter");
        }

        if (IS_UT_INIT) {
            initUsertrack();
        }

        initCNVoice();

        WeexManager.init(mContext, isDebug()); // 初始化 weex

        initNebula();

        initSDKBaseComponent(mContext, this.appKey);
        initSDKWithEnv(mContext);
        // Built with the SDK version, then told to initialise and load its cache before login
        // init.
        routerPresenter = new RouterPresenter(mContext, getSdkVersion());
        routerPresenter.initAndLoadCache();

        initLoginSDK();

        Toasts.register(mContext, Gravity.CENTER);

        if (!isSimpleMode()) {
            ACCSPushManager.initialize(mContext);
            ConfigManager.initConfigCenter();

            // On devices below Android M (API 23), the phone name and number from resources are
            // added to the contacts.
            if (Environment.getDeviceSDK() < Build.VERSION_CODES.M) {
                PhoneCallUtils.addContact(CourierSDK.this.context, context.getString(com.milavan.sdk.user.R.string.cn_milavan_phone_name), context.getString(com.milavan.sdk.user.R.string.cn_milavan_phone_number));
            }

            initBluetoothPrinter();
            initWindvane();
            IMInitialization.initIMEngine(mContext, this.sdkEnv);
        }
        return true;
    }

    /**
     * Registers each supported printer model name with a factory and an integer that is passed
     * through to BluetoothPrinterManager; models that share a factory class share the same
     * integer.
     */
    private void initBluetoothPrinter() {
        //注册打印机
        BluetoothPrinterManager.getInstance().
                registerPrinter("QR-386", new QRPrinterFactory(context, "QR-386"), 3);
        BluetoothPrinterManager.getInstance().
                registerPrinter("QR380", new QRPrinterFactory(context, "QR380"), 3);
        BluetoothPrinterManager.getInstance().
                registerPrinter("HM-A300", new HprtFactory(), 2);
        BluetoothPrinterManager.getInstance().
                registerPrinter("HM-A330", new HprtFactory(), 2);
        BluetoothPrinterManager.getInstance().
                registerPrinter("HM-A318", new HprtFactory(), 2);
        BluetoothPrinterManager.getInstance().
                registerPrinter("HM-A320", new HprtFactory(), 2);
        BluetoothPrinterManager.getInstance().
                registerPrinter("HM-A360", new HprtFactory(), 2);
        BluetoothPrinterManager.getInstance().
                registerPrinter("HM-A350", new HprtFactory(), 2);
        BluetoothPrinterManager.getInstance().
                registerPrinter("JLP352", new JqPrinterFactory(), 1);
        BluetoothPrinterManager.getInstance().
                registerPrinter("WYH888", new JqPrinterFactory(), 1);
        BluetoothPrinterManager.getInstance().
                registerPrinter("ZTO588", new ZicoxPrinterFactory(), 4);
        BluetoothPrinterManager.getInstance().
                registerPrinter("XT423", new ZicoxPrinterFactory(), 4);
    }

    /**
     * Time-change receiver that initTimeListener registers on the application context and logout
     * removes; null while unregistered.
     */
    private BroadcastReceiver m_timeChangedReceiver = null;

    private void initTimeListener() {
        // 重复同步时先注销旧的监听，避免重复注册
        if (m_timeChangedReceiver != null) {
            context.unregisterReceiver(m_timeChangedReceiver);
            m_timeChangedReceiver = null;
        }
        // Intent.ACTION_TIME_CHANGED has the action string android.intent.action.TIME_SET, which
        // is why that literal is compared here. ACTION_TIME_TICK is in the filter but falls
        // through without triggering a sync.
        m_timeChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("android.intent.action.TIME_SET")
                        || action.equals("android.intent.action.TIMEZONE_CHANGED")) {

                    // Each resync ends in initTimeListener, which replaces this receiver with a
                    // new one.
                    syncServerTime();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        context.registerReceiver(m_timeChangedReceiver, filter);
    }

    /**
     * Logcat output is turned off right after init, so CNLog messages do not reach logcat by
     * default.
     */
    private void initCNLog() {
        CNLog.init(getApplicationContext(), TAG);
        CNLog.logcatPrinter.setEnable(false);
    }

    /**
     * Each component is created only while still null, so repeated init calls keep the first
     * instances and the context they were built with.
     */
    private void initSDKBaseComponent(Context mContext, String mAppKey) {
        if (sdkExecutor == null) {
            sdkExecutor = new SmartExecutor(5, 100);
        }

        if (liteOrm == null) {
            liteOrm = LiteOrm.newSingleInstance(mContext, "courier_data.db");
            liteOrm.setDebugged(debug);
        }
        if (dataKeeper == null) {
            dataKeeper = new DataKeeper(mContext, "courier_data_keeper");
        }

        if (toastor == null) {
            toastor = new Toastor(mContext);
        }
        if (accountService == null) {
            accountService = new BaseAccountService(mContext);
            Log.i(TAG,
                    "---------------- Process "
                            + " pid: " + android.os.Process.myPid() + "  uid: " + android.os.Process.myUid() + "  tid: "
                            + android.os.Process.myTid() + "  CourierSDK.instance: " + CourierSDK.instance());
        }

        // 初始化图片缓存
        if (RequestManager.getRequestQueueNoThrowable() == null) {
            // The image cache is set up only once, guarded by the request queue not existing yet;
            // its memory size comes from getMemCacheSize.
            RequestManager.init(mContext);
            ImageCacheManager.getInstance().init(this.context, this.context.getPackageCodePath(),
                    getMemCacheSize(), DISK_IMAGECACHE_SIZE,
                    DISK_IMAGECACHE_COMPRESS_FORMAT, DISK_IMAGECACHE_QUALITY,
                    ImageCacheManager.CacheType.DISK);
            Log.i(TAG, "RequestManager queue: " + RequestManager.getRequestQueue());
            Log.i(TAG, "ImageCacheManager instance: " + ImageCacheManager.getInstance());
        }
    }

    /**
     * Restores an env stored by an earlier changeEnv, which overrides the env passed to this init.
     * The HTTP engine is created once, with POST as default, debug taken from the SDK flag, the
     * API base URL and a signer that delegates to getSignByParams; later calls refresh only its
     * app key and base URL.
     */
    private void initSDKWithEnv(Context mContext) {
        SDKEnv preEnv = (SDKEnv) dataKeeper.get("sdk_env");
        if (preEnv != null) {
            sdkEnv = preEnv;
        }
        if (httpEngine == null) {
            httpEngine = new HttpEngine(mContext, getAppKey());
            httpEngine.httpConfig().setDefaultHttpMethod(HttpMethods.Post)
                    .setDebugged(this.debug)
                    .setBaseUrl(CNApis.getApiUrl());
            httpEngine.setTopSign(new ITopSign() {
                @Override
                public String sign(TreeMap<String, String> params) {
                    return CourierSDK.this.getSignByParams(params);
                }
            });
        } else {
            httpEngine.setAppKey(getAppKey()).httpConfig().
                    setBaseUrl(CNApis.getApiUrl());
        }
    }

    // 获取登录信息
    public AccountService accountService() {
        return accountService;
    }

    /**
     * Null in simple mode; otherwise the last location that Locus has recorded.
     */
    public SimpleLocation getLatestLocation() {
        return isSimpleMode() ? null : Locus.getLastLocation(context);
    }

    public void getCurrentLocation(OnLocationListener listener) {
        // Requests a single location fix; Locus delivers the result to the listener.
        Locus.requestOnceLocation(context, listener);
    }

    public String getAppKey() {
        // Logs a hint when the key is null but still returns null, so callers must handle that
        // case.
        if (appKey==null) {
            Log.e("CourierSDK", "AppKey 获取失败，如果您是 CP 方，请检查当前 APK 是否是 release 包，因为小件员 SDK 目前只支持在 release 包环境才能获取到 AppKey.");
        }
        return appKey;
    }

    /**
     * One eighth of the heap limit, capped at MEMO_IMAGECACHE_SIZE. Example: a 256 MiB limit gives
     * 32 MiB, which is capped to 10 MiB; a 64 MiB limit gives 8 MiB, which is kept. Math.min stops
     * the long from overflowing in the int cast.
     */
    private int getMemCacheSize() {
        final int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int mem = maxMemory / 8;
        if (mem >= MEMO_IMAGECACHE_SIZE) {
            mem = MEMO_IMAGECACHE_SIZE;
        }
        return mem;
    }

    /**
     * Private preferences file named after the package; it holds the SMS template cache keys and
     * the app-list hash used by requestSecurityRule.
     */
    public SharedPreferences preferences() {
        return context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    public RequestQueue requestQueue() {
        return RequestManager.getRequestQueue();
    }

    /**
     * These three methods go through LocalBroadcastManager, so only receivers in this process see
     * the broadcasts, and unregisterReceiver here does not undo a context.registerReceiver.
     */
    public void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Casts the stored context to Application, which holds because initSDKInternal stores
     * getApplicationContext(). The host courier app reports its own version and app key; other
     * hosts report the SDK version and the common key.
     */
    private void initUsertrack() {
        UTAnalytics.getInstance().setAppApplicationInstance((Application) context, new IUTApplication() {
            @Override
            public String getUTAppVersion() {
                return isCourierAPP ? getAppVersion() : getSdkVersion();
            }

            @Override
            public String getUTChannel() {
                return getChannel();
            }

            @Override
            public IUTRequestAuthentication getUTRequestAuthInstance() {
                String wdmKey;
                if (isCourierAPP) {
                    wdmKey = CourierSDK.this.appKey;
                } else {
                    wdmKey = CourierSDK.this.getSDKCommonAppkey();
                }

                // is2RD() compares two different literals and returns false, so the third-party
                // authentication class is used.
                return CourierSDK.this.is2RD()
                        ? new UTSecuritySDKRequestAuthentication(wdmKey)
                        : new UTSecurityThridRequestAuthentication(wdmKey, "YOUR_AUTH_CODE");
            }

            @Override
            public boolean isUTLogEnable() {
                return debug;
            }

            @Override
            public boolean isAliyunOsSystem() {
                return false;
            }

            @Override
            public IUTCrashCaughtListner getUTCrashCraughtListener() {
                return null;
            }

            @Override
            public boolean isUTCrashHandlerDisable() {
                // Turns off UT's own crash handler, and no crash listener is supplied.
                return true;
            }
        });
    }

    /**
     * WindVane is always set to ONLINE, whatever sdkEnv is, and the channel serves as both ttid
     * and app tag. The two custom plugins are registered under their JS names before the Mtop
     * plugin register runs.
     */
    public void initWindvane() {
        EnvEnum env = EnvEnum.ONLINE;
        WindVaneSDK.setEnvMode(env);

        WVAppParams appParams = new WVAppParams();
        appParams.imei = PhoneInfo.getImei(context);
        appParams.imsi = PhoneInfo.getImsi(context);
        appParams.appKey = getAppKey();
        appParams.ttid = getChannel();
        appParams.appTag = getChannel();
        appParams.appVersion = this.getAppVersion();

        WindVaneSDK.init(context, appParams);

        WVJsBridge.getInstance().init();
        WVAPI.setup();

        WVPluginManager.registerPlugin("WVRequest", WVRequest.class, true);
        WVPluginManager.registerPlugin("cncNavigation", PushUrlRequest.class, true);

        MtopWVPluginRegister.register();
    }

    /**
     * Reports only the login state, so it is false before login even after init.
     */
    public boolean hasInitFinished() {
        return accountService().isLogin();
    }

    public void setConfigData(ConfigData configData) {
        this.configData = configData;
    }

    /**
     * Prefers the JSON stored under config_data. If that parses to null or throws, it falls back
     * to the value given to setConfigData, which may also be null.
     */
    public ConfigData getConfigData() {
        String string = PreferencesUtils.getString("config_data", "");
        ConfigData configData = null;
        try {
            configData = JSON.parseObject(string, ConfigData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (configData == null) {
            configData = this.configData;
        }

        return configData;
    }

    /**
     * Serves as the HTTP engine's signer; signature exists only after initSDKInternal has run.
     */
    public String getSignByParams(TreeMap<String, String> params) {
        return signature.sign(params);
    }

    public boolean isCourierAPP() {
        return isCourierAPP;
    }

    public boolean isDebangAPP() {
        return isDebangAPP;
    }

    public IAppMessager getAppMessager() {
        return this.mAppMessager;
    }

    /**
     * Implemented in the native library loaded by the static block; requestSecurityRule sends its
     * result.
     */
    private native String checkEnvironment(Context context);

    /**
     * An empty cpCode becomes UNKNOWN. For k_bsht in any letter case, _ and the current appKey are
     * appended. Example: k_bsht with appKey 123 gives k_bsht_123, and ABC gives ABC.
     */
    public void setChannel(String cpCode) {
        if (TextUtils.isEmpty(cpCode)) {
            this.channel = "UNKNOWN";
        } else {
            this.channel = cpCode;
        }
        if ("k_bsht".equalsIgnoreCase(cpCode)) {
            // channel修改为 k_bsht_appKey
            this.channel = this.channel + "_" + appKey;
        }
    }

    /**
     * A null env is ignored. The value is stored in dataKeeper only once dataKeeper exists, so a
     * call made after init persists and initSDKWithEnv restores it on the next init.
     */
    public void changeEnv(SDKEnv env) {
        if (env != null) {
            this.sdkEnv = env;
            if (dataKeeper != null) {
                dataKeeper.put("sdk_env", env);
            }
        }
    }

    public SmartExecutor getSdkExecutor() {
        return sdkExecutor;
    }

    /**
     * Does nothing when no listener is registered.
     */
    public void notifyOrderNumberChanged(int number) {
        if (orderChangeListener != null) {
            orderChangeListener.onDeliveryOrderNumberChange(number);
        }
    }

    public HttpEngine getHttpEngine() {
        return httpEngine;
    }

    /**
     * toastor exists only after init.
     */
    public void toast(String message) {
        toastor.showSingleLongToast(message);
    }

    public boolean isDebug() {
        return this.debug;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Falls back to sdkVersion when the package info cannot be read.
     */
    public String getAppVersion() {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                return packageInfo.versionName;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sdkVersion;
    }

    public String getChannel() {
        return channel;
    }

    public SDKEnv getSdkEnv() {
        Log.i(TAG, "SDK ---------> sdkEnv:" + this.sdkEnv);
        return this.sdkEnv;
    }

    /**
     * Starts Nebula on the application and registers the two H5 plugins. It appends the package
     * name and app version to the H5 user agent, and hooks the base activity's onResume and
     * onDestroy to track the top activity.
     */
    private void initNebula() {
        NebulaUtil.initNebula(context);
        H5GlobalApplication.setApplication((Application) context);
        NebulaUtil.registerPlugin(new H5EventPlugin());
        NebulaUtil.registerPlugin(new H5JsApiPlugin());

        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        if (h5Service != null) {
            h5Service.getProviderManager().setProvider(H5UaProvider.class.getName(), new H5UaProvider() {

                @Override
                public String getUa(String defaultUa) {
                    // Example: default ua X, package p and version 1.0 give X, a fixed product
                    // tag, p and 1.0, separated by spaces.
                    String userAgent = defaultUa + " " + "BaoGuoXia Android " + context.getPackageName() + " " + getAppVersion();
                    return userAgent;
                }
            });
        }

        //拦截
        FrameworkPointCutManager.getInstance().registerPointCutAdvice("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()", new Advice() {
            @Override
            public void onCallBefore(String methodName, Object target, Object[] args) {
            }

            @Override
            public Pair<Boolean, Object> onCallAround(String methodName, Object target, Object[] args) {
                return null;
            }

            @Override
            public void onCallAfter(String methodName, Object target, Object[] args) {
            }

            @Override
            public void onExecutionBefore(String methodName, Object target, Object[] args) {
            }

            @Override
            public Pair<Boolean, Object> onExecutionAround(String methodName, Object target, Object[] args) {
                return null;
            }

            @Override
            public void onExecutionAfter(String methodName, Object target, Object[] args) {
                // After each onResume, the resumed activity becomes the top activity.
                setCurrentTopActivity((Activity) target);
            }
        });

        FrameworkPointCutManager.getInstance().registerPointCutAdvice("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onDestroy()", new Advice() {
            @Override
            public void onCallBefore(String methodName, Object target, Object[] args) {
            }


            @Override
            public Pair<Boolean, Object> onCallAround(String methodName, Object target, Object[] args) {
                return null;
            }

            @Override
            public void onCallAfter(String methodName, Object target, Object[] args) {
            }

            @Override
            public void onExecutionBefore(String methodName, Object target, Object[] args) {
            }


            @Override
            public Pair<Boolean, Object> onExecutionAround(String methodName, Object target, Object[] args) {
                return null;
            }

            @Override
            public void onExecutionAfter(String methodName, Object target, Object[] args) {
                // Cleared only if the destroyed activity is still the recorded one, so an earlier
                // activity's destroy does not undo a later activity's resume.
                if (target == currentTopActivity) {
                    setCurrentTopActivity(null);
                }
            }
        });
    }

    // Activity缓存
    public synchronized void activityPush(Activity activity) {
        activityList.add(activity);
    }

    // 删除activity缓存
    public synchronized void activityPop(Activity activity) {
        activityList.remove(activity);
    }

    public synchronized void finishActivityAll() {
        // Finishes each tracked activity, then empties the list.
        for (Activity act : activityList) {
            act.finish();
        }
        activityList.clear();
    }

    public synchronized void clearActivityList() {
        // Drops the references without finishing the activities.
        activityList.clear();
    }

    public String getSecurityRule() {
        return securityRule;
    }

    public SDKType getSdkType() {
        return sdkType;
    }

    public H5Service getH5Service() {
        return NebulaUtil.getH5Service();
    }

    public RouterPresenter getRouterPresenter() {
        return routerPresenter;
    }

    public long getCurrentTimeMillis() {
        // Raw local clock; add getDeviation() to estimate the server time.
        return System.currentTimeMillis();
    }

    public long getDeviation() {
        return deviation;
    }

    public IBlackBoxes getBlackBoxes() {
        return blackBoxes;
    }

    public CourierSDK setBlackBoxes(IBlackBoxes blackBoxes) {
        // Returns this for chaining; the login storage built in initLoginSDK reads this field
        // whenever it is used.
        this.blackBoxes = blackBoxes;
        return this;
    }

    public AppKeySupplier getAppKeySupplier() {
        return appKeySupplier;
    }

    public boolean is2RD() {
        return "3rd".equals("2rd");
    }

    private Activity currentTopActivity;

    static {
        // Loads the native library behind checkEnvironment when the class is first loaded, so a
        // missing library makes class initialisation fail.
        System.loadLibrary("milavan-security");
    }

    private void initCNVoice() {
        //NlsClient初始化
        NlsClient.configure(getApplicationContext());
    }

    public String getSDKCommonAppkey() {
        return "YOUR_SDK_COMMON_APP_KEY";
    }

    private void setUTChannel(String channel) {
        // Sets the UT channel by reflection on the private _setChannel. An empty channel is
        // skipped, and any reflection failure is printed and ignored, which leaves the old channel
        // in place.
        try {
            if (!TextUtils.isEmpty(channel)) {
                Method _setChannel = UTAnalytics.class.getDeclaredMethod("_setChannel", String.class);
                _setChannel.setAccessible(true);
                _setChannel.invoke(UTAnalytics.getInstance(), channel);
                CNLog.i(TAG, "UT channel --------> " + channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getCurrentTopActivity() {
        return currentTopActivity;
    }

    public void setCurrentTopActivity(Activity currentTopActivity) {
        // Written by the Nebula activity hooks; other callers may also set it.
        this.currentTopActivity = currentTopActivity;
    }
}
