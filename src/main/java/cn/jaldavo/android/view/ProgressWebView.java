package cn.jaldavo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * 顶部带进度条的 WebView
 */
public class ProgressWebView extends FrameLayout {

    private final WebView mWebView;
    private final WebProgressView mProgressView;
    private WebViewCallBack mWebViewCallBack;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressView.setProgress(newProgress);
                mProgressView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.onReceivedTitle(view, title);
                }
            }
        });
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressView = new WebProgressView(context);
        addView(mProgressView, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (2 * context.getResources().getDisplayMetrics().density)));
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public void setWebViewCallBack(WebViewCallBack webViewCallBack) {
        mWebViewCallBack = webViewCallBack;
    }

    public interface WebViewCallBack {
        void onReceivedTitle(WebView view, String title);
    }
}
