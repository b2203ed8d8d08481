package com.milavan.sdk.top;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.http.HttpConfig;
import com.milavan.sdk.common.constants.CNApis;
import com.milavan.sdk.top.model.ApiParam;
import com.milavan.sdk.top.model.TopData;
import com.milavan.sdk.top.model.TopDataWrap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import workflow.action.StartAction;

/**
 * Calls gateway methods: the signed parameters are posted as a form to the base URL; the answer is
 * {"<method>_response": {...}} or {"error_response": {...}}.
 */
public class HttpEngine {

    private final Context context;
    private final HttpConfig httpConfig = new HttpConfig();
    private String appKey;
    private ITopSign topSign;

    public HttpEngine(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public HttpConfig httpConfig() {
        return httpConfig;
    }

    public HttpEngine setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public HttpEngine setTopSign(ITopSign topSign) {
        this.topSign = topSign;
        return this;
    }

    /**
     * The method's response object, parsed as the param's type argument.
     */
    public <T> TopData<T> connect(ApiParam<T> param) {
        JSONObject response = call(param);
        TopData<T> topData = new TopData<>();
        topData.modelData = response == null ? null
                : JSON.<T>parseObject(response.toJSONString(), param.getTopDataType());
        return topData;
    }

    /**
     * The response's result object in the common form, its data parsed as the type argument.
     */
    public <T> TopDataWrap<T> connectOptData(ApiParam<T> param) {
        JSONObject response = call(param);
        JSONObject result = response == null ? null : response.getJSONObject("result");
        if (result == null) {
            result = response;
        }
        TopDataWrap<T> wrap = new TopDataWrap<>();
        if (result != null) {
            wrap.success = result.getBooleanValue("success");
            wrap.status_code = result.getString("status_code");
            wrap.status_message = result.getString("status_message");
            Object data = result.get("data");
            if (data != null) {
                wrap.data = JSON.<T>parseObject(JSON.toJSONString(data), param.getTopDataType());
            }
        }
        return wrap;
    }

    public <T> StartAction<TopData<T>> createAction(final ApiParam<T> param) {
        return new StartAction<TopData<T>>() {
            @Override
            public TopData<T> start() {
                return connect(param);
            }
        };
    }

    public <T> StartAction<TopDataWrap<T>> createDataAction(final ApiParam<T> param) {
        return new StartAction<TopDataWrap<T>>() {
            @Override
            public TopDataWrap<T> start() {
                return connectOptData(param);
            }
        };
    }

    private JSONObject call(ApiParam<?> param) {
        TreeMap<String, String> params = param.buildParams(appKey, topSign);
        if (params == null) {
            throw new TopException("参数错误", null);
        }
        String body = toForm(params);
        String text;
        HttpURLConnection conn = null;
        try {
            // the gateway address is a setting, read per call as the app's own hosts are
            conn = (HttpURLConnection) new URL(CNApis.getApiUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while (in != null && (n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            text = buf.toString("UTF-8");
        } catch (Exception e) {
            throw new TopException("网络异常", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        JSONObject json;
        try {
            json = JSON.parseObject(text);
        } catch (Exception e) {
            throw new TopException("数据解析失败", e);
        }
        if (json == null) {
            throw new TopException("数据解析失败", null);
        }
        if (json.containsKey("error_response")) {
            throw new TopException(json.getObject("error_response", TopError.class));
        }
        return json.getJSONObject(param.responseKey);
    }

    private static String toForm(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (Exception ignored) {
        }
        return sb.toString();
    }
}
