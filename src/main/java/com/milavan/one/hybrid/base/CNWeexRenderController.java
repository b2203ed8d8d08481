/*
 * Hosts one Weex page inside a native screen and connects it to the hybrid layer. renderPage
 * builds a fresh SDK instance and loads either a remote URL or the text of a local file. The
 * lifecycle methods pass each activity callback to that instance and then fire a global event of
 * the same name into the page. Render callbacks from the SDK go to the injected IRenderListener,
 * tagged with the CNHybridController given at construction.
 */
package com.milavan.one.hybrid.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.milavan.one.hybrid.common.utils.FileUtil;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

public class CNWeexRenderController implements IRenderStrategy, IWXRenderListener {
    private Context mContext;
    private WXSDKInstance mInstance;
    private IRenderListener mRenderListener;
    private String mPageUrl;
    private CNHybridController mHybridController;

    public CNWeexRenderController(Context context, String pageUrl, IRenderListener l, CNHybridController mHybridController) {
        this.mContext = context;
        this.mRenderListener = l;
        this.mPageUrl = pageUrl;
        this.mHybridController = mHybridController;
    }

    @Override
    public void renderPage(String pageUrl, @Nullable Map<String, Object> options) {
        // Unregister the listener before destroying the old instance so its late callbacks never
        // reach this controller.
        if (mInstance != null) {
            mInstance.registerRenderListener(null);
            mInstance.destroy();
        }
        // Every other method uses mInstance, so renderPage must run before renderData, the
        // lifecycle methods or the event senders; until then mInstance is null.
        mInstance = new WXSDKInstance(mContext);
        mInstance.onActivityCreate();
        mInstance.registerRenderListener(this);
        // The "http" prefix also matches "https". A remote page goes to renderByUrl with mPageUrl
        // as its page name. Any other value, including null or empty, is loaded as local file text
        // and rendered through renderData.
        if (!TextUtils.isEmpty(pageUrl) && pageUrl.startsWith("http")) {
            mInstance.renderByUrl(mPageUrl, pageUrl, options, null, WXRenderStrategy.APPEND_ASYNC);
        } else {
            String localContext = FileUtil.loadLocalFile(pageUrl, mContext);
            renderData(localContext, options);
        }
    }

    @Override
    public void renderData(String renderContext, @Nullable Map<String, Object> options) {
        // renderContext is template source text rather than a URL; mPageUrl is reused as the page
        // name for every render.
        mInstance.render(mPageUrl, renderContext, options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onCreate() {
        mInstance.onActivityCreate();
        // Each lifecycle method first drives the SDK instance and then notifies page scripts; for
        // example onResume fires the global event "onResume" with an empty parameter map.
        sendEventToPage("onCreate");
    }

    @Override
    public void onResume() {
        mInstance.onActivityResume();
        sendEventToPage("onResume");
    }

    @Override
    public void onPause() {
        mInstance.onActivityPause();
        sendEventToPage("onPause");
    }

    @Override
    public void onStart() {
        mInstance.onActivityStart();
        sendEventToPage("onStart");
    }

    @Override
    public void onStop() {
        mInstance.onActivityStop();
        sendEventToPage("onStop");
    }

    @Override
    public void onDestroy() {
        mInstance.onActivityDestroy();
        sendEventToPage("onDestroy");
    }

    @Override
    public void sendEvent(String event, Map<String, Object> params) {
        mInstance.fireGlobalEventCallback(event, params);
    }

    private void sendEventToPage(String eventName) {
        // A new map is built for each event, so a handler in the page that changes it cannot
        // affect later events.
        Map<String, Object> emptyParam = new HashMap<>();
        mInstance.fireGlobalEventCallback(eventName, emptyParam);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mInstance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void sendEventToRef(String ref, String type, Map<String, Object> params) {
        // Unlike sendEvent, this targets one element by its ref instead of broadcasting a global
        // event.
        mInstance.fireEvent(ref, type, params);
    }

    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        if (mRenderListener != null) {
            // Callbacks report the hybrid controller passed in at construction, not the SDK
            // instance. When no listener was supplied, the callback is dropped.
            mRenderListener.onViewCreated(mHybridController, view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int width, int height) {
        if (mRenderListener != null) {
            mRenderListener.onRenderSuccess(mHybridController);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int width, int height) {
        if (mRenderListener != null) {
            mRenderListener.onRefreshSuccess(mHybridController);
        }
    }

    @Override
    public void onException(WXSDKInstance wxsdkInstance, String errorId, String errorMsg) {
        if (mRenderListener != null) {
            mRenderListener.onRenderException(mHybridController, errorId, errorMsg);
        }
    }

}
