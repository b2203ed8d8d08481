/*
 * Shows a news item's web page. It reads the "id" extra, asks the server for that news entry and
 * loads the returned link in a WebView with JavaScript on, no caching and zoom. The page loads
 * only after the request succeeds with data; a failure only shows an error toast.
 */
package cn.jaldavo.sxz.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.NewsRes;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/common/web?url=")
public class H5Activity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("id");
        getNewsList(id);

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds webView to its layout view; the binding must be in place before initWebView runs.
        ButterKnife.bind(this);
    }

    private void getNewsList(String id) {
        HomeRemoteRequest.getNewsById(getRequestId(), id, new BaseResultCallBack<HttpResult<NewsRes.NewsList>>() {
            @Override
            public void onSuccess(HttpResult<NewsRes.NewsList> result) {
                // Only a result that HttpResultHandler.handler accepts and that carries data leads
                // to a page load; otherwise the WebView stays empty.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        initWebView(result.data.getLinkUrl());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Runs once per successful request; linkUrl goes to loadUrl as received.
     */
    private void initWebView(String linkUrl) {


        webView.loadUrl(linkUrl);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持双指缩放
        webSettings.setSupportZoom(true);
        //支持ZoomControls
        webSettings.setBuiltInZoomControls(true);
    }

    /**
     * Its callbacks keep the default behaviour. Setting any WebViewClient makes links open inside
     * this WebView instead of being handed to another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);

        }

    };

}
