/*
 * Hosts one WebView page whose URL and optional title come in as Intent extras. If no URL is
 * given, it shows a toast and finishes at once. onCreate reads the extras, sets up the view
 * through initWebView and loads the URL. The chrome client sets the toolbar title from the page
 * and opens a system content picker for file inputs. The view client keeps http and https
 * navigation inside the WebView and hands other schemes to external activities. A picker's
 * callback waits in one of two fields until onActivityResult delivers the chosen Uri and clears
 * both fields.
 */
package com.milavan.sdk.common.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.user.R;

import java.io.File;

public class WebviewActivity extends ToolbarActivity {

    /**
     * Request code used by every file-chooser launch; onActivityResult only answers results that
     * carry this value.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    /**
     * Boolean extra read with a default of true; page titles are applied only when it is true and
     * no title extra was given.
     */
    public static final String KEY_SHOW_H5_TITLE = "showH5Title";
    private WebView webView;
    private String originUrl;
    private String originTitle;
    /**
     * Callback stored by the openFileChooser overloads; it is set only between a picker launch and
     * its result.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Callback stored by onShowFileChooser; onActivityResult answers it only when the single-Uri
     * callback is null.
     */
    private ValueCallback<Uri[]> filePathCallbackArray;
    File feedImg;
    private boolean showH5Title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getToolbar().setNavigationIcon(R.drawable.cn_icon_blue_back);
        originTitle = getIntent().getStringExtra(KEY_TITLE);
        showH5Title = getIntent().getBooleanExtra(KEY_SHOW_H5_TITLE, true);//只要传入title，就不显示h5中title，否则显示title
        if (!TextUtils.isEmpty(originTitle)) {
            setTitle(originTitle);
        }
        feedImg = new File(getFilesDir(), "feed-img.jpg");
        originUrl = getIntent().getStringExtra(KEY_URL);
        // With no URL the activity closes here, and the return stops webView from being looked up
        // or loaded.
        if (TextUtils.isEmpty(originUrl)) {
            Toast.makeText(this, "页面为空!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        webView = (WebView) findViewById(R.id.webView);
        initWebView();
        webView.loadUrl(originUrl);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.cn_act_webview;
    }

    private void initWebView() {
        // Overview mode together with a wide viewport lets pages built for wider screens zoom out
        // to fit the view's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);

        webView.setWebChromeClient(new WebChromeClient() {
            // These overloads carry no @Override and are matched by signature; each one stores the
            // single-Uri callback and opens a picker, with the two-argument one asking for any
            // MIME type.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                filePathCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                filePathCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                filePathCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                filePathCallbackArray = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
                return true;
            }
            // The page title replaces the toolbar title only when no title extra was passed and
            // showH5Title is true, so an explicit title stays in place.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                //页面的标题会受内部自动设置影响
                if (StringUtil.isEmpty(originTitle) && showH5Title) {
                    setTitle(title);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
                    return false;
                }
                //自主跳转
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page start, error, finish and SSL error all close the base activity's progress
                // dialog.
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissProgressDialog();
                // A scheme the WebView cannot load is passed on as ACTION_VIEW. Starting an
                // activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
                if ((errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME)) {
                    try {
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        getApplicationContext().startActivity(it);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The super call keeps WebViewClient's default handling, which cancels the load on
                // an SSL error.
                super.onReceivedSslError(view, handler, error);
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null != filePathCallback) {
                    // A cancelled picker or missing data produces null, and that null is still
                    // delivered so the page's file input is answered.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    filePathCallback.onReceiveValue(result);
                } else if (null != filePathCallbackArray) {
                    Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
                    // Wraps the chosen Uri in a one-element array, or passes null when nothing was
                    // picked.
                    filePathCallbackArray.onReceiveValue(null == uri ? null : new Uri[]{uri});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            filePathCallback = null;
            filePathCallbackArray = null;
        }
    }
}
