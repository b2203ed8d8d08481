// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.h5container.api;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.webview.APWebView;

public interface H5Page {
    APWebView getWebView();

    H5Bridge getBridge();

    View getContentView();

    H5Context getContext();

    boolean sendEvent(String action, JSONObject param);

    String getUrl();
}
