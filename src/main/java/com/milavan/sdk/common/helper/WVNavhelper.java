/*
 * Opens web pages in one of two in-app screens. The gotoWVWebView overloads launch
 * WVWebviewActivity with the URL, and optionally POST data, a title and a showH5Title flag, packed
 * into a Bundle. They also set the intent data to a fixed custom-scheme URI. gotoWebView launches
 * WebviewActivity with plain url, title and showH5Title extras. The three-argument overloads
 * default showH5Title to true.
 */
package com.milavan.sdk.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.fragment.WVWebViewFragment;

import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.webview.WVWebviewActivity;
import com.milavan.sdk.common.webview.WebviewActivity;

public class WVNavhelper {
    private static final String TAG = "WVNavhelper";

    public static void gotoWVWebViewWithParam(Context cxt, String url, String postData) {
        Log.i(TAG, "go to wv webview url: " + url);
        Bundle bundle = new Bundle();

        bundle.putString(WVWebViewFragment.URL, url);
        // postData is stored as given, including null.
        bundle.putString(WVWebViewFragment.DATA, postData);

        Intent in = new Intent();
        // NEW_TASK lets this variant start from a non-activity Context such as the application
        // context; the title overloads below do not set it.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.setClass(cxt, WVWebviewActivity.class);
        in.putExtras(bundle);
        in.setData(Uri.parse("cp://webview"));
        cxt.startActivity(in);
    }

    public static void gotoWVWebView(Context cxt, String url) {
        Log.i(TAG, "go to wv webview url: " + url);
        Bundle bundle = new Bundle();
        bundle.putString(WVWebViewFragment.URL, url);
        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.setClass(cxt, WVWebviewActivity.class);
        in.putExtras(bundle);
        in.setData(Uri.parse("cp://webview"));
        cxt.startActivity(in);
    }

    public static void gotoWVWebView(Context cxt, String url, String title) {
        gotoWVWebView(cxt, url, title, true);
    }

    public static void gotoWVWebView(Context cxt, String url, String title, boolean showH5Title) {
        Log.i(TAG, "go to wv webview url: " + url);
        Bundle bundle = new Bundle();

        bundle.putString(WVWebViewFragment.URL, url);
        // These two keys are plain strings, while the URL uses the fragment's constant.
        bundle.putString("title", title);
        bundle.putBoolean("showH5Title", showH5Title);
        Intent in = new Intent();
        in.setClass(cxt, WVWebviewActivity.class);
        in.putExtras(bundle);
        in.setData(Uri.parse("cp://webview"));
        cxt.startActivity(in);
    }

    public static void gotoWebView(Context cxt, String url, String title){
        gotoWebView(cxt, url, title, true);
    }

    public static void gotoWebView(Context cxt, String url, String title, boolean showH5Title){
        Log.i(TAG, "go to webview url: " + url);
        Intent in = new Intent(cxt, WebviewActivity.class);
        // These are top-level extras under plain keys rather than a Bundle keyed by
        // WVWebViewFragment constants, so this screen receives its values under different keys.
        in.putExtra("url", url);
        in.putExtra("title", title);
        in.putExtra("showH5Title", showH5Title);
        cxt.startActivity(in);
    }
}
