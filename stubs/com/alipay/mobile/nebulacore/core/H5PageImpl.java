// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
// The page loads its bundle's url in a WebView; sendEvent hands the action to the registered plugins
// (intercept first, then handle) the way the container's bridge does; results are kept per page.
package com.alipay.mobile.nebulacore.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Context;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class H5PageImpl implements H5Page {
    private final Context context;
    private final H5Bundle bundle;
    private final List<H5Plugin> plugins;
    private final WebView webView;
    private final APWebView apWebView;
    public final List<JSONObject> results = new ArrayList<>();
    public final List<Object[]> sentToWeb = new ArrayList<>();

    public H5PageImpl(Context context, H5Bundle bundle, List<H5Plugin> plugins) {
        this.context = context;
        this.bundle = bundle;
        this.plugins = plugins;
        this.webView = new WebView(context);
        this.apWebView = new Web();
        String url = bundle.getParams().getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public String getUrl() {
        return bundle.getParams().getString("url");
    }

    @Override
    public APWebView getWebView() {
        return apWebView;
    }

    @Override
    public H5Bridge getBridge() {
        return new H5Bridge() {
            @Override
            public void sendToWeb(String action, JSONObject param, H5CallBack callback) {
                sentToWeb.add(new Object[]{action, param});
            }
        };
    }

    @Override
    public H5Context getContext() {
        return new H5Context(context);
    }

    @Override
    public View getContentView() {
        return webView;
    }

    @Override
    public boolean sendEvent(String action, JSONObject param) {
        H5Event event = new H5Event(action, param, context instanceof Activity ? (Activity) context : null, this);
        H5BridgeContext bridgeContext = new H5BridgeContext() {
            @Override
            public boolean sendBridgeResult(JSONObject data) {
                results.add(data);
                return true;
            }

            @Override
            public boolean sendBridgeResultWithCallbackKept(JSONObject data) {
                results.add(data);
                return true;
            }
        };
        for (H5Plugin plugin : plugins) {
            H5EventFilter filter = new H5EventFilter();
            plugin.onPrepare(filter);
            if (filter.hasAction(action) && plugin.interceptEvent(event, bridgeContext)) {
                return true;
            }
        }
        for (H5Plugin plugin : plugins) {
            H5EventFilter filter = new H5EventFilter();
            plugin.onPrepare(filter);
            if (filter.hasAction(action) && plugin.handleEvent(event, bridgeContext)) {
                return true;
            }
        }
        return false;
    }

    private class Web implements APWebView {
        @Override
        public void setWebViewClient(final H5WebViewClient client) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    client.onPageFinished(apWebView, url, 0);
                }
            });
        }

        @Override
        public void setWebChromeClient(H5WebChromeClient client) {
        }

        @Override
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        @Override
        public String getUrl() {
            return webView.getUrl();
        }

        @Override
        public WebView getView() {
            return webView;
        }
    }
}
