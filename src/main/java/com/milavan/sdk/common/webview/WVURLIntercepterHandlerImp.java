/*
 * Serves as the WindVane URL intercept handler but intercepts nothing: the constructor ignores its
 * context and doURLIntercept always returns false, so every URL loads normally.
 */
package com.milavan.sdk.common.webview;

import android.content.Context;
import android.taobao.windvane.urlintercept.WVURLInterceptData;
import android.taobao.windvane.urlintercept.WVURLIntercepterHandler;
import android.taobao.windvane.webview.IWVWebView;

public class WVURLIntercepterHandlerImp implements WVURLIntercepterHandler{

    public WVURLIntercepterHandlerImp(Context context){

    }

    @Override
    public boolean doURLIntercept(Context context, IWVWebView iwvWebView, String s, WVURLInterceptData.URLInfo
            urlInfo) {
        return false;
    }
}
