package com.milavan.one.hybrid.h5.windvane;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.WVWebView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toolbar;

import com.milavan.weex.sdk.R;

public class WVWebviewActivity extends AppCompatActivity implements IWVWebviewView {

    Toolbar mTitleBarView;
    protected static long URL_LOADING_TIMEOUT_VALUE = 20 * 1000;

    private final static int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageArray;

    /**
     * Created in initWebView; onBackPressed and loginSuccess skip their fragment work while it is
     * null.
     */
    private MyWVWebViewFragment fragment = null;

    private Handler mHandler = new Handler();

    private String titleString = "";
    /**
     * Read from the showH5Title extra, defaulting to true when absent.
     */
    private boolean showH5Title = true;

    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    public static final String KEY_URL = "url";
    public static final String KEY_SHOW_H5_TITLE = "showH5Title";
    public static final String KEY_TITLE = "title";
    public static final String PARAM_TITLE = "title";

    @Override
    public void onCreate(Bundle savedinstanceState) {
        super.onCreate(savedinstanceState);
        setContentView(R.layout.cn_webview_fragementcontainer);

        // set window title
        initTitleBar();
        Intent in = getIntent();
        Bundle bundle;
        // When reBuildGuoGuoAddr extracts an address from the data string, a Bundle holding only
        // that URL replaces the extras as the fragment arguments.
        if (in != null && !TextUtils.isEmpty(in.getDataString())) {
            String guoguoAddr = reBuildGuoGuoAddr(in.getDataString());
            if (!TextUtils.isEmpty(guoguoAddr)) {

                bundle = new Bundle();
                bundle.putString(WVWebViewFragment.URL, guoguoAddr);
            } else {
                bundle = in.getExtras();
            }
        } else {
            bundle = in.getExtras();
        }
        initWebView(bundle);
    }

    private void initTitleBar() {
        String title = getIntent().getStringExtra(PARAM_TITLE);
        getIntent().getBooleanExtra("isShowShare", false);
// 是否显示H5.title
        showH5Title = getIntent().getBooleanExtra(KEY_SHOW_H5_TITLE, true);
        // An empty title leaves titleString empty, so the fixed-title check in onBackPressed
        // cannot match.
        if (TextUtils.isEmpty(title)) {


            setTitle("");
        } else {
            setTitle(title);
            titleString = title;

        }


    }


    private void initWebView(Bundle bundle) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        fragment = new MyWVWebViewFragment(this);
        // Arguments are set before the transaction so the fragment has them when it creates its
        // view.
        fragment.setArguments(bundle);
        mFragmentTransaction.add(R.id.browser_fragment_layout, fragment);
        mFragmentTransaction.commit();
    }

    private String reBuildGuoGuoAddr(String json) {
        // 从 intent://guoguo/ 链接的 ref 参数中取出 url
        String addr = "";
        if (json.startsWith("intent://guoguo/")) {
            // The prefix ref={"url":" is 12 characters, so a missing prefix gives start = -1 + 12
            // = 11, which the check below catches.
            int start = json.indexOf("ref={\"url\":\"") + "ref={\"url\":\"".length();
            int last = json.indexOf("\"}#Intent");
            if (start < "ref={\"url\":\"".length() || last < start) {
                return addr;
            }
            Log.e("dyh", "shouldOverrideUrlLoading xxxx= " + json.substring(start, last));
            addr = json.substring(start, last);
        }
        return addr;
    }




    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTimeoutRunnable);

    }

    @Override
    public void onBackPressed() {
        // Pages opened with either of these two fixed titles close on back instead of stepping
        // through web history.
        if (titleString.equals("送货上门") || titleString.equals("上门取件")) {
            finish();
        } else {
            if (fragment != null) {
                // false means the web view has no history left, so the activity closes; with a
                // null fragment the press does nothing.
                boolean canGoBack = fragment.onBackPressed();
                if (!canGoBack) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE)
        {
            try {
                // Hands the chosen Uri to whichever upload callback is pending; a cancelled result
                // or missing data gives null.
                if (null != mUploadMessage) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    mUploadMessage.onReceiveValue(result);
                } else if (null != mUploadMessageArray) {
                    Uri singleUri = data == null || resultCode != RESULT_OK ? null : data.getData();
                    if(null != singleUri) {
                        Uri[] results = new Uri[]{singleUri, singleUri};
                        mUploadMessageArray.onReceiveValue(results);
                    }
                }
                if(fragment != null){
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }catch (Exception e){
                e.printStackTrace();
            } finally{
                mUploadMessage = null;
                mUploadMessageArray = null;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finishPage() {
        this.finish();
    }

    @Override
    public void gotoUrlPage(String title, String url) {
        // Starts another WVWebviewActivity with the title shown; the current page stays beneath
        // it.
        WVNavhelper.gotoWVWebView(this, url, title);
    }

    @Override
    public void loginSuccess() {
        if (fragment != null) {
            Bundle bundle = fragment.getArguments();
            // Reloads the address the fragment was created with; nothing happens if the arguments
            // hold no URL.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString(WVWebViewFragment.URL))) {
                fragment.getWVWebView().loadUrl(bundle.getString(WVWebViewFragment.URL));
            }
        }
    }


    public static class MyWVWebViewFragment extends WVWebViewFragment {

        /**
         * Set in onViewCreated only when the fragment's web view is a WVWebView; null before that.
         */
        private WVWebView mWVWebView;

        public WVWebView getWVWebView() {
            return mWVWebView;
        }

        /**
         * The no-argument constructor lets the framework re-create the fragment from saved state.
         */
        public MyWVWebViewFragment() {

        }

        @SuppressLint("ValidFragment")
        public MyWVWebViewFragment(Activity activity) {
            super(activity);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedinstanceState) {
            super.onViewCreated(view, savedinstanceState);

            WebView webView = this.getWebView();
            if(webView instanceof  WVWebView){
                mWVWebView = (WVWebView) webView;
                // Removes padding and the vertical scrollbar, fits wide pages to the screen width
                // and turns JavaScript on.
                mWVWebView.setPadding(0, 0, 0, 0);
                mWVWebView.setVerticalScrollBarEnabled(false);
                mWVWebView.getSettings().setLoadWithOverviewMode(true);
                mWVWebView.getSettings().setUseWideViewPort(true);
                mWVWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                mWVWebView.getSettings().setJavaScriptEnabled(true);
                mWVWebView.getSettings().setSavePassword(true);
            }

        }
    }

    /**
     * Fires a named event with a string payload into the page loaded in webView.
     */
    public static void postNotificationToJS(WVWebView webView, String event, String obj) {
        WVCallBackContext.fireEvent(webView,event,obj);
    }


}
