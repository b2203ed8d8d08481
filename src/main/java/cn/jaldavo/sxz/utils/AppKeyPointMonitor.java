/*
 * Builds key/value maps that describe network calls and named key points, and sends them as custom
 * hit events through the UT analytics default tracker. Failures go to page "Page_NetErr" and
 * successes to "Page_NetSucc". The net reporters use fixed event ids, while the key-point
 * reporters use the caller's action or "default_action". Every public method ends in customHit,
 * which wraps the map with CNStatisticHelper's hit builder. The field-name constants at the bottom
 * are compile-time constants, so it does not matter that they are declared after the methods that
 * use them.
 */
package cn.jaldavo.sxz.utils;

import android.text.TextUtils;
import android.util.Log;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UT统计, 数据报表工具类
 */

public class AppKeyPointMonitor {

    public static String CODE_SYSTEM_ERROR = "code_system_error";
    public static String CODE_NETWORK_ERROR = "code_network_error";

    /**
     * 录入网络错误代码
     *
     * @param api          API地址
     * @param code         错误代码
     * @param msg          错误信息
     * @param params       参数
     * @param responseData 接口返回数据, json格式, 可以通过该参数解析"trace_id"栏位.
     */
    public static void reportNetError(String api, String code, String msg, Map<String, String> params, JSONObject responseData) {
        // A null traceId means the trace id can come only from responseData.
        reportNetError(api, code, msg, params, responseData, null);
    }

    /**
     * 录入网络错误代码
     *
     * @param api          API地址
     * @param code         错误代码
     * @param msg          错误信息
     * @param params       参数
     * @param responseData 接口返回数据, json格式, 可以通过该参数解析"trace_id"栏位.
     * @param traceId      服务端返回的traceId, 为空时从responseData中读取
     */
    public static void reportNetError(String api, String code, String msg, Map<String, String> params, JSONObject responseData, String traceId) {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(api)) {
            values.put(UT_API, api);
        }

        // Code "40" with no logged-in courier is also logged locally; the report below is still
        // sent either way.
        if ("40".equals(code)) {
            if (!CourierSDK.instance().isLogin()) {
                Log.e("api  miss arg:", api + "  " + msg);
            }
        }

        // Only one order id is copied. Keys are checked in the order order_id, orderId,
        // task_order_id, and the value is always stored under "order_id". For example, params
        // {orderId=A, task_order_id=B} reports order_id=A.
        if (params != null) {
            if (params.containsKey(UT_ORDER_ID)) {
                values.put(UT_ORDER_ID, params.get(UT_ORDER_ID));
            } else if (params.containsKey(UT_ORDERID)) {
                values.put(UT_ORDER_ID, params.get(UT_ORDERID));
            } else if (params.containsKey(UT_TASK_ORDER_ID)) {
                values.put(UT_ORDER_ID, params.get(UT_TASK_ORDER_ID));
            }
        }
        if (!TextUtils.isEmpty(code)) {
            values.put(UT_CODE, code);
        }
        if (!TextUtils.isEmpty(msg)) {
            values.put(UT_MSG, msg);
        }
        // An explicit traceId wins. Otherwise responseData's "trace_id" is used if it reads as a
        // non-empty string, and a read failure just leaves the field out.
        if (TextUtils.isEmpty(traceId)) {
            if (responseData != null && responseData.has(UT_TRACE_ID)) {
                String value = null;
                try {
                    value = responseData.getString(UT_TRACE_ID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(value)) {
                    values.put(UT_TRACE_ID, value);
                }
            }
        } else {
            values.put(UT_TRACE_ID, traceId);
        }
        customHit("Page_NetErr", "netError", values);
    }

    /**
     * 录入网络成功信息
     *
     * @param api          API地址
     * @param duration     请求消耗时间
     * @param params       参数
     * @param responseData 接口返回数据, json格式, 可以通过该参数解析"trace_id"栏位.
     */
    public static void reportNetSuccess(String api, long duration, Map<String, String> params,
                                        JSONObject responseData) {

        reportNetSuccess(api, duration, params, responseData, null);
    }

    /**
     * 录入网络成功信息
     *
     * @param api          API地址
     * @param duration     请求消耗时间
     * @param params       参数
     * @param responseData 接口返回数据, json格式, 可以通过该参数解析"trace_id"栏位.
     * @param traceId      服务端返回的traceId, 为空时从responseData中读取
     */
    public static void reportNetSuccess(String api, long duration, Map<String, String> params,
                                        JSONObject responseData, String traceId) {

        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(api)) {
            values.put(UT_API, api);
        }
        // Uses the same order-id precedence as the error report: order_id, then orderId, then
        // task_order_id.
        if (params != null) {
            if (params.containsKey(UT_ORDER_ID)) {
                values.put(UT_ORDER_ID, params.get(UT_ORDER_ID));
            } else if (params.containsKey(UT_ORDERID)) {
                values.put(UT_ORDER_ID, params.get(UT_ORDERID));
            } else if (params.containsKey(UT_TASK_ORDER_ID)) {
                values.put(UT_ORDER_ID, params.get(UT_TASK_ORDER_ID));
            }
        }
        // Durations outside 1..9999 ms, including 0 and negative values, are reported as 10000.
        // For example, 350 stays "350" and 12000 becomes "10000".
        if (duration > 0 && duration < 10 * 1000) {
            values.put("duration", duration + "");
        } else {
            values.put("duration", 10 * 1000 + "");
        }
        if (TextUtils.isEmpty(traceId)) {
            if (responseData != null && responseData.has(UT_TRACE_ID)) {
                String value = null;
                try {
                    value = responseData.getString(UT_TRACE_ID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(value)) {
                    values.put(UT_TRACE_ID, value);
                }
            }
        } else {
            values.put(UT_TRACE_ID, traceId);
        }
        customHit("Page_NetSucc", "netSuccess", values);
    }

    /**
     * 关键点成功
     *
     * @param keyPoint 关键点
     * @param action   UT上报参数
     */
    public static void reportKeyPointSuccess(String keyPoint, String action) {
        Map<String, String> values = new HashMap<>();
        // An empty keyPoint sends nothing at all. Otherwise the key point is reported under the
        // "api" field.
        if (!TextUtils.isEmpty(keyPoint)) {
            values.put(UT_API, keyPoint);
            customHit("Page_NetSucc", TextUtils.isEmpty(action) ? "default_action" : action, values);
        }
    }

    /**
     * 关键点失败
     *
     * @param keyPoint 关键点
     * @param action   UT上报参数
     * @param errCode  错误码
     * @param errMsg   错误信息
     */
    public static void reportKeyPointError(String keyPoint, String action, String errCode, String errMsg) {
        Map<String, String> values = new HashMap<>();
        // As in the success case, nothing is reported without a keyPoint. An empty code or message
        // field is simply left out.
        if (!TextUtils.isEmpty(keyPoint)) {
            values.put(UT_API, keyPoint);
            if (!TextUtils.isEmpty(errCode)) {
                values.put(UT_CODE, errCode);
            }
            if (!TextUtils.isEmpty(errMsg)) {
                values.put(UT_MSG, errMsg);
            }
            customHit("Page_NetErr", TextUtils.isEmpty(action) ? "default_action" : action, values);
        }
    }

    /**
     * Both login reporters use key point "com.bgx.login" with action "login". Success and failure
     * differ only in page name and the error fields.
     */
    public static void reportLoginSuccess() {
        reportKeyPointSuccess("com.bgx.login", "login");
    }


    public static void reportLoginError(String code, String msg) {
        reportKeyPointError("com.bgx.login", "login", code, msg);
    }

    /**
     * 通过UT默认tracker上报自定义点击事件
     *
     * @param pageName 页面名
     * @param eventId  事件名
     * @param values   值对
     */
    private static void customHit(String pageName, String eventId, Map<String, String> values) {
        // If UT analytics is not initialised or has no default tracker, the event is dropped
        // without error.
        if (UTAnalytics.getInstance() == null || UTAnalytics.getInstance().getDefaultTracker() == null) {
            return;
        }

        CNStatisticHelper.UTControlHitBuilder lHitBuilder = new CNStatisticHelper.UTControlHitBuilder(pageName, eventId);
        lHitBuilder.setProperties(values);
        Map<String, String> lKeyValueMap = lHitBuilder.build();
        UTAnalytics.getInstance().getDefaultTracker().send(lKeyValueMap);
    }

    /**
     * UT上报字段
     */
    private static final String UT_API = "api";
    private static final String UT_CODE = "code";
    private static final String UT_MSG = "msg";
    private static final String UT_TRACE_ID = "trace_id";
    private static final String UT_ORDER_ID = "order_id";
    /**
     * Alternate spellings looked up in request params; their values are always rewritten under the
     * "order_id" key.
     */
    private static final String UT_ORDERID = "orderId";
    private static final String UT_TASK_ORDER_ID = "task_order_id";

}
