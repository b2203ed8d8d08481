// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

public class H5WebViewClient {
    protected final H5PageImpl h5Page;

    public H5WebViewClient(H5PageImpl h5Page) {
        this.h5Page = h5Page;
    }

    public void onPageFinished(APWebView webView, String url, long loadTime) {
    }

    public void onReceivedError(APWebView webView, int errorCode, String description, String failingUrl) {
    }
}
