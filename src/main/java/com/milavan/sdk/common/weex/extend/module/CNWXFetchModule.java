/*
 * Bridges Weex data requests to native code. Each entry point parses the script's parameter string
 * into a request, may add the session type taken from the hosting activity or the bundle URL, and
 * registers the callback under the request's api with WeexManager before answering. fetchData
 * answers synchronously from WXDataManager, while requestWithData and requestWithParams go out
 * through a new HttpDataProvider and answer from its listener. The answers keep the callback alive
 * so it can be invoked again, and handleResult instead passes data back to the hosting container
 * activity.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.milavan.sdk.common.util.CommonUtils;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.weex.base.HttpDataProvider;
import com.milavan.sdk.common.weex.base.RequestListener;
import com.milavan.sdk.common.weex.base.WXContainerActivity;
import com.milavan.sdk.common.weex.base.WXDataManager;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.jump.WXUrlParser;
import com.milavan.sdk.common.weex.model.CNWXRequest;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class CNWXFetchModule extends WXModule {
    public static final String TAG = "CNWXFetchModule";

    /**
     * Key under which the session type is added to request data, and a value the script already
     * set under it is not overwritten.
     */
    private static final String SESSION_TYPE = "bizSessionType";

    /**
     * weex开发接入端 API
     * 根据请求信息获取数据，并通过回调返回
     *
     * @param param    请求信息
     * @param callback 异步数据回调
     */
    @JSMethod
    public void fetchData(String param, final JSCallback callback) {
        Log.d(TAG, "param:" + param);
        final CNWXRequest request = WXUrlParser.parseRequestParam(param);

        /**
         * 添加业务线标识
         */
        String bizType = getSessionType();
        if (!TextUtils.isEmpty(bizType)) {
            // An empty data map is created so the session type has somewhere to go, and a
            // non-empty map from the script is extended in place.
            if (CommonUtils.isEmpty(request.data)) {
                request.data = new HashMap<>();
            }
            if (!request.data.containsKey(SESSION_TYPE)) {
                request.data.put(SESSION_TYPE, bizType);
            }

        }
        Log.d(TAG, "request:" + request);
        // Registration happens before the response is built, so WeexManager can reach this
        // callback by api after the call returns.
        WeexManager.addCallback(request.api, callback);

        final CNWXResponse response = getResponse(request);
        Log.d(TAG, "response:" + response);
        // invokeAndKeepAlive lets the framework invoke the same callback again later, whereas
        // invoke treats it as single-use.
        callback.invokeAndKeepAlive(WeexManager.getResponseMap(response));

    }

    @JSMethod
    public void requestWithData(String param, final JSCallback callback) {
        Log.d(TAG, "param:" + param);
        CNWXRequest request = WXUrlParser.parseRequestParam(param);

        String bizType = getSessionType();
        if (!TextUtils.isEmpty(bizType)) {
            if (CommonUtils.isEmpty(request.data)) {
                request.data = new HashMap<>();
            }
            if (!request.data.containsKey(SESSION_TYPE)) {
                request.data.put(SESSION_TYPE, bizType);
            }

        }

        Log.d(TAG, "request:" + request);
        WeexManager.addCallback(request.api, callback);
        //发送请求到服务器
        sendRequest(request, new RequestListener() {
            @Override
            public void onResponse(CNWXResponse response) {
                Log.d(TAG, "response:" + response);
                Log.d(TAG, "return data = :" + WeexManager.getResponseMap(response));
                //具备返回多次的能力 特殊情况
                callback.invokeAndKeepAlive(WeexManager.getResponseMap(response));
            }
        });
    }

    @JSMethod
    public void requestWithParams(String param, final JSCallback callback) {
        Log.d(TAG, "param:" + param);
        CNWXRequest request = WXUrlParser.parseRequestParam(param);
        Log.d(TAG, "request:" + request);

        /**
         * 如果请求没有带上data参数，添加一个默认的data
         */
        if (CommonUtils.isEmpty(request.data)) {
            // An empty data map is replaced by one holding only simplify=true.
            request.data = new HashMap<>();
            request.data.put("simplify", "true");
        }
        /**
         * 如果data中没有simplify，增加simplify=true参数
         */
        if (request != null && !CommonUtils.isEmpty(request.data)) {
            // A simplify value from the script, even "false", is kept, and only a missing key gets
            // "true".
            if (!request.data.containsKey("simplify")) {
                request.data.put("simplify", "true");
            }
        }

        // Here the session type is looked up only when the key is absent, which gives the same
        // result as in the other entry points.
        if (!request.data.containsKey(SESSION_TYPE)) {
            String bizType = getSessionType();
            if (!TextUtils.isEmpty(bizType)) {
                request.data.put(SESSION_TYPE, bizType);
            }
        }

        WeexManager.addCallback(request.api, callback);


        //发送请求到服务器
        sendRequest(request, new RequestListener() {
            @Override
            public void onResponse(CNWXResponse response) {
                Log.d(TAG, "response:" + response);
                Log.d(TAG, "return data = :" + WeexManager.getResponseMap(response));
                callback.invokeAndKeepAlive(WeexManager.getResponseMap(response));
            }
        });
    }

    /**
     * Synchronous lookup, and fetchData depends on it returning the response directly rather than
     * through a listener.
     */
    private CNWXResponse getResponse(CNWXRequest request) {
        return WXDataManager.getResponse(request);
    }

    /**
     * A new provider is made per request, and the response reaches the caller only through the
     * listener.
     */
    public void sendRequest(CNWXRequest request, RequestListener listener) {
        HttpDataProvider httpDataProvider = new HttpDataProvider();
        httpDataProvider.getResponse(request, listener);
    }


    /**
     * 返回结果给指定的activity
     */
    @JSMethod
    public void handleResult(String param, JSCallback callback) {
        // For this call the parsed api must be a decimal integer, since it is passed through
        // Integer.parseInt as the code for the activity, and each data entry becomes a string
        // extra of the result intent.
        CNWXRequest request = WXUrlParser.parseRequestParam(param);
        // The cast requires the context to be an Activity, and the result is delivered only when
        // it is a WXContainerActivity; otherwise nothing happens.
        Activity activity = (Activity) mWXSDKInstance.getContext();
        if (activity instanceof WXContainerActivity) {
            Intent data = new Intent();
            if (request.data != null) {
                for (Map.Entry<String, String> entry : request.data.entrySet()) {
                    data.putExtra(entry.getKey(), entry.getValue());
                }
            }
            ((WXContainerActivity) activity).handleResult(Integer.parseInt(request.api), data);
        }
    }

    @Override
    public String toString() {
        return "CNWXFetchModule{}";
    }

    /**
     * Prefers the session type of a hosting WXContainerActivity, and otherwise reads the
     * bizSessionType query parameter of the bundle URL, so a query of bizSessionType=x gives "x".
     * A missing URL or parameter yields an empty string, which callers treat as no session type.
     */
    private String getSessionType() {
        String bizType = "";
        //Native 启动的方式
        if (mWXSDKInstance.getContext() instanceof WXContainerActivity) {
            bizType = ((WXContainerActivity) mWXSDKInstance.getContext()).getSessionType();
        } else {
            String url = mWXSDKInstance.getBundleUrl();
            if (!TextUtils.isEmpty(url)) {
                bizType = Uri.parse(url).getQueryParameter(SESSION_TYPE);
                bizType = bizType == null ? "" : bizType;
            }
        }
        return bizType;
    }
}
