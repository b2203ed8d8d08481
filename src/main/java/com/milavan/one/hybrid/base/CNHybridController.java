/*
 * Thin owner of one render strategy for a hybrid page. The constructor always builds a
 * CNWeexRenderController from the activity, URL and listener, and every public method forwards to
 * it after a null check.
 */
package com.milavan.one.hybrid.base;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * Hybrid页面的承载逻辑封装
 */
public class CNHybridController {

    private Activity mContext = null;

    private String mPageUrl;

    private IRenderStrategy mRenderController;

    private IRenderListener mRenderListener;

    public CNHybridController(Activity context, String pageUrl, IRenderListener renderListener) {
        this.mContext = context;
        this.mPageUrl = pageUrl;
        this.mRenderListener = renderListener;
        init();
    }

    /**
     * 初始化渲染控制器，使用weex渲染
     */
    private void init() {
        // Passes this controller into the strategy so listener callbacks can report which
        // controller they belong to. The strategy is fixed here, and this class never creates the
        // Nebula variant.
        mRenderController = new CNWeexRenderController(mContext, mPageUrl, mRenderListener, this);
    }

    /**
     * 渲染页面
     */
    public void renderPage(String pageUrl, Map<String, Object> options) {
        // The URL given here can differ from the one passed to the constructor, and it does not
        // update mPageUrl.
        if (mRenderController != null) {
            mRenderController.renderPage(pageUrl, options);
        }
    }

    /**
     * 根据传入的数据来渲染页面
     */
    public void renderData(String inputData, Map<String, Object> options) {
        if (mRenderController != null) {
            mRenderController.renderData(inputData, options);
        }
    }

    /**
     * 事件通知给JS层
     */
    public void sendEvent(String event, Map<String, Object> data) {
        if (mRenderController != null) {
            mRenderController.sendEvent(event, data);
        }
    }

    /**
     * 事件通知给指定组件JS层
     */
    public void sendEventToRef(String ref, String type, Map<String, Object> data) {
        if (mRenderController != null) {
            mRenderController.sendEventToRef(ref, type, data);
        }
    }

    /**
     * CNBaseHybridActivity does not call this, so a host that needs the strategy's onCreate must
     * call it itself.
     */
    public void onCreate() {
        if (mRenderController != null) {
            mRenderController.onCreate();
        }
    }

    public void onResume() {
        if (mRenderController != null) {
            mRenderController.onResume();
        }
    }

    public void onPause() {
        if (mRenderController != null) {
            mRenderController.onPause();
        }
    }

    public void onStart() {
        if (mRenderController != null) {
            mRenderController.onStart();
        }
    }

    public void onStop() {
        if (mRenderController != null) {
            mRenderController.onStop();
        }
    }

    public void onDestroy() {
        if (mRenderController != null) {
            mRenderController.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRenderController != null) {
            mRenderController.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the URL given to the constructor, not the most recent renderPage argument.
     */
    public String getPageUrl() {
        return mPageUrl;
    }
}
