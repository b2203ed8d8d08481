// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
// Rendering is a plain stand-in: it keeps the bundle and options it is given, hands the
// listener an empty container view and reports success; events are recorded.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXSDKInstance {
    private static final Map<String, WXSDKInstance> INSTANCES = new HashMap<>();
    private static int sNextId = 1;

    private final Context mContext;
    private final String mInstanceId;
    private IWXRenderListener mRenderListener;
    private RenderContainer mRenderContainer;
    private View mRootView;
    private String mBundleUrl;
    private int mMaxDeepLayer;
    final List<Object[]> callbacks = new ArrayList<>();
    public final List<Object[]> firedEvents = new ArrayList<>();

    public WXSDKInstance(Context context) {
        mContext = context;
        mInstanceId = String.valueOf(sNextId++);
        INSTANCES.put(mInstanceId, this);
    }

    static WXSDKInstance find(String id) {
        return INSTANCES.get(id);
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public View getRootView() {
        return mRootView;
    }

    public View getContainerView() {
        return mRenderContainer;
    }

    public void setRenderContainer(RenderContainer container) {
        mRenderContainer = container;
    }

    public void setMaxDeepLayer(int deep) {
        mMaxDeepLayer = deep;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        render(pageName, template, options, jsonInitData, -1, -1, flag);
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, int width, int height, WXRenderStrategy flag) {
        if (mBundleUrl == null && options != null && options.get("bundleUrl") != null) {
            mBundleUrl = String.valueOf(options.get("bundleUrl"));
        }
        if (mRenderListener == null) {
            return;
        }
        if (template == null) {
            mRenderListener.onException(this, "wx_create_instance_error", "template is null");
            return;
        }
        mRootView = new FrameLayout(mContext);
        if (mRenderContainer != null) {
            mRenderContainer.addView(mRootView);
        }
        mRenderListener.onViewCreated(this, mRootView);
        mRenderListener.onRenderSuccess(this, width, height);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        renderByUrl(pageName, url, options, jsonInitData, -1, -1, flag);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, int width, int height, WXRenderStrategy flag) {
        mBundleUrl = url;
        render(pageName, "", options, jsonInitData, width, height, flag);
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        firedEvents.add(new Object[]{eventName, params});
    }

    public void fireEvent(String ref, String type, Map<String, Object> params) {
        firedEvents.add(new Object[]{type, params});
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void destroy() {
        INSTANCES.remove(mInstanceId);
        mRenderListener = null;
    }
}
