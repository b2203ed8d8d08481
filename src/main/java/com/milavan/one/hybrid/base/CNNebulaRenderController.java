/*
 * Render strategy that shows a page in the Nebula H5 container. renderPage creates the page
 * asynchronously. Once it is ready, the page is stored, its WebView gets the inner clients, and
 * the listener receives the content view. Lifecycle calls become events with an empty payload,
 * while activity results and per-component events go through sendEvent as fastjson objects. Before
 * the page is ready and after onDestroy, h5Page is null and every event is dropped.
 */
package com.milavan.one.hybrid.base;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.milavan.one.hybrid.common.utils.NebulaUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 针对H5容器适配的渲染逻辑
 * 包含：页面的加载，事件发送，生命周期转发
 */
public class CNNebulaRenderController implements IRenderStrategy {

    private Activity activity = null;

    private String pageUrl = null;

    private CNHybridController hybridController = null;

    private IRenderListener renderListener = null;

    private H5Page h5Page = null;

    /**
     * Decides whether a finished page load reports onRefreshSuccess or onRenderSuccess.
     */
    private boolean isRefresh = false;

    public CNNebulaRenderController(Activity activity, String pageUrl, IRenderListener renderListener, CNHybridController hybridController){
        this.activity = activity;
        this.pageUrl = pageUrl;
        this.hybridController = hybridController;
        this.renderListener = renderListener;
    }

    @Override
    public void renderPage(String url, @Nullable Map<String, Object> options) {
        NebulaUtil.createPageAsync(activity, url, options, new H5PageReadyListener() {
            @Override
            public void getH5Page(H5Page h5Page) {
                // Stored only when the asynchronous callback fires; until then sendEvent and the
                // lifecycle events do nothing.
                CNNebulaRenderController.this.h5Page = h5Page;
                // The casts require the page that NebulaUtil returns to be an H5PageImpl.
                h5Page.getWebView().setWebViewClient(new NebulaWebViewClient((H5PageImpl) h5Page));
                h5Page.getWebView().setWebChromeClient(new NebulaChromeClient((H5PageImpl)h5Page));
                //页面创建完成后，通知页面View
                if(renderListener != null){
                    renderListener.onViewCreated(hybridController, h5Page.getContentView());
                }
            }
        });
    }

    @Override
    public void renderData(String data, @Nullable Map<String, Object> options) {

    }

    @Override
    public void onCreate() {
        sendEventToPage("onCreate");
    }

    @Override
    public void onResume() {
        sendEventToPage("onResume");
    }

    @Override
    public void onPause() {
        sendEventToPage("onPause");
    }

    @Override
    public void onStart() {
        sendEventToPage("onStart");
    }

    @Override
    public void onStop() {
        sendEventToPage("onStop");
    }

    @Override
    public void onDestroy() {
        sendEventToPage("onDestroy");

        // Cleared so that later events are dropped. A pending renderPage callback could still set
        // it again.
        h5Page = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Map<String, Object> param = new HashMap<>();
        param.put("requestCode", requestCode);
        param.put("resultCode", resultCode);
        // Sends the result extras Bundle, or null when no Intent came back.
        param.put("data", data != null ? data.getExtras() : null);
        sendEvent("onActivityResult", param);
    }

    @Override
    public void sendEvent(String event, Map<String, Object> data) {
        if(h5Page != null){
            // fastjson's JSONObject wraps the map, so its keys become the event payload fields.
            JSONObject obj = new JSONObject(data);
            h5Page.sendEvent(event, obj);
        }
    }

    @Override
    public void sendEventToRef(String ref, String type, Map<String, Object> data) {
        // For example, ref "r1", type "click" and data d are sent as event "click" with payload
        // {ref: "r1", type: "click", data: d}. The event name is the type, not the ref.
        Map<String, Object> param = new HashMap<>();
        param.put("ref", ref);
        param.put("type", type);
        param.put("data", data);
        sendEvent(type, param);
    }

    private void sendEventToPage(String event){
        if(h5Page != null){
            JSONObject obj = new JSONObject();
            h5Page.sendEvent(event, obj);
        }
    }

    class NebulaWebViewClient extends H5WebViewClient{
        public NebulaWebViewClient(H5PageImpl h5PageImpl) {
            super(h5PageImpl);
        }

        @Override
        public void onPageFinished(APWebView webView, String url, long loadTime) {
            // The container's own handling runs first, and the listener is notified afterwards.
            super.onPageFinished(webView, url, loadTime);
            if(renderListener != null){
                if(isRefresh){
                    renderListener.onRefreshSuccess(hybridController);
                } else {
                    renderListener.onRenderSuccess(hybridController);
                }
            }
        }

        @Override
        public void onReceivedError(APWebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if(renderListener != null){
                // The numeric code is converted to a string, so -2 is reported as "-2".
                renderListener.onRenderException(hybridController, "" + errorCode, description);
            }
        }
    }

    class NebulaChromeClient extends H5WebChromeClient{

        public NebulaChromeClient(H5PageImpl h5PageImpl) {
            super(h5PageImpl);
        }

        @Override
        public void onReceivedTitle(APWebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(APWebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }

    }
}
