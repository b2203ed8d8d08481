/*
 * Builds Volley JsonObjectRequests for the SDK's API. The constructor adds common and session
 * parameters to the caller's TreeMap, signs them and appends them as the query string. It unwraps
 * the JSON reply so the RequestHandler gets either the success payload or a SimpleMsg failure. The
 * two static generators decide whether a JSON parsing error is reported as a failure with a toast
 * or passed through as a success with the raw response. Each request also carries device headers,
 * a timeout that depends on the network type, and the tag "cancel".
 */
package com.milavan.sdk.common.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.android.log.CNLog;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.constants.CNApis;
import com.milavan.sdk.common.helper.NetworkInfoHelper;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.Environment;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.user.entity.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CPJsonObjectRequest {

    private final static String TAG = CPJsonObjectRequest.class.getSimpleName();

    public interface RequestHandler{
        void onResponseSuccess(JSONObject res);
        void onResponseFailed(SimpleMsg res);
    }

    private JsonObjectRequest mRequest;
    private String mUrlPath;
    private RequestHandler mHandler;
    /**
     * Timeouts are in milliseconds with zero retries: 20 s on Wi-Fi and 30 s otherwise. The
     * multiplier only applies between retries, so it has no effect with zero retries.
     */
    private DefaultRetryPolicy defaultWIFIRetryPolicy = new DefaultRetryPolicy(20000, 0, 1.0f);
    private DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 0, 1.0f);

    private CPJsonObjectRequest(int method, final String responseKey, final TreeMap<String, String> params, RequestHandler handler, final boolean isStandard) {
        mHandler = handler;
        String url;
        String secureUrl ;
        if (CourierSDK.instance().getSdkEnv().isDaily()) {

            url = CNApis.getApiUrl();
            secureUrl = CNApis.getHttpsUrl();
        }else if (CourierSDK.instance().getSdkEnv().isPreOnline()) {
            url = CNApis.getApiUrl();
            secureUrl = CNApis.getHttpsUrl();
        }else {
            url = CNApis.getApiUrl();
            secureUrl = CNApis.getHttpsUrl();
        }

        //注册接口使用Https 请求
        if(responseKey.equalsIgnoreCase("milavan_member_regiser_userinfo_add_response")) {
            String urlParams = getParamString(params);
            url = secureUrl + "?" + urlParams;
        }else{
            url = url + "?" + getParamString(params);
        }
        mUrlPath = url;
        //只打印接口地址，不输出会话与签名参数
        CNLog.d(TAG, "request: " + mUrlPath.substring(0, mUrlPath.indexOf('?')));

        final String methodName = params.get("method");

        mRequest = new JsonObjectRequest(method, mUrlPath, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    CNLog.d(TAG, "response key: " + responseKey + " ,res: " + response.toString());
                    // The payload sits under responseKey, for example
                    // {"<responseKey>":{"is_success":true,"data":{...}}}. When that key is
                    // missing, the reply is read as an error_response.
                    JSONObject responseData = response.optJSONObject(responseKey);
                    if (responseData != null ) {
                        // getBoolean throws JSONException when is_success is missing or not
                        // convertible to a boolean, which sends the reply to the catch block
                        // below.
                        boolean isSuccess = responseData.getBoolean("is_success");
                        String errorCode = responseData.optString("status_code");
                        if(!TextUtils.isEmpty(errorCode)){
                            if(!"0".equals(errorCode)){
                            }
                        }

                        if (isSuccess) {
                            // The handler gets the data object when it is present, otherwise the
                            // whole keyed object; for example {"is_success":true,"count":3} is
                            // passed as is.
                            JSONObject room = responseData.optJSONObject("data");
                            if(room == null){
                                mHandler.onResponseSuccess(responseData);
                            }else{
                                mHandler.onResponseSuccess(room);
                            }

                        } else {
                            // optString gives an empty message when status_message is absent.
                            String msg = responseData.optString("status_message");
                            SimpleMsg simpleMsg = new SimpleMsg(false, msg);
                            simpleMsg.setOriginResponse(response);
                            mHandler.onResponseFailed(simpleMsg);
                        }
                    } else {
                        String msg = "";
                        String errorcode = "";
                        // sub_msg and sub_code take precedence over msg and code. Without an
                        // error_response the message stays empty, but failure is still reported.
                        JSONObject errorResponse = response.optJSONObject("error_response");
                        if (errorResponse != null){
                            if(!TextUtils.isEmpty(errorResponse.optString("sub_msg"))){
                                msg = errorResponse.optString("sub_msg");
                            }else{
                                msg = errorResponse.optString("msg");
                            }
                        }

                        if (errorResponse != null){
                            if(!TextUtils.isEmpty(errorResponse.optString("sub_code"))){
                                errorcode = errorResponse.optString("sub_code");
                            }else{
                                errorcode = errorResponse.optString("code");
                            }
                        }

                        SimpleMsg simpleMsg = new SimpleMsg(false, msg);
                        simpleMsg.setOriginResponse(response);
                        mHandler.onResponseFailed(simpleMsg);
                    }


                } catch (JSONException e) {
                    // isStandard depends on the generator that was used. true reports the parse
                    // error as a failure and shows a toast; false hands the raw response to
                    // onResponseSuccess for the caller to parse.
                    if(isStandard){
                        CNLog.e(TAG, e.toString());
                        SimpleMsg tipsMsg = new SimpleMsg(false, "数据格式错误");
                        tipsMsg.setOriginResponse(response);
                        mHandler.onResponseFailed(tipsMsg);
                        Toast.makeText(CourierSDK.instance().getApplicationContext(),tipsMsg.getMsg(),Toast.LENGTH_SHORT).show();
                    }else{
                        mHandler.onResponseSuccess(response);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, including a timeout, becomes the same generic network message
                // with no origin response attached.
                SimpleMsg simpleMsg = new SimpleMsg(false, "网络异常，请稍后重试");
                mHandler.onResponseFailed(simpleMsg);
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = null;
                if(params != null && params.size() > 0){
                    // A null or empty map yields a null body.
                    body =  encodeParameters(params,getParamsEncoding());
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
            }

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are rebuilt on each call; x-app-version is left out if the package
                // lookup fails.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("x-deviceid", Environment.deviceID(CourierSDK.instance().getApplicationContext()));
                headers.put("x-device", "android");
                headers.put("x-platform", "app");
                PackageManager pm = CourierSDK.instance().getApplicationContext().getPackageManager();
                try {
                    PackageInfo pi = pm.getPackageInfo(CourierSDK.instance().getApplicationContext().getPackageName(), 0);
                    headers.put("x-app-version", String.valueOf(pi.versionCode));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String model = android.os.Build.MODEL;
                String version = Build.VERSION.RELEASE;

                headers.put("x-model", model);
                headers.put("x-os-version", version);

                headers.put("Content-Type", "application/json");

                return headers;
            }
        };

        // The network type is sampled once, when the request is built, not when it is sent.
        String networkInfo = new NetworkInfoHelper(CourierSDK.instance().getApplicationContext()).getNetworkInfo();
        if("wifi".equals(networkInfo)){
            mRequest.setRetryPolicy(defaultWIFIRetryPolicy);
        }else{
            mRequest.setRetryPolicy(defaultRetryPolicy);
        }
        // Every request gets the same tag, so cancelAll("cancel") on the queue cancels all of
        // them.
        mRequest.setTag("cancel");
    }

    /**
     * Defaults to GET, where Volley sends no body and the parameters travel only in the query
     * string.
     */
    public static JsonObjectRequest generatorLKJsonObjectRequest(String responseKey, TreeMap<String, String> params, RequestHandler handler){
        return generatorLKJsonObjectRequest(Request.Method.GET, responseKey, params, handler);
    }

    /**
     * 接口请求封装,返回数据解析失败时按错误回调并提示
     *
     * @param method http请求方法
     * @param responseKey 返回结构里的入口key
     * @param params 请求参数
     * @param handler 结果回调
     * @return 生成的请求
     */
    public static JsonObjectRequest generatorLKJsonObjectRequest(int method, final String responseKey, final TreeMap<String, String> params, RequestHandler handler){
        CPJsonObjectRequest request = new CPJsonObjectRequest(method, responseKey, params, handler, true);
        return request.getRequest();
    }

    /**
     * 接口请求封装,返回数据解析失败时直接回调原始响应
     *
     * @param method http请求方法
     * @param responseKey 返回结构里的入口key
     * @param params 请求参数
     * @param handler 结果回调
     * @return 生成的请求
     */
    public static JsonObjectRequest generatorLKJsonObjectRequestWithNonstandardReponse(int method, final String responseKey, final TreeMap<String, String> params, RequestHandler handler){
        CPJsonObjectRequest request = new CPJsonObjectRequest(method, responseKey, params, handler, false);
        return request.getRequest();
    }

    public JsonObjectRequest getRequest() {
        return mRequest;
    }

    /**
     * The parameters as a form body: key=value pairs, URL-encoded, joined by '&'.
     */
    private static byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            // A TreeMap input keeps the keys sorted. Null values encode as empty, so {a=1, b=null}
            // becomes a=1&b=.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), paramsEncoding));
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // The charset name comes from Volley's getParamsEncoding, so the checked exception is
            // rethrown unchecked.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * Mutates the caller's map before building the query string, which follows the TreeMap's
     * sorted key order.
     */
    private String getParamString(TreeMap<String, String> params) {
        //添加公共参数
        params.put("sdk_version", CourierSDK.instance().getSdkVersion());
        params.put("app_version", CourierSDK.instance().getAppVersion());
        params.put("client_type", "android");
        params.put("format", "json");
        params.put("sign_method", "md5");
        params.put("v", "2.0");
        params.put("app_key", CourierSDK.instance().getAppKey());
        Session session = CourierSDK.instance().accountService().session();
        User user = CourierSDK.instance().accountService().userInfo();
        // Session fields are added only when both the session and the user exist. A
        // caller-supplied user_id is kept, while open_id is always the logged-in user's id.
        if(session != null && user != null){
            params.put("open_id", user.getUserId());
            params.put("session_code", session.getSession());
            if(!params.containsKey("user_id")){
                params.put("user_id", user.getUserId());
            }
        }

        // Date only, in yyyy-MM-dd pattern and the device's default time zone, so the value
        // changes once a day.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        params.put("timestamp", timestamp);
        // The sign is computed over every parameter put so far; it is added afterwards, so it does
        // not cover itself.
        String sign = CourierSDK.instance().getSignByParams(params);
        params.put("sign", sign);
        StringBuilder param = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            try {
                // Pairs with a null value are left out of the query string, and only values are
                // URL-encoded, not keys.
                if(null!=e.getKey() && null!=e.getValue()){
                    param.append("&").append(e.getKey()).append("=").append(URLEncoder.encode(new String(String.valueOf(e.getValue()).getBytes("utf-8"))));
                }

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
        // Each pair begins with '&', so the first character is dropped; for example
        // "&a=1&format=json" becomes "a=1&format=json". The fixed common parameters mean the
        // string is never empty here.
        return param.toString().substring(1);
    }

}
