// Stand-in for JsBridge (outside code, not served): a WebView whose page can call registered Java handlers through window.WebViewJavascriptBridge.callHandler(name, data, callback).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE = "_jsBridgeNative";
    private static final String PAGE_SIDE = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},seq=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var id='cb_'+(++seq);if(cb)cbs[id]=cb;"
            + NATIVE + ".send(n,typeof d==='string'?d:JSON.stringify(d),id);},"
            + "_handleResponse:function(id,d){var cb=cbs[id];delete cbs[id];if(cb)cb(d);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    void installBridge() {
        evaluateJavascript(PAGE_SIDE, null);
    }

    @JavascriptInterface
    public void send(final String handlerName, final String data, final String callbackId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler == null) {
                    return;
                }
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String response) {
                        evaluateJavascript("WebViewJavascriptBridge._handleResponse("
                                + JSONObject.quote(callbackId) + "," + JSONObject.quote(response) + ");", null);
                    }
                });
            }
        });
    }
}
