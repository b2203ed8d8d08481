// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private final WXDomObject mDomObj;
    private final WXVContainer mParent;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        mInstance = instance;
        mDomObj = dom;
        mParent = parent;
    }

    public WXComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, boolean isLazy) {
        this(instance, dom, parent);
    }

    protected abstract T initComponentHostView(Context context);

    protected void onCreate() {
    }

    protected boolean setProperty(String key, Object param) {
        return false;
    }

    public void createView() {
        if (mHost == null) {
            mHost = initComponentHostView(getContext());
            onCreate();
        }
    }

    public T getHostView() {
        return mHost;
    }

    public Context getContext() {
        return mInstance.getContext();
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public WXDomObject getDomObject() {
        return mDomObj;
    }

    public WXVContainer getParent() {
        return mParent;
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    public void setDisabled(boolean disabled) {
        if (mHost != null) {
            mHost.setEnabled(!disabled);
        }
    }

    public void fireEvent(String type, java.util.Map<String, Object> params) {
        mInstance.fireEvent(null, type, params);
    }

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public void onActivityDestroy() {
    }
}
