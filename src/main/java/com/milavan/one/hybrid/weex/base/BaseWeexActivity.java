/*
 * Hosts one Weex page. onCreate reads the bundle URL and parameters from the launching intent,
 * creates a WXSDKInstance bound to a RenderContainer inside the subclass's container, and posts
 * the render so it runs after onCreate. Lifecycle callbacks go to both the instance and the
 * analyzer delegate, and render or exception callbacks close the loading dialog. Script code
 * registers key listeners that dispatchKeyEvent calls back, and navigatorJSCallback carries
 * results from started activities and picture picks back to the page. In debug setups a broadcast
 * or the volume-down key recreates the instance and renders again.
 */
package com.milavan.one.hybrid.weex.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.android.log.CNLog;
import com.milavan.one.hybrid.WeexSDKManager;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.model.GlobalKeyboardListen;
import com.milavan.one.hybrid.common.model.KeyEventModel;
import com.milavan.one.hybrid.common.model.KeyboardListen;
import com.milavan.one.hybrid.common.utils.BitmapUtils;
import com.milavan.one.hybrid.common.utils.RenderUtils;
import com.milavan.one.hybrid.common.utils.StringUtil;
import com.milavan.phoenix.IntentReceiver;
import com.milavan.phoenix.ParameterMaps;
import com.milavan.phoenix.Phoenix;
import com.milavan.weex.sdk.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import workflow.Global;

public abstract class BaseWeexActivity extends AppCompatActivity implements IWXRenderListener {

    /**
     * Results for this request code carry a serialized HybridResponse in the "data" extra, which
     * onActivityResult forwards to navigatorJSCallback.
     */
    public static final int REQ_CODE_COMMON = 1;
    public static final String KEY_QCODE_RESULT = "key_qcode_result";

    /**
     * isResultSuccess accepts RESULT_SUCCESS as success alongside Activity.RESULT_OK.
     */
    public static final int RESULT_SUCCESS = 10001;
    public static final int RESULT_FAILURE = 10002;

    /**
     * request code 用于分配给H5时，用于打开相机识别二维码
     * */
    public static final int REQ_CAMERA = 30001;
    /**
     * request code 用于分配给H5时，用于打开相册选择图片
     * */
    public static final int REQ_IMAGE_CHOOSE = 30002;
    /**
     * request code 用于分配给H5时，用于打开相机拍照
     * */
    public static final int REQ_CAPTURE_IMAGE = 30003;

    protected static String TAG = "BaseWeexActivity";

    /**
     * Taken from the intent's url query parameter, decoded, and then passed through
     * weexJsCacheProvider when one is set. It is an empty string when the parameter is absent.
     */
    protected String weexUrl;
    protected String pageName;
    private ViewGroup mContainer;
    private WXSDKInstance mInstance;
    protected WXAnalyzerDelegate mWxAnalyzerDelegate;

    /**
     * Keys come from KeyboardListen.getKey(), or "global" for a GlobalKeyboardListen. Iteration
     * order is registration order, and re-registering a key replaces the listener but keeps its
     * place.
     */
    private Map<String, KeyboardListen> keyListenMap = new LinkedHashMap<>();

    /**
     * Set from the app's debuggable flag. It gates the page-depth log and the exception toast.
     */
    private boolean isDebugged = false;
    /**
     * The launching URI's encoded query parameters, plus weexUrl's own parameters when
     * handleSchema finds a scheme match.
     */
    protected Map<String, String> paramMap;
    /**
     * weex页面传过来的json对象数据
     */
    protected JSONObject jsonModel;
    /**
     * 定义网页loading弹窗
     */
    protected ProgressDialog progressDialog;
    /**
     * 内部页面跳转回调接口
     */
    protected JSCallback navigatorJSCallback;

    /**
     * Only affects weexUrl if set before initData runs in onCreate, for example from initViews.
     */
    @Nullable
    private WeexJsCacheProvider weexJsCacheProvider;

    public String getWeexUrl() {
        return weexUrl;
    }

    public WXSDKInstance getWeexInstance() {
        return mInstance;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDebugged = isApkInDebug(this);
        initViews();

        // initViews runs first so that the subclass layout exists when findContainerView returns
        // the container.
        mContainer = findContainerView();

        RenderContainer renderContainer = new RenderContainer(this);
        mContainer.addView(renderContainer);

        // The instance must exist before onActivityCreate and setRenderContainer are called.
        // createWeexInstance also destroys any earlier instance.
        createWeexInstance();
        mInstance.onActivityCreate();
        mInstance.setRenderContainer(renderContainer);
        mWxAnalyzerDelegate = new WXAnalyzerDelegate(this);
        mWxAnalyzerDelegate.onCreate();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Fills weexUrl, paramMap and jsonModel, which renderWXJS reads.
        initData();
        // Posting puts rendering on a later pass of the UI thread's message queue, after onCreate
        // has returned.
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                renderWXJS();
            }
        });
        // Registers mReceiver, which onDestroy unregisters.
        initEvent();
    }

    public void showLoadingProgress() {

    }

    public void dismissLoadingProgress() {
        // Does nothing while finishing or when no dialog is showing. Clearing the field turns
        // repeated calls from render, exception and back handling into no-ops.
        if (!isFinishing() && progressDialog != null
                && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void setWeexJsCacheProvider(@NonNull WeexJsCacheProvider weexJsCacheProvider) {
        this.weexJsCacheProvider = weexJsCacheProvider;
    }

    /**
     * Returns null by default, which turns off the parameter merge in handleSchema.
     */
    protected String getActivityScheme() {
        return null;
    }

    protected void initData() {


        Intent intent = getIntent();
        if (intent != null) {
            // uri is null when the intent carries no data, and getQueryParameter then returns the
            // defaults.
            Uri uri = getIntent().getData();

            //先检查参数中是否有url参数，有用参数中的
            weexUrl = getQueryParameter(uri, "url", "");

            if (!TextUtils.isEmpty(weexUrl)) {
                // Decodes again on top of getQueryParameter's own decoding, which unwraps a value
                // that was encoded twice.
                weexUrl = Uri.decode(weexUrl);
            }

            if (weexJsCacheProvider != null) {
                // map is called even when weexUrl is empty.
                weexUrl = weexJsCacheProvider.map(weexUrl);
            }

            // Falls back to the already mapped weexUrl when page-name is absent.
            pageName = getQueryParameter(uri, "page-name", weexUrl);

            paramMap = ParameterMaps.encodedQueryParameters(uri);

            //参数解析
            if (uri != null) {
                handleSchema(uri.toString());
            }

            String json = intent.getStringExtra("jsonModel");
            if (json != null) {
                // Parsed JSON from the jsonModel extra. renderWXJS passes it to the page under the
                // same key.
                jsonModel = JSON.parseObject(json);
            }
        }

        // Only shows a toast; onCreate still posts renderWXJS afterwards.
        if (TextUtils.isEmpty(weexUrl)) {
            Toast.makeText(this, getResources().getString(R.string.weex_empty_url), Toast.LENGTH_SHORT).show();
        }
    }

    private void handleSchema(String uriStr) {
        String scheme = getActivityScheme();
        // The merge runs only when the launching URI starts with the subclass scheme. putAll
        // overwrites paramMap entries that share a name, and any exception is printed and ignored.
        if (!TextUtils.isEmpty(scheme) && uriStr.startsWith(scheme)) {
            //解析参数
            try {
                Map<String, String> urlParam = ParameterMaps.encodedQueryParameters(Uri.parse(weexUrl));
                if (urlParam != null) {
                    paramMap.putAll(urlParam);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }


    protected String getDefaultHost() {
        return "https://g.alicdn.com";
    }

    @NonNull
    private String getQueryParameter(Uri uri, String key, String defaultParams) {
        if (uri == null) {
            Log.e(TAG, "[getQueryParameter] uri is null.");
            return defaultParams;
        }
        String urlParam = uri.getQueryParameter(key);
        return urlParam == null ? defaultParams : urlParam;
    }

    /**
     * Called first in renderWXJS, so the bundleUrl, urlParams and jsonModel entries written after
     * it override subclass values with those names.
     */
    protected void onConfigWeexParams(Map<String, Object> mConfigMap) {

    }

    private void renderWXJS() {
        Map<String, Object> mConfigMap = new HashMap<>();

        onConfigWeexParams(mConfigMap);

        mConfigMap.put("bundleUrl", weexUrl);
        mConfigMap.put("urlParams", paramMap);
        mConfigMap.put("jsonModel", jsonModel);

        CNLog.d(TAG, "should render:" + weexUrl);
        RenderUtils.renderPage(this, mConfigMap);
    }

    protected abstract ViewGroup findContainerView();

    protected abstract void initViews();

    protected void createWeexInstance() {
        // The old instance is destroyed before the new one is created, so a reload does not leave
        // two instances reporting to this listener.
        destoryWeexInstance();
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
    }

    protected void destoryWeexInstance() {
        if (mInstance != null) {
            mInstance.registerRenderListener(null);
            mInstance.destroy();
            mInstance = null;
        }
    }

    protected final ViewGroup getContainer() {
        return mContainer;
    }

    public String getPageName() {
        if (pageName == null && weexUrl.startsWith("http")) {
            return Uri.parse(weexUrl).getPath();
        }
        return pageName;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mInstance != null) {
            mInstance.onActivityStart();
        }

        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInstance != null) {
            // 为了避免获取深度带来的卡顿, 可以重写isGetDeepViewLayer函数
            if (mInstance.getContainerView() != null && isGetDeepViewLayer()) {
                // Depth is measured from the instance's container view before onActivityPause is
                // forwarded, so the instance already has it when it pauses.
                int deep = getMaxDeepViewLayer((ViewGroup) mInstance.getContainerView());
                if (isDebugged) {
                    Log.i(TAG, "weex page deep: " + deep);
                }
                mInstance.setMaxDeepLayer(deep);
            }
            mInstance.onActivityPause();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance != null) {
            mInstance.onActivityDestroy();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onDestroy();
        }


        // Drops references held for the page so later key events or results cannot reach its
        // callbacks.
        navigatorJSCallback = null;
        keyListenMap.clear();

        // Pairs with the single registerReceiver call made through initEvent in onCreate.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        View wrappedView = null;
        // The delegate may wrap the Weex view, and when it returns a wrapper, that wrapper is
        // added instead.
        if (mWxAnalyzerDelegate != null) {
            wrappedView = mWxAnalyzerDelegate.onWeexViewCreated(wxsdkInstance, view);
        }
        if (wrappedView != null) {
            view = wrappedView;
        }
        // A view that already has a parent is not added again, because addView rejects a child
        // that is attached elsewhere.
        if (view.getParent() == null) {
            mContainer.addView(view);
        }
        if (mContainer != null) {
            mContainer.requestLayout();
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int width, int height) {
        Log.d(TAG, "onRefreshSuccess-----------> i: " + width + " i1: " + height);
    }

    @CallSuper
    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onWeexRenderSuccess(instance);
        }
        dismissLoadingProgress();
    }

    @CallSuper
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onException(instance, errCode, msg);
        }
        Log.e(TAG, "onException -----------> errCode: " + errCode + " msg: " + msg);

        dismissLoadingProgress();
        // Exception messages are toasted only in debuggable builds.
        if (isDebugged) {
            toast(msg);
        }
    }

    /**
     * 判断当前应用是否是debug状态
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // True when the debuggable flag is set; any exception while reading it gives false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("DEBUG_INSTANCE_REFRESH")) {
                // Reloads only for URLs containing _wx_tpl. A fresh instance is created before
                // rendering so the old one is torn down.
                if (weexUrl.contains("_wx_tpl")) {
                    Log.i(TAG, "[DEBUG]:weex page refresh");
                    createWeexInstance();
                    renderWXJS();
                }
            }
        }
    };

    private void initEvent() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEBUG_INSTANCE_REFRESH");
        registerReceiver(mReceiver, intentFilter);
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isHandled = false;

        Collection<KeyboardListen> keyListens = getKeyListenMap().values();
        // Every matching listener is called, not just the first. A GlobalKeyboardListen matches
        // any key code and action < 0 matches any action, while keyCode 4 with action 0 fires only
        // on BACK key-down.
        for (KeyboardListen key : keyListens) {

            // 回调按键事件
            if (key.jsCallback != null &&
                    (key.keyCode == event.getKeyCode() || key instanceof GlobalKeyboardListen) &&
                    (key.action < 0 || key.action == event.getAction())
            ) {
                Log.d(TAG, "event weex catch: " + event);
                KeyEventModel keyEvent = new KeyEventModel();
                keyEvent.action = event.getAction();
                keyEvent.keyCode = event.getKeyCode();
                keyEvent.downTime = event.getDownTime();
                keyEvent.eventTime = event.getEventTime();
                keyEvent.repeatCount = event.getRepeatCount();
                keyEvent.flags = event.getFlags();
                // invokeAndKeepAlive keeps the callback usable for later events.
                key.jsCallback.invokeAndKeepAlive(keyEvent);

                isHandled = true;
            }
        }

        // Once any listener has run, the event is consumed and the default dispatch, including
        // onKeyDown and onKeyUp, is skipped.
        return isHandled || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In SDK debug mode, volume-down rebuilds and re-renders the page. The event still
        // continues to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN && WeexSDKManager.getInstance().isDebug()) {
            Log.i(TAG, "[DEBUG]:weex page refresh");
            createWeexInstance();
            renderWXJS();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissLoadingProgress();

        // When the launch URL carried backpage, that page is opened with CLEAR_TOP before this
        // activity finishes.
        if (paramMap != null && StringUtil.isNotBlank(paramMap.get("backpage"))) {
            //返回指定页面
            Phoenix.navigation(this, paramMap.get("backpage"))
                    .ifIntentNonNullSendTo(new IntentReceiver() {
                        @Override
                        public void onReceived(@NonNull Intent intent) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
        }
        finish();
    }

    @CallSuper
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The delegate gets the key first; super runs only when the delegate is null or returns
        // false.
        return mWxAnalyzerDelegate != null && mWxAnalyzerDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    public void setNavigatorJSCallback(JSCallback callback) {
        navigatorJSCallback = callback;
    }

    public JSCallback getNavigatorJSCallback() {
        return navigatorJSCallback;
    }

    public Map<String, KeyboardListen> getKeyListenMap() {
        return keyListenMap;
    }

    public void registerKeyListen(KeyboardListen keyboardListen) {
        // Listeners with keyCode >= 0 are stored under getKey(). Otherwise only a
        // GlobalKeyboardListen is kept, in the single "global" slot, so a second global listener
        // replaces the first. Null listeners and other negative codes are ignored.
        if (keyboardListen != null && keyboardListen.keyCode >= 0) {
            keyListenMap.put(keyboardListen.getKey(), keyboardListen);
        } else {
            if (keyboardListen instanceof GlobalKeyboardListen) {
                keyListenMap.put("global", keyboardListen);
            }
        }
    }

    public void unRegisterKeyListen(KeyboardListen keyboardListen) {
        if (keyboardListen != null && keyboardListen.keyCode >= 0) {
            // Removal mirrors registration and works by key, so any listener stored under the same
            // key is removed, not only this instance.
            keyListenMap.remove(keyboardListen.getKey());
        } else {
            if (keyboardListen instanceof GlobalKeyboardListen) {
                keyListenMap.remove("global");
            }
        }
    }

    /**
     * 获取当前容器最大的view深度
     */
    private int getMaxDeepViewLayer(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return -1;
        }

        // Counts ViewGroup levels: a group with no children gives 0, and each group with children
        // adds 1 to its deepest child group. Plain views add nothing, so root, then FrameLayout,
        // then TextView gives 1 for the FrameLayout and 2 for root.
        int deep = 0;
        if (viewGroup.getChildCount() == 0) {
            return deep;
        }

        //dfs 递归求深度
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            if (child == null) {
                continue;
            }

            if (child instanceof ViewGroup) {
                int cd = getMaxDeepViewLayer((ViewGroup) child);
                deep = deep > cd ? deep : cd;
            }
        }

        return deep + 1;
    }

    /**
     * 是否计算view deep, 可以根据当前的weex mInstance来决定是否获取，
     * 获取view deep 时需要遍历整个view树,最终和计算的是整个树的最大深度
     */
    public synchronized boolean isGetDeepViewLayer() {
        // Always true here; subclasses can return false to skip the tree walk in onPause.
        return true;
    }

    private boolean isResultSuccess(int resultCode) {
        return resultCode == Activity.RESULT_OK || resultCode == RESULT_SUCCESS;
    }

    private void handlePicResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        //处理data为空情况
        if (data == null) {
            // A null result intent falls back to BitmapUtils.getUri(this, false). An intent with
            // neither data nor extras leaves uri null.
            uri = BitmapUtils.getUri(this, false);
        } else {
            if (data.getData() != null || data.getExtras() != null) {
                uri = data.getData();
            }
        }

        HybridResponse result;
        //根据code值返回结果
        if (isResultSuccess(resultCode)) {
            // Success sends photoURL, which is null when no URI was found. Failure sends a fail
            // response tagged with the request code.
            result = HybridResponse.newSuccessResponseWithKV("photoURL", uri == null ? null : uri.toString());
        } else {
            result = HybridResponse.newFailResponse(requestCode, "");
        }

        if (navigatorJSCallback != null) {
            navigatorJSCallback.invoke(result);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQ_CAMERA has no case here, so results for it are not forwarded.
        switch (requestCode) {
            case REQ_CODE_COMMON: {
                if (isResultSuccess(resultCode) && data != null) {
                    HybridResponse weexResult = (HybridResponse) data.getSerializableExtra("data");
                    if (weexResult != null && navigatorJSCallback != null) {
                        navigatorJSCallback.invoke(weexResult);
                    }
                }

                break;
            }
            case REQ_IMAGE_CHOOSE: {
                handlePicResult(REQ_IMAGE_CHOOSE, resultCode, data);
                break;
            }
            case REQ_CAPTURE_IMAGE: {
                handlePicResult(REQ_CAPTURE_IMAGE, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mInstance != null) {
            // Passes permission results on to the Weex instance.
            mInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
