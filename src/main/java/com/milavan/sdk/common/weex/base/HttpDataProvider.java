/*
 * Sends a Weex API request through a workflow Work chain and turns the outcome into a
 * CNWXResponse. The request action comes from CNWXRequestParam. On success the end step sets
 * success and data, and on failure the error step sets success false plus error details. One
 * overload delivers the response to the WeexManager callback registered for request.api; the other
 * hands it to a RequestListener. Both paths report a statistic hit: successes with elapsed
 * milliseconds, errors with a code that defaults to "-1". The chain is cancelled whenever
 * WeexManager no longer holds a callback for the api.
 */
package com.milavan.sdk.common.weex.base;

import android.text.TextUtils;

import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.weex.model.CNWXRequest;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.common.weex.model.ErrorInfo;
import com.milavan.sdk.top.TopException;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;

import java.util.HashMap;
import java.util.Map;

import workflow.Cancelable;
import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

public class HttpDataProvider implements IDataProvider {

    private static final String TAG = "HttpDataProvider";

    /**
     * Keys for the statistic hit parameters. Order ids found under either "order_id" or "orderId"
     * in the request data are both reported under "order_id".
     */
    private final String UT_API = "api";
    private final String UT_CODE = "code";
    private final String UT_MSG = "msg";
    private final String UT_ORDERID = "orderId";
    private final String UT_ORDER_ID = "order_id";

    @Override
    public CNWXResponse getResponse(final CNWXRequest request) {
        // Each call gets its own response object.
        final CNWXResponse response = new CNWXResponse();
        // Start time for the duration reported on success, measured in milliseconds.
        final long start = System.currentTimeMillis();
        Work.make()
                .sub(new CNWXRequestParam(request).startAction())
                .ui(new EndAction<TopDataWrap<String>>() {
                    @Override
                    public void end(TopDataWrap<String> o) {
                        response.success = true;
                        response.data = o.data;
                        // Delivers the filled response to the callback that WeexManager holds for
                        // this api name.
                        WeexManager.invokeAndKeepAlive(request.api, response);
                        // Measured after the callback has run, so the duration includes callback
                        // time; for example, a start of 1000 and an end of 1350 reports 350.
                        long duration = System.currentTimeMillis() - start;
                        reportNetSuccess(request.api, duration, request.data);
                        Log.e(TAG, "return data = :" + response);
                    }
                })
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        response.success = false;
                        String errorCode = "-1";
                        if (t instanceof TopException) {
                            TopException topException = (TopException) t;
                            // A non-empty sub_code takes precedence together with sub_msg;
                            // otherwise the top-level msg and numeric code are used, so an empty
                            // sub_code with code 15 gives ErrorInfo(msg, "15").
                            if (!TextUtils.isEmpty(topException.topError.sub_code)) {
                                response.errorInfo = new ErrorInfo(topException.topError.sub_msg, topException.topError.sub_code);
                            } else {
                                response.errorInfo = new ErrorInfo(topException.topError.msg, String.valueOf(topException.topError.code));
                            }
                        }
                        // Set for every throwable, whether or not it is a TopException; errorInfo
                        // stays null for other throwables.
                        response.error = ApiHandler.createExceptionHandler(false).handleException(t).getErrorMsg();
                        WeexManager.invokeAndKeepAlive(request.api, response);
                        // Only a TopException fills errorInfo, so any other failure is reported
                        // with code "-1".
                        if (response.errorInfo != null && response.errorInfo.code != null) {
                            errorCode = response.errorInfo.code;
                        }
                        reportNetError(request.api, errorCode, response.error, request.data);
                    }
                })
                .cancelWhen(new Cancelable() {
                    @Override
                    public boolean cancel() {
                        // Cancellation is tied to the WeexManager callback for request.api; once
                        // it is removed the chain is cancelled.
                        return WeexManager.getCallback(request.api) == null;
                    }
                })
                .flow();

        // This is the same object that the end or error step fills; the result itself reaches the
        // caller through WeexManager.invokeAndKeepAlive.
        return response;
    }

    /**
     * send the api data request.
     */
    public void getResponse(final CNWXRequest request, final RequestListener listener) {
        final CNWXResponse response = new CNWXResponse();
        final long start = System.currentTimeMillis();
        Work.make()
                .sub(new CNWXRequestParam(request).startAction())
                .ui(new EndAction<TopDataWrap<String>>() {
                    @Override
                    public void end(TopDataWrap<String> o) {
                        response.success = true;
                        response.data = o.data;
                        listener.onResponse(response);
                        long duration = System.currentTimeMillis() - start;
                        reportNetSuccess(request.api, duration, request.data);
                        Log.e(TAG, "return data = :" + response);
                    }
                })
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        response.success = false;

                        // The handled message is computed once and copied to both error and
                        // message, and it is also used as the ErrorInfo text below.
                        String message = ApiHandler.createExceptionHandler(false).handleException(t).getErrorMsg();
                        response.error = message;
                        response.message = message;
                        String errorCode = "-1";

                        if (t instanceof TopException) {
                            TopException topException = (TopException) t;
                            String code = "";
                            // For example, an empty sub_code with code 7 gives "7"; that string is
                            // stored in errorCode, code and errorInfo.
                            if (!TextUtils.isEmpty(topException.topError.sub_code)) {
                                code = topException.topError.sub_code;
                            } else {
                                code = "" + topException.topError.code;
                            }
                            response.errorCode = code;
                            response.code = code;
                            response.errorInfo = new ErrorInfo(message, code);
                        }

                        // The listener runs before the error is reported, on the same error step.
                        listener.onResponse(response);
                        if (response.errorInfo != null && response.errorInfo.code != null) {
                            errorCode = response.errorInfo.code;
                        }
                        reportNetError(request.api, errorCode, response.error, request.data);
                    }
                })
                .cancelWhen(new Cancelable() {
                    @Override
                    public boolean cancel() {
                        // This overload is cancelled on the same condition, the WeexManager
                        // callback for request.api, and not on anything about the listener.
                        return WeexManager.getCallback(request.api) == null;
                    }
                })
                .flow();
    }

    /**
     * Builds the "Page_NetErr" hit: the api when non-empty, the order id from "order_id" first and
     * "orderId" second, and the code and message.
     */
    private void reportNetError(String currentPage, String errNO, String errMsg, Map<String, String> data) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(currentPage)) {
            params.put(UT_API, currentPage);
        }
        if (data != null) {
            if (data.containsKey("order_id")) {
                params.put(UT_ORDER_ID, data.get("order_id"));
            } else if (data.containsKey("orderId")) {
                params.put(UT_ORDER_ID, data.get("orderId"));
            }
        }
        // Code and message are added only as a pair; for example, errNO "-1" with an empty errMsg
        // adds neither.
        if (!TextUtils.isEmpty(errNO) && !TextUtils.isEmpty(errMsg)) {
            params.put(UT_CODE, errNO);
            params.put(UT_MSG, errMsg);
        }

        CNStatisticHelper.customHit("Page_NetErr", "netError", params);
    }

    private void reportNetSuccess(String currentPage, long duration, Map<String, String> data) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(currentPage)) {
            params.put(UT_API, currentPage);
        }
        if (data != null) {
            if (data.containsKey("order_id")) {
                params.put(UT_ORDER_ID, data.get("order_id"));
            } else if (data.containsKey("orderId")) {
                params.put(UT_ORDER_ID, data.get("orderId"));
            }
        }
        // A request that finishes within the same millisecond measures 0, and then no duration is
        // sent.
        if (duration > 0) {
            params.put("duration", duration + "");
        }

        CNStatisticHelper.customHit("Page_NetSucc", "netSuccess", params);
    }

}
