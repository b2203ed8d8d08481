package com.milavan.one.hybrid.weex.base;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.taobao.weex.WXSDKInstance;

/**
 * Hook for the weex page analyzer (a debugging overlay); without the analyzer attached it keeps
 * the page's view as it is and takes no keys.
 */
public class WXAnalyzerDelegate {
    private final Activity activity;

    public WXAnalyzerDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public View onWeexViewCreated(WXSDKInstance instance, View view) {
        return view;
    }

    public void onWeexRenderSuccess(WXSDKInstance instance) {
    }

    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
