/*
 * Hosts a hybrid page rendered by a CNHybridController inside a container view, and turns Android
 * lifecycle, input and broadcast events into events sent to that page. onCreate runs init, which
 * looks up the container, derives the page name, mapped script url and options from mParamMap,
 * renders, and then registers the push listener and broadcast receiver that onDestroy removes
 * again. The controller's view is placed in the container in onViewCreated. After the first
 * successful render, onStart sends an appear event, and onStop sends a disappear event. On resume
 * it applies any pending pop target or result, runs the security check for one page and records
 * itself as the current top activity, while PerfTimes collects timestamps across these callbacks.
 */
package com.milavan.sdk.common.weex.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.one.hybrid.base.CNHybridController;
import com.milavan.one.hybrid.common.model.GlobalKeyboardListen;
import com.milavan.one.hybrid.common.model.KeyEventModel;
import com.milavan.one.hybrid.common.model.KeyboardListen;
import com.milavan.one.hybrid.common.utils.NebulaUtil;
import com.milavan.phoenix.IntentReceiver;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.ut.UTPageConfig;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.RLog;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.common.weex.model.CNWXPopParameter;
import com.milavan.sdk.common.weex.model.WXJSExceptionInfo;
import com.milavan.sdk.router.Otto;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.messagebox.MessageCenterManager;
import com.milavan.sdk.user.push.ACCSPushManager;
import com.milavan.sdk.user.push.IACCSListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class WXContainerActivity extends CourierHybridActivity {
    /**
     * Holds the path returned by mapJsPath, not the raw page url; renderPage, the security check
     * in onResume and the debug refresh all read this value.
     */
    protected String url = "";
    protected String title = "";

    /**
     * When true, onKeyDown does not call back() for the back key; it is set from the
     * "interceptBack" parameter and reset to false after a render exception.
     */
    protected boolean interceptBack = false;

    protected ViewGroup mContainer;
    private String pageName = "";

    static {
        // Loads the native library that provides checkCheating and checkCheating2; the static
        // block runs before any instance can call them.
        System.loadLibrary("milavan-security");
    }

    /**
     * Ref that the appear and disappear events are sent to.
     */
    public static final String WEEX_SDK_ROOT_REF = "_root";
    private static final String TAG = "WXContainerActivity";
    private static final String PREFIX_FILE = "file://";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These timestamps enclose super.onCreate and init, so the measured span includes the base
        // class setup and the first renderPage call.
        PerfTimes.instance.onCreateStart = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Pan is the default mode; initData replaces it with resize when the "softInput" parameter
        // is "resize".
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // This runs after super.onCreate, whose layout must already contain the container that
        // initView looks up.
        init();
        PerfTimes.instance.onCreateEnd = System.currentTimeMillis();
    }

    private void init() {
        // The order matters: initData reads mContainer's parent in resize mode, renderPage needs
        // the url that initData sets, and the listeners are registered last.
        initView();
        initData();
        renderPage();
        initEvent();
    }

    private void initData() {
        // pageName is later passed to the page-show statistic in onResume.
        pageName = UTPageConfig.getRouterKeyByUrl(mPageUrl);
        url = CourierSDK.instance().getRouterPresenter().mapJsPath(this, mPageUrl);
        initSessionType();

        if (mParamMap != null) {
            // Only the exact value "resize" changes the mode and installs the layout listener; any
            // other value keeps pan.
            String softInput = mParamMap.get("softInput");
            if (softInput != null) {
                if (softInput.equals("resize")) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    onLayoutChangeListener = new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                int oldTop, int oldRight, int oldBottom) {
                            // 布局底部上移，视为软键盘弹出
                            if (bottom < oldBottom) {
                                // Sent through LocalBroadcastManager, so only receivers in this
                                // process get it; a layout that grows back sends nothing.
                                Intent intent = new Intent("softKeyboardShow");
                                LocalBroadcastManager.getInstance(WXContainerActivity.this).sendBroadcast(intent);
                            }
                        }
                    };
                    // The listener goes on the container's parent, the same view that onDestroy
                    // detaches it from.
                    ViewGroup rootView = (ViewGroup) mContainer.getParent();
                    rootView.addOnLayoutChangeListener(onLayoutChangeListener);
                }
            }
            if (mParamMap.containsKey("interceptBack")) {
                String interceptBackParam = mParamMap.get("interceptBack");
                // parseBoolean returns true only for "true" in any letter case; any other text, or
                // a null value stored under the key, gives false.
                this.interceptBack = Boolean.parseBoolean(interceptBackParam);
            }
        }

        // An empty url only shows a toast; init still goes on to call renderPage.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, getResources().getString(R.string.cn_weex_empty_url), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Non-null only in resize mode, and onDestroy uses that to decide whether to detach it.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener;

    protected final void setContainer(ViewGroup container) {
        mContainer = container;
    }

    public final ViewGroup getContainer() {
        return mContainer;
    }

    private native boolean checkCheating(String rule);

    private native boolean checkCheating2(String rule);

    /**
     * Uses checkCheating below API 21 and checkCheating2 from API 21 up; a null or empty rule
     * skips both, so no dialog is shown.
     */
    public void checkSecurityContext() {
        boolean cheat = false;
        String rule = CourierSDK.instance().getSecurityRule();
        if (!TextUtils.isEmpty(rule)) {
            if (Build.VERSION.SDK_INT < 21) {
                cheat = checkCheating(rule);
            } else {
                cheat = checkCheating2(rule);
            }
        }
        if (cheat) {
            showSecurityWarningDialog();
        }

    }

    private void showSecurityWarningDialog() {
        // The dialog cannot be cancelled, so confirming, which dismisses it and finishes the
        // activity, is the only way to close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(WXContainerActivity.this);
        builder.setTitle(R.string.cn_warning)
                .setMessage(R.string.cn_security_warning)
                .setPositiveButton(R.string.cn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The base class handles the key first and its result is returned unchanged; for the back
        // key, back() runs in addition unless interceptBack is set.
        boolean handled = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK && !interceptBack) {
            back();
        }
        return handled;
    }

    private void back() {
        dismissLoadingProgress();
        // A non-blank "backpage" parameter opens that page before finishing; without it the
        // activity just finishes.
        if (mParamMap != null && StringUtil.isNotBlank(mParamMap.get("backpage"))) {
            Phoenix.navigation(this, mParamMap.get("backpage"))
                    .ifIntentNonNullSendTo(new IntentReceiver() {
                        @Override
                        public void onReceived(@NonNull Intent intent) {
                            // CLEAR_TOP makes Android close the activities above the target if the
                            // target is already in the task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
        }
        finish();
    }

    /**
     * 透传可能为null的字段，作为单独的方法处理
     *
     * @param uri          uri
     * @param key          key
     * @param defaultValue defaultValue
     * @return value
     */
    @NonNull
    private String getQueryParameter(Uri uri, String key, String defaultValue) {
        // Returns defaultValue for a null uri or a missing key; for example "?a=1" with key "url"
        // gives "", while "?url=" gives the empty string the uri holds.
        String realValue = defaultValue;
        if (uri == null) {
            Log.e(TAG, "[getQueryParameter] uri is null.");
        } else {
            realValue = uri.getQueryParameter(key);
            if (realValue == null) {
                realValue = defaultValue;
            }
        }
        return realValue;
    }

    /**
     * 从Intent中获取url参数
     *
     * @return url
     */
    private String getUrlFromIntent() {
        // Reads "url" from the intent's data uri, which is separate from mPageUrl.
        Uri uri = getIntent().getData();
        return getQueryParameter(uri, "url", "");
    }

    private void initView() {
        // The layout from getLayoutResrouce must contain cn_weex_container, otherwise mContainer
        // is null and later view insertion is skipped.
        mContainer = (ViewGroup) findViewById(R.id.cn_weex_container);
    }

    @Override
    protected void showLoading() {
        showLoadingProgress();
    }

    @Override
    protected void hideLoading() {
        dismissLoadingProgress();
    }

    @Override
    protected void renderPage() {
        // The config carries both the raw parameters and the mapped url; nothing is rendered while
        // the controller is null.
        Map<String, Object> configMap = new HashMap<>();
        configMap.put("urlParams", mParamMap);
        configMap.put("bundleUrl", url);
        if (mHybridController != null) {
            mHybridController.renderPage(url,configMap);
        }
    }

    @Override
    public void onViewCreated(CNHybridController controller, View view) {
        super.onViewCreated(controller, view);
        PerfTimes.instance.onViewCreated = System.currentTimeMillis();
        if (mContainer != null) {
            // Clearing first makes a re-render replace the previous view instead of stacking views
            // in the container.
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(CNHybridController controller) {
        super.onRenderSuccess(controller);
        PerfTimes.instance.onRenderSuccess = System.currentTimeMillis();
        // The collected timings are printed only in debug builds.
        if(CourierSDK.instance().isDebug()){
            PerfTimes.instance.buildAndPrint();
        }
        // The first success sends the appear event itself, because onStart ran before rendering
        // finished; the flag then hands that job to onStart and keeps later renders from sending
        // it again.
        if (!isInstanceLoadCompleted) {
            if (mHybridController != null) {
                mHybridController.sendEventToRef(WEEX_SDK_ROOT_REF, "cncviewappear", null);
            }
            isInstanceLoadCompleted = true;
        }
    }

    @Override
    public void onRenderException(CNHybridController controller, String errCode, String msg) {
        super.onRenderException(controller, errCode, msg);
        // Debug builds show the code joined with the message; other builds show fixed text and
        // upload an error log, but only while a controller exists.
        final String errMag = CourierSDK.instance().isDebug() ? errCode + msg : "加载失败，请稍后再试";
        Toast.makeText(this, errMag, Toast.LENGTH_SHORT).show();
        if(!CourierSDK.instance().isDebug()){
            if (mHybridController != null) {
                WXJSExceptionInfo wxjsException = new WXJSExceptionInfo(mHybridController.toString(), mPageUrl, errCode, msg);
                RLog.upWeexErrorLog(wxjsException);
            }
        }
        // Resetting this lets the back key leave a page that failed to render.
        interceptBack = false;
    }

    @Override
    public void onRefreshSuccess(CNHybridController controller) {
        super.onRefreshSuccess(controller);

    }

    /**
     * Set once by the first successful render and never cleared.
     */
    private boolean isInstanceLoadCompleted = false;

    @Override
    public void onStart() {
        PerfTimes.instance.onStartStart = System.currentTimeMillis();
        super.onStart();

        // Before the first render completes, onRenderSuccess sends this event instead.
        if (mHybridController != null && isInstanceLoadCompleted) {
            mHybridController.sendEventToRef(WEEX_SDK_ROOT_REF, "cncviewappear", null);
        }
        PerfTimes.instance.onStartEnd = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        PerfTimes.instance.onResumeStart = System.currentTimeMillis();
        super.onResume();
        // Pop handling runs first, and it may finish this activity during this resume.
        checkAndDoPopWithParameterEvent();

        // The security check runs on every resume, but only for a url ending in this script name.
        if (url.endsWith("taking-home.js")) {
            checkSecurityContext();
        }
        CNStatisticHelper.onWeexPageShow(this, pageName);
        // onPause clears this only if the activity is still the current top.
        CourierSDK.instance().setCurrentTopActivity(this);
        PerfTimes.instance.onResumeEnd = System.currentTimeMillis();
    }

    private void checkAndDoPopWithParameterEvent() {
        // Otto.startCheck receives this page url. When a pop target is pending, the matching page
        // clears the target and consumes the result, while each resumed page that does not match
        // finishes itself.
        String _pageURL = getPageURL();

        Otto.startCheck(this, _pageURL);
        if (Otto.isHasPopTarget()) {
            if (Otto.isPopTarget(_pageURL)) {
                Otto.setPopTarget(null);
                processResultData();
            } else {
                finish();
            }
        } else {
            processResultData();
        }
    }

    /**
     * Cached by getPageURL on its first call, so later intents delivered through onNewIntent do
     * not change it.
     */
    private String pageURL;

    @NonNull
    private String getPageURL() {
        if (pageURL == null) {
            String result = getUrlFromIntent();
            pageURL = result;
        }
        return pageURL;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The check keeps this from clearing another activity that has already registered itself
        // as the top.
        if (CourierSDK.instance().getCurrentTopActivity() == this) {
            CourierSDK.instance().setCurrentTopActivity(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHybridController != null) {
            // Sent on every stop, whether or not the first render has completed.
            mHybridController.sendEventToRef(WEEX_SDK_ROOT_REF, "cncviewdisappear", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingProgress();
        // Uses the same condition as initEvent, so the listener is only removed when it was
        // registered.
        if (!CourierSDK.instance().isSimpleMode()) {
            ACCSPushManager.unregisterListener(pushListener);
        }
        unregisterReceiver(mReceiver);
        if (onLayoutChangeListener != null) {
            ViewGroup rootView = (ViewGroup) mContainer.getParent();
            rootView.removeOnLayoutChangeListener(onLayoutChangeListener);
        }
    }

    @Override
    protected int getLayoutResrouce() {
        return R.layout.cn_weex_container_no_toobar;
    }

    public String getPageName() {
        return pageName;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is turned into a "bluetoothOpened" or "bluetoothReject"
        // broadcast, sent through the global sendBroadcast; every result is still passed to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                Intent intent = new Intent();
                intent.setAction("bluetoothOpened");
                sendBroadcast(intent);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 1001) {
                Intent intent = new Intent();
                intent.setAction("bluetoothReject");
                sendBroadcast(intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns data to the caller with RESULT_OK and closes the page, whatever requestCode is.
     */
    public void handleResult(int requestCode, Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as in processResultData, see this intent;
        // parseIntent runs before url is recomputed from mPageUrl.
        setIntent(intent);
        parseIntent();
        url = CourierSDK.instance().getRouterPresenter().mapJsPath(this, mPageUrl);
        // A "noRender" extra of true skips the re-render; when the extra is absent it defaults to
        // false and the page renders again.
        boolean needRenderAgain = intent.getBooleanExtra("noRender", false);
        if (!needRenderAgain) {
            renderPage();
        }
        handleIntentBundles(intent);
    }

    private void handleIntentBundles(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "intent bundle: " + bundle);
            // The key is read as spelled; only a true value sends onPageReused with success true.
            boolean isPageReused = bundle.getBoolean("is_page_resused", false);
            Map<String, Object> result = new HashMap<>();
            result.put("success", true);
            if (isPageReused) {
                Log.d(TAG, "weex onPageReused({success:true})");
                if (mHybridController != null) {
                    mHybridController.sendEvent("onPageReused", result);
                }
            }
        }
    }

    //处理页面返回的结果数据
    private void processResultData() {
        // The result comes from the first of these sources that is present: the data field of the
        // "result_data" parcelable, then Otto's pending pop result, which is cleared once taken,
        // then the "data" string extra.
        Bundle bundle = getIntent().getExtras();
        CNWXPopParameter parameter = null;
        String data = null;
        if (null != bundle) {
            parameter = (CNWXPopParameter) bundle.getParcelable("result_data");
            data = bundle.getString("data");
            Log.d(TAG, "processResultData: " + data);
        }

        if (parameter != null && parameter.data != null) {
            data = parameter.data;
        } else if (Otto.getPopResult() != null) {
            data = Otto.getPopResult();
            Otto.setPopResult(null);
        }

        if (data != null && this.mHybridController != null) {
            // The data must be JSON object text, because parseObject turns it into the map sent as
            // "data".
            JSONObject dataObj = JSON.parseObject(data);
            Log.d(TAG, "data jsonObject: " + dataObj);
            Map<String, Object> result = new HashMap<String, Object>();
            result.put("data", dataObj);
            result.put("success", Boolean.valueOf(true));
            this.mHybridController.sendEvent("resumeFromNative", result);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        Map<String, Object> params = new HashMap<String, Object>();

        // Any orientation other than portrait or landscape sends an empty map.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.put("orientation", "portrait");
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.put("orientation", "landscape");
        }
        if (mHybridController != null) {
            mHybridController.sendEvent("onConfigurationChanged", params);
        }
    }

    /**
     * Each push payload is parsed as JSON and forwarded as onACCSData; the extra argument is not
     * forwarded.
     */
    private IACCSListener pushListener = new IACCSListener() {
        @Override
        public void onData(String data, String extra) throws Exception {
            Log.i(TAG, "push消息: " + data);
            JSONObject jsonObject = JSON.parseObject(data);

            if (mHybridController != null) {
                mHybridController.sendEvent("onACCSData", jsonObject);
            }
        }

    };

    private void initEvent() {
        if (!CourierSDK.instance().isSimpleMode()) {
            ACCSPushManager.registerListener(pushListener);
        }
        // The receiver is registered on the activity context rather than through
        // LocalBroadcastManager, so it receives these actions from the global broadcast system.
        IntentFilter filter = new IntentFilter();
        filter.addAction("DEBUG_INSTANCE_REFRESH");
        filter.addAction("milavan.cpsdk.message.unread.count.change");
        registerReceiver(mReceiver, filter);

    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("milavan.cpsdk.message.unread.count.change")) {
                if (mHybridController != null) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("messageCount", MessageCenterManager.getUnreadMessageCount());
                    mHybridController.sendEvent("onMessageCountChange", params);
                }
            } else if (intent.getAction().equals("DEBUG_INSTANCE_REFRESH")) {
                // A debug refresh re-renders only in debug builds and only for a url containing
                // "_wx_tpl".
                if (url.contains("_wx_tpl") && CourierSDK.instance().isDebug()) {
                    Log.i(TAG, "[DEBUG]:weex page refresh");
                    renderPage();
                }
            }

        }
    };

    /**
     * 将实体键盘事件分发给已注册的 JS 监听
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every matching listener is called, and more than one can fire; a listener matches by key
        // code (or by being global), and its action matches when negative or equal to the event's.
        boolean result = false;
        Collection<KeyboardListen> listens = NebulaUtil.getKeyListenMap().values();
        for (KeyboardListen listen : listens) {
            if (listen.jsCallback != null &&
                    (listen.keyCode == event.getKeyCode() || listen instanceof GlobalKeyboardListen)
                    && (listen.action < 0 || listen.action == event.getAction())) {
                Log.d(TAG, "event weex catch: " + event);
                KeyEventModel keyEvent = new KeyEventModel();
                keyEvent.action = event.getAction();
                keyEvent.keyCode = event.getKeyCode();
                keyEvent.downTime = event.getDownTime();
                keyEvent.eventTime = event.getEventTime();
                keyEvent.repeatCount = event.getRepeatCount();
                keyEvent.flags = event.getFlags();
                listen.jsCallback.invokeAndKeepAlive(keyEvent);
                result = true;
            }
        }
        // Once any listener fires, super is skipped, so the event never reaches onKeyDown and
        // back() does not run for it.
        return result || super.dispatchKeyEvent(event);
    }

    /**
     * Set by initSessionType during initData from the "bizSessionType" parameter; onNewIntent does
     * not refresh it.
     */
    private String mSessionType = "";

    public String getSessionType() {
        // The map can hold the key with a null value, so null is reported as "".
        return mSessionType == null ? "" : mSessionType;
    }

    private void initSessionType() {
        if (mParamMap != null) {
            // 从参数中读取 bizSessionType
            if (mParamMap.containsKey("bizSessionType")) {
                mSessionType = mParamMap.get("bizSessionType");
            } else {
                mSessionType = "";
            }
        } else {
            mSessionType = "";
        }
    }
}
