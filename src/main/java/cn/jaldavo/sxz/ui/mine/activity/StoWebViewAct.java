/*
 * Shows a web page in a bridged WebView, loaded through a signed gateway URL. init reads the
 * target URL from the KEY_URL extra and wraps it with getFullUrl. It then configures settings,
 * cookies and zoom, installs clients for the progress bar and error page, loads the page and
 * registers two JavaScript handlers. submitFromWeb returns the logged-in user only when the
 * current page's host matches the target or gateway host; finishBridge closes the screen. Retry
 * builds a new signed URL with a fresh timestamp and nonce, and back walks the WebView history
 * before leaving.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MD5Utils;
import cn.jaldavo.android.view.WebProgressView;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.StoHttpConstant;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@Route(path = "/user/report/webview")
public class StoWebViewAct extends MineBusinessActivity {
    /**
     * Intent extra holding the unwrapped target URL. init, reTry and isExpectedOrigin each read
     * it.
     */
    public static final String KEY_URL = "KEY_URL";

    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.webToolbar)
    Toolbar webToolbar;
    @BindView(R.id.webProgress)
    WebProgressView webProgress;
    @BindView(R.id.errPage)
    RelativeLayout errPage;


    /**
     * Holds the signed gateway URL built by getFullUrl, not the raw target.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sto_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // On KitKat and later the toolbar is padded down by the status bar height. Its height is
        // that height plus 0 dp, so a 72 px status bar gives 72 px of padding and a 72 px tall
        // toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final int statusBarHeight = BarUtils.getStatusBarHeight();
            webToolbar.setPadding(0, statusBarHeight, 0, 0);
            webToolbar.getLayoutParams().height = statusBarHeight + (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        }
        url = getIntent().getStringExtra(KEY_URL);
        url = getFullUrl(url);

        webProgress.setColor(Color.parseColor("#FE7621"));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);  //加载时候自适应屏幕大小
        // Every load goes to the network instead of the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码
        // DefaultHandler receives bridge messages that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);

        // Cookies are enabled before the first loadUrl, so the initial gateway request can store
        // them.
        enableCookies();

        // 获得屏幕信息的类
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //获得屏幕dpi //然后根据不同dpi，设置相应的缩放比例
        int mDensity = metrics.densityDpi;
        // Density buckets map to zoom: high, xhigh and tv give FAR, low gives CLOSE, and medium
        // gives MEDIUM. Any other value, such as a 480 dpi screen, falls to the final MEDIUM
        // branch.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }


        webView.setWebChromeClient(new WebChromeClient() {


            // These overloads carry no @Override. The one- and three-argument forms forward to the
            // two-argument form, whose body is empty.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, "");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback, acceptType);
            }

            // Returning true claims the request without opening a chooser or calling
            // filePathCallback.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    if (webProgress != null) {
                        // At 100 the bar is hidden; any lower value shows it at that percentage,
                        // e.g. 40 shows it 40% full.
                        if (newProgress == 100) {
                            webProgress.setVisibility(View.GONE);
                        } else {
                            webProgress.setVisibility(View.VISIBLE);
                            webProgress.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Both error overloads show the error page, covering older and newer WebView callback
        // paths. The request-based one also fires for failed sub-resources, which are ignored so
        // only a main page failure shows it.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    showErrPage();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrPage();
            }
        });

        // The signed URL is loaded first; the bridge handlers are registered right after, on the
        // same call.
        webView.loadUrl(url);
        registHandler(webView);
    }

    /**
     * Removes two named JavaScript interfaces, stops loading, destroys the WebView and drops the
     * reference. Any exception during teardown is swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.removeJavascriptInterface("DsJsBridge");
                webView.removeJavascriptInterface("DsJsBridge_login");
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * On Lollipop and later, third-party cookies are also accepted for this WebView; older
     * versions only get the global accept flag.
     */
    private void enableCookies() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                cookieManager.setAcceptCookie(true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void registHandler(BridgeWebView webView) {
        webView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, String> map = new HashMap<>();
                // The check uses the page shown at call time. A page on another host gets an empty
                // map, which Gson serialises as "{}".
                if (!isExpectedOrigin(webView.getUrl())) {
                    function.onCallBack(GsonUtils.toJson(map));
                    return;
                }
                LoginUserManager userManager = LoginUserManager.getInstance();
                // The user is serialised to a JSON string and then placed inside the outer JSON,
                // so the employee value arrives as a string of JSON.
                map.put("employee", GsonUtils.toJson(userManager.getUser()));
                function.onCallBack(GsonUtils.toJson(map));
            }
        });

        webView.registerHandler("finishBridge", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes the activity; the message data and callback are not used.
                finish();
            }
        });
    }

    /**
     * Accepts only http or https pages that have a host, matched case-insensitively against the
     * host of the raw KEY_URL target or of the gateway. For example, a page on the target's host
     * passes even over plain http, while a page with no host or another scheme fails.
     */
    private boolean isExpectedOrigin(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri pageUri = Uri.parse(pageUrl);
        String scheme = pageUri.getScheme();
        String host = pageUri.getHost();
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        String target = getIntent().getStringExtra(KEY_URL);
        String targetHost = target == null ? null : Uri.parse(target).getHost();
        String gatewayHost = Uri.parse(StoHttpConstant.EXPRESS.getHost()).getHost();
        return host.equalsIgnoreCase(targetHost) || host.equalsIgnoreCase(gatewayHost);
    }

    private void showErrPage() {
        if (errPage != null) {
            errPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new signed URL rather than reusing url, so the retry carries a fresh timestamp,
     * nonce and signature, then hides the error page.
     */
    @OnClick(R.id.retry)
    public void reTry() {
        url = getIntent().getStringExtra(KEY_URL);
        url = getFullUrl(url);
        webView.loadUrl(url);
        errPage.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first; the activity closes only when there is
        // no earlier page.
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    /**
     * The target is URL-encoded so it fits as one query value. The signature is the MD5 of token,
     * server timestamp, a new random nonce and the secret key, joined in that order. For example,
     * token T, time 1000, nonce N and key K hash "T1000NK". If encoding throws, the raw url is
     * used as is.
     */
    private String getFullUrl(String url) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String stoHost = StoHttpConstant.EXPRESS.getHost();
        String appId = StoHttpConstant.EXPRESS.getAppId();
        String tokenId = LoginUserManager.getInstance().getUser().getToken();
        // The timestamp comes from TimeSyncManager's server time, not the device clock.
        long timestamp = TimeSyncManager.getInstance(getApplicationContext()).getServerTime();
        String systemTime = String.valueOf(timestamp);
        String nonce = UUID.randomUUID().toString();
        String secretKey = StoHttpConstant.EXPRESS.getSecretKey();
        String signatureBef = tokenId + timestamp + nonce + secretKey;
        String signature = MD5Utils.encoder(signatureBef);
        String fullUrl = stoHost + "gateway?url=" + url + "&appId=" + appId + "&tokenId=" + tokenId + "&timestamp=" + systemTime + "&nonce=" + nonce + "&signature=" + signature;
        return fullUrl;
    }
}
