/*
 * Base activity for hybrid pages. It reads the page URL and its parameters from the launching
 * Intent's data URI and drives a CNHybridController. onCreate sets the subclass layout, shows
 * loading, parses the intent and only then builds the controller. Later lifecycle calls, activity
 * results and back presses are forwarded to the controller. Rendering does not start by itself: a
 * subclass calls renderPage, which passes the URL together with the parsed parameters. Every
 * render-listener callback hides loading, and showLoading and hideLoading are empty hooks for
 * subclasses to fill.
 */
package com.milavan.one.hybrid.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.milavan.android.log.CNLog;
import com.milavan.phoenix.ParameterMaps;
import com.milavan.ui.BaseActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 所有hybrid页面的基类
 */
public abstract class CNBaseHybridActivity extends BaseActivity implements IRenderListener {

    private final String TAG = "CNBaseHybridActivity";

    protected String mPageUrl;

    /**
     * Null when the intent has no data URI. Otherwise it holds the query parameters, including
     * those copied out of the nested url parameter.
     */
    protected Map<String, String> mParamMap;

    protected CNHybridController mHybridController;

    protected abstract int getLayoutResrouce();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResrouce());
        showLoading();
        parseIntent();
        // Built after parseIntent so it receives mPageUrl, which is still null if the intent
        // carried no data.
        mHybridController = new CNHybridController(this, mPageUrl, this);
    }

    /**
     * 解析url参数
     */
    protected void parseIntent() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // A missing url parameter becomes "", and renderPage then returns without rendering.
            mPageUrl = uri.getQueryParameter("url");
            if (mPageUrl == null) {
                mPageUrl = "";
            }

            parseParams();
        }
    }

    private void parseParams() {
        mParamMap = new HashMap<>();
        Map<String, String> encodedMap = null;

        Uri intentData=getIntent().getData();
        try {
            // A failure here is only logged, which leaves encodedMap null and mParamMap empty.
            encodedMap = ParameterMaps.encodedQueryParameters(getIntent().getData());
        }catch (Exception exception){
            CNLog.e(TAG,"ParameterMaps encodedQueryParameters error:"+intentData);
        }


        if (encodedMap != null) {
            for (String key : encodedMap.keySet()) {
                // The url value stays encoded in mParamMap. Before that, the query parameters of
                // the decoded nested URL are copied in as ParameterMaps returns them. A nested key
                // that matches an outer key ends up with whichever value is put last in HashMap
                // iteration order.
                if (key.equals("url")) {
                    injectParam(encodedMap, key);
                    mParamMap.put(key, encodedMap.get(key));
                } else {
                    // Other values are decoded with URLDecoder, so a "+" in a value becomes a
                    // space.
                    mParamMap.put(key, URLDecoder.decode(encodedMap.get(key)));
                }
            }
        }
    }

    private void injectParam(Map<String, String> encodedMap, String key) {
        if (mParamMap != null) {
            String tUrl = URLDecoder.decode(encodedMap.get(key));
            Uri tUri = Uri.parse(tUrl);
            Map<String, String> map = ParameterMaps.encodedQueryParameters(tUri);
            for (String k : map.keySet()) {
                mParamMap.put(k, map.get(k));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHybridController != null) {
            mHybridController.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHybridController != null) {
            mHybridController.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mHybridController != null) {
            mHybridController.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mHybridController != null) {
            mHybridController.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is hidden before the controller is destroyed.
        hideLoading();
        if (mHybridController != null) {
            mHybridController.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mHybridController != null) {
            mHybridController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a controller exists, Back is consumed and sent to the page as a "back" event with
        // an empty map. The activity does not close itself; the page must handle leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && mHybridController != null) {
            mHybridController.sendEvent("back", new HashMap<String, Object>());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void showLoading() {

    }

    protected void hideLoading() {

    }

    @Override
    public void onViewCreated(CNHybridController controller, View view) {
        hideLoading();
    }

    @Override
    public void onRenderSuccess(CNHybridController controller) {
        hideLoading();
    }

    @Override
    public void onRenderException(CNHybridController controller, String errorCode, String msg) {
        hideLoading();
    }

    @Override
    public void onRefreshSuccess(CNHybridController controller) {
        hideLoading();
    }

    /**
     * 加载URL对应的weex container
     */
    protected void renderPage() {
        // A null or empty URL skips rendering entirely.
        if (TextUtils.isEmpty(mPageUrl)) {
            return;
        }
        if (mHybridController != null) {
            // The String values are copied into a new Object-valued map because the controller
            // takes Map<String, Object>. If parsing found no data, the map is empty.
            HashMap<String,Object> objMap = new HashMap<>();
            if (mParamMap != null) {
                objMap.putAll(mParamMap);
            }

            mHybridController.renderPage(mPageUrl, objMap);
        }
    }
}
