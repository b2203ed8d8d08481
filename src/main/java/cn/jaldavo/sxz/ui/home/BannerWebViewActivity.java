/*
 * Shows a web page inside the app, reached through an ARouter route, with its URL and title taken
 * from intent extras that the generated injector copies in. init passes loadUrl to a WebView set
 * up with JavaScript on, file access off and zoom allowed without on-screen controls. A
 * WebViewClient keeps all navigation inside the view and shows the loading indicator from page
 * start to page finish. A WebChromeClient copies each page's title into the toolbar. A key
 * listener lets the back key step through web history before it reaches the activity.
 */
package cn.jaldavo.sxz.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ARouter opens this activity by this path, and the Autowired fields are read from that
 * navigation's extras.
 */
@Route(path = "/home/BannerWebView")
public class BannerWebViewActivity extends MineBusinessActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Filled from the "title" extra by the generated Autowired injector.
     */
    @Autowired()
    String title;
    /**
     * Filled from the "loadUrl" extra and passed to the WebView in init.
     */
    @Autowired()
    String loadUrl;

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void init(Bundle mSavedInstanceState) {
        super.init(mSavedInstanceState);

        initWebview(loadUrl);
    }

    private void initWebview(String loadUrl) {

        WebSettings settings = webView.getSettings();
        // JavaScript is enabled, while the next three settings shut off file access, including
        // access from file: URLs. Loaded pages therefore cannot reach local files through the
        // WebView.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);  //不允许访问文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(true);  //支持缩放
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(false);  //隐藏缩放控件
        settings.setDefaultFontSize(16);  //字体大小
        webView.loadUrl(loadUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, redirects included, is loaded in this same WebView. Returning true
                // marks it handled, so no external browser is asked to open it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading indicator is shown at each page start and hidden in onPageFinished,
                // so it follows every navigation, not only the first.
                showLoadingProgress("");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingProgress();
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the toolbar text whenever the WebView reports one.
                setTitleText(title);
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of a back press is consumed, and only while history exists, so
                // each press goes back one page. When canGoBack is false, returning false lets the
                // activity handle back as usual.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }



}
