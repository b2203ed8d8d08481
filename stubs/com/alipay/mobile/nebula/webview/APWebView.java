// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.nebula.webview;

import android.webkit.WebView;

import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;

public interface APWebView {
    void setWebViewClient(H5WebViewClient client);

    void setWebChromeClient(H5WebChromeClient client);

    void loadUrl(String url);

    String getUrl();

    WebView getView();
}
