package com.milavan.sdk.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toolbar;

import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.helper.WVNavhelper;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.user.R;

import java.net.MalformedURLException;
import java.net.URL;

public class WVWebviewActivity extends ToolbarActivity implements IWVWebviewView {
    /**
     * getWVWebView stays null until onViewCreated runs, and also when getWebView is not a
     * WVWebView.
     */
    public static class MyWVWebViewFragment extends WVWebViewFragment {
        private WVWebView mWVWebView;

        /**
         * The system needs this empty constructor to recreate the fragment after a configuration
         * change.
         */
        public MyWVWebViewFragment() {
        }

        @SuppressLint("ValidFragment")
        public MyWVWebViewFragment(Activity activity) {
            super(activity);
        }

        public WVWebView getWVWebView() {
            return mWVWebView;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            WebView webView = getWebView();
            if (webView instanceof WVWebView) {
                mWVWebView = (WVWebView) webView;

                // Zero padding, wide viewport and overview mode fit the page to the screen width.
                mWVWebView.setPadding(0, 0, 0, 0);
                mWVWebView.setVerticalScrollBarEnabled(false);
                mWVWebView.getSettings().setLoadWithOverviewMode(true);
                mWVWebView.getSettings().setUseWideViewPort(true);
                mWVWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                mWVWebView.getSettings().setJavaScriptEnabled(true);
                mWVWebView.getSettings().setSavePassword(false);
            }
        }
    }

    /**
     * Request code for every file chooser path; onShowFileChooser passes the literal 1, which
     * matches it.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private MyWVWebViewFragment fragment = null;
    private Handler mHandler = new Handler();
    Toolbar mTitleBarView;

    public static final String PARAM_TITLE = "title";
    private String titleString = "";

    /**
     * 20 * 1000 ms, so the timeout check runs 20 seconds after a page start.
     */
    protected static long URL_LOADING_TIMEOUT_VALUE = 20 * 1000;
    /**
     * The single-URI callback serves the openFileChooser overloads and the array one serves
     * onShowFileChooser; each result completes at most one of them.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageArray;
    private boolean showH5Title = true;

    @Override
    public void onCreate(Bundle savedinstanceState) {
        super.onCreate(savedinstanceState);
        initTitleBar();
        getToolbar().setNavigationIcon(R.drawable.cn_icon_blue_back);

        Intent in = getIntent();
        Bundle bundle = null;
        // A data string that reBuildGuoGuoAddr can unpack gives a bundle holding only the fragment
        // URL, so all other extras are dropped; a data string it cannot unpack falls back to the
        // extras.
        if (in != null && StringUtil.isNotBlank(in.getDataString())) {
            String guoguoAddr = reBuildGuoGuoAddr(in.getDataString());
            if (StringUtil.isNotBlank(guoguoAddr)) {
                bundle = new Bundle();
                bundle.putString(WVWebViewFragment.URL, guoguoAddr);
            } else {
                bundle = in.getExtras();
            }
        } else {
            bundle = in.getExtras();
        }

        // The bundle becomes the fragment arguments, which loginSuccess reads to reload the same
        // URL.
        initWebView(bundle);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.cn_webview_fragementcontainer;
    }

    private void initTitleBar() {
        String title = getIntent().getStringExtra(PARAM_TITLE);
        getIntent().getBooleanExtra("isShowShare", false);
        // When false, page titles never replace the toolbar title; the value defaults to true.
        showH5Title = getIntent().getBooleanExtra("showH5Title", true);

        if (TextUtils.isEmpty(title)) {
            setTitle("");
        } else {
            setTitle(title);
            titleString = title;
        }
    }

    private void initWebView(Bundle bundle) {
        WVURLInterceptService.registerWVURLInterceptHandler(new WVURLIntercepterHandlerImp(this));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragment = new MyWVWebViewFragment(this);
        // Each openFileChooser overload stores its callback and opens a GET_CONTENT chooser; the
        // two-argument form accepts any type, the others only images.
        fragment.setWebchormeClient(new WVWebChromeClient(this) {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                //指定文件过滤类型
                i.setType("image/*");

                // The host activity is this one, so the result arrives in onActivityResult below.
                fragment.getActivity().startActivityForResult(
                        Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                fragment.getActivity().startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                fragment.getActivity().startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // From API 21 WebView calls this instead; returning true promises the result will
                // be delivered through filePathCallback.
                mUploadMessageArray = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), 1);
                return true;
            }


            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if (!StringUtil.isEmpty(title) && showH5Title) {
                    setTitle(title);
                }
            }
        });
        fragment.setWebViewClient(new WVWebViewClient(this) {


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                if (StringUtil.isNotBlank(url)) {
                    try {

                        if (url.startsWith("intent://guoguo/")) {
                            webView.loadUrl(reBuildGuoGuoAddr(url));
                            return true;
                        }

                        // java.net.URL throws MalformedURLException for schemes it has no handler
                        // for, such as tel:, which sends the link to the catch block.
                        URL curl = new URL(url);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();

                        // Not a valid URL: hand it to the system as a VIEW intent
                        try {
                            // The application context is not an activity, so NEW_TASK is required
                            // to start from it; EXCLUDE_FROM_RECENTS keeps the viewer out of the
                            // recent apps list.
                            Intent it = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                            getApplicationContext().startActivity(it);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }

                    }
                }
                // Parsable links, and unparsable ones after the VIEW attempt, still get the
                // WindVane client's default handling.
                return super.shouldOverrideUrlLoading(webView, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dismissProgressDialog();
                // Every page start schedules the timeout check on the main-thread handler.
                mHandler.postDelayed(mTimeoutRunnable, URL_LOADING_TIMEOUT_VALUE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                dismissProgressDialog();
                // Only error code -10 hands the failing address to the system; other errors just
                // dismiss the dialog.
                if (-10 == errorCode) {
                    try {
                        Intent it = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(failingUrl));
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        getApplicationContext().startActivity(it);
                    } catch (Exception ee) {
                        ee.printStackTrace();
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
                super.onReceivedSslError(view, handler, error);
                dismissProgressDialog();
            }
        });

        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.browser_fragment_layout, fragment);
        fragmentTransaction.commit();
    }


    // Extracts the target address from the ref={"url":"..."} part of an intent://guoguo/ link
    private String reBuildGuoGuoAddr(String url) {
        String ret = "";
        if (url.startsWith("intent://guoguo/")) {
            int refBegin = url.indexOf("ref={\"url\":\"");
            int refEnd = url.indexOf("\"}#Intent");
            // For a link ending in ?ref={"url":"abc"}#Intent;end, refBegin moves past the
            // 12-character marker to the a, refEnd points at the closing quote, and the substring
            // is abc. A missing marker, a missing terminator or a terminator before the address
            // start returns the empty string.
            if (refBegin < 0 || refEnd < refBegin + "ref={\"url\":\"".length()) {
                return ret;
            }
            refBegin += "ref={\"url\":\"".length();

            Log.e("dyh", "shouldOverrideUrlLoading xxxx= " + url.substring(refBegin, refEnd));

            ret = url.substring(refBegin, refEnd);

        }

        return ret;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending check keeps mTimeoutRunnable from touching the fragment after
        // destruction.
        mHandler.removeCallbacks(mTimeoutRunnable);
    }

    @Override
    public void onBackPressed() {
        // Screens opened with either of these two titles close on back without consulting the
        // fragment.
        if (titleString.equals("送货上门") || titleString.equals("上门取件")) {
            finish();
            return;
        }
        // false from the fragment means it did not handle the press, so the activity finishes;
        // with no fragment, nothing happens.
        if (fragment != null && !fragment.onBackPressed()) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            try {
                // The single-URI callback wins if both are set; a cancelled pick or a missing
                // intent still delivers null, so the waiting page callback completes.
                if (null != mUploadMessage) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null
                            : intent.getData();
                    mUploadMessage.onReceiveValue(result);
                } else if (null != mUploadMessageArray) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null
                            : intent.getData();
                    // The array callback gets a one-element array, or null when nothing was
                    // picked.
                    mUploadMessageArray.onReceiveValue(null == result ? null : new Uri[]{result});
                }
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both callbacks are cleared even after an exception, so no stale callback is
                // completed by a later result.
                mUploadMessage = null;
                mUploadMessageArray = null;
            }


        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Acts only if the progress dialog is still showing: it dismisses the dialog and shows the
     * WindVane error page.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowProgressDialog()) {
                dismissProgressDialog();
                if (fragment != null && fragment.getWebView() != null) {
                    fragment.getWVWebView().getWvUIModel().loadErrorPage();
                }
            }
        }
    };

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void gotoUrlPage(String title, String url) {
        // Calling overridePendingTransition right after starting the new page sets that
        // transition's animations.
        WVNavhelper.gotoWVWebView(this, url, title);
        overridePendingTransition(R.anim.cn_anim_webview_none, R.anim.cn_anim_webview_out);
    }

    @Override
    public void loginSuccess() {
        // Reloads the URL from the fragment arguments; without arguments or with an empty URL
        // nothing happens.
        if (fragment != null) {
            Bundle bundle = fragment.getArguments();
            if (bundle != null && !TextUtils.isEmpty(bundle.getString(WVWebViewFragment.URL))) {
                fragment.getWVWebView().loadUrl(bundle.getString(WVWebViewFragment.URL));
            }
        }

    }

    /**
     * Fires a named event with data to the page script through the WindVane bridge.
     */
    public static void postNotificationToJS(WVWebView webView, String eventName, String eventData) {
        WVCallBackContext.fireEvent(webView, eventName, eventData);
    }

    /**
     * 弹出对话框等待用户选择操作
     */
    @Override
    public void showDialogDial(final String phone, boolean isSupportMessage) {
        // With messaging support the user picks from two items: index 0 calls and index 1 opens an
        // SMS composer via smsto:. Without it the call starts at once; ACTION_CALL dials directly
        // and needs the CALL_PHONE permission.
        if (isSupportMessage) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setItems(new String[]{"拨打电话", "发送短信"}, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    switch (which) {
                        case 0:
                            //call
                            Intent intentTel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            startActivity(intentTel);
                            break;
                        case 1:
                            // send message
                            Intent intentSMS = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone));
                            startActivity(intentSMS);
                            break;
                    }

                }

            });

            dialog.show();
        } else {
            //call
            Intent intentTel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intentTel);
        }
    }

}
