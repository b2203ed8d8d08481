/*
 * Static helpers that open WVWebviewActivity, passing a page address plus an optional title,
 * title-visibility flag or data string as intent extras. The overloads differ in keys and flags.
 * The first two store the address under WVWebViewFragment.URL and add FLAG_ACTIVITY_NEW_TASK. The
 * title variants omit that flag, and gotoWebView uses the plain key "url".
 */
package com.milavan.one.hybrid.h5.windvane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.fragment.WVWebViewFragment;

import com.milavan.android.log.CNLog;

public class WVNavhelper {
    private static final String TAG = "WVNavhelper";

    public static void gotoWVWebViewWithParam(Context cxt, String url, String param) {
        CNLog.i(TAG, "go to wv webview url: " + url);


        Bundle bundle = new Bundle();
        bundle.putString(WVWebViewFragment.URL, url);
        bundle.putString(WVWebViewFragment.DATA, param);

        Intent in = new Intent();
        // NEW_TASK lets a non-Activity context, such as the application, start the page.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.setClass(cxt, WVWebviewActivity.class);
        in.putExtras(bundle);

        cxt.startActivity(in);
    }

    public static void gotoWVWebView(Context cxt, String url) {
        CNLog.i(TAG, "go to wv webview url: " + url);

        Bundle bundle = new Bundle();
        bundle.putString(WVWebViewFragment.URL, url);

        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.setClass(cxt, WVWebviewActivity.class);
        in.putExtras(bundle);

        cxt.startActivity(in);
    }

    public static void gotoWVWebView(Context cxt, String url, String title) {
        // Defaults showH5Title to true.
        gotoWVWebView(cxt, url, title, true);
    }

    public static void gotoWVWebView(Context cxt, String url, String title, boolean showH5Title) {
        CNLog.i(TAG, "go to wv webview url: " + url);

        Bundle bundle = new Bundle();
        bundle.putString(WVWebViewFragment.URL, url);
        bundle.putString("title", title);
        bundle.putBoolean("showH5Title", showH5Title);

        // Unlike the first two helpers, no FLAG_ACTIVITY_NEW_TASK is set, so cxt is expected to be
        // an Activity.
        Intent in = new Intent();
        in.setClass(cxt, WVWebviewActivity.class);
        in.putExtras(bundle);

        cxt.startActivity(in);
    }

    public static void gotoWebView(Context cxt, String url,String title) {
        gotoWebView(cxt, url, title, true);
    }

    public static void gotoWebView(Context cxt, String url,String title,boolean showH5Title) {
        CNLog.i(TAG, "go to webview url: " + url);

        // title and showH5Title use the same keys that the activity's initTitleBar reads.
        Intent in = new Intent(cxt, WVWebviewActivity.class);
        in.putExtra("url", url);
        in.putExtra("title", title);
        in.putExtra("showH5Title", showH5Title);
        cxt.startActivity(in);
    }

}
