/*
 * Loads one page at a time over Volley for the NetworkLoader used by the paging adapter. loadNext
 * builds parameters from the subclass plus the method name, derives the endpoint from that name,
 * and queues the request on the SDK's shared queue. The response is parsed by the subclass and
 * handed to the caller's callback. The request field allows one pending request per loader, and
 * mRequestFinished records whether the last load has been marked done.
 */
package com.milavan.sdk.common.base.adapter;

import android.text.TextUtils;

import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.common.module.SimpleMsg;

import java.util.TreeMap;

import org.json.JSONObject;

public abstract class VolleyLoader<T> implements NetworkLoader<T> {

    /**
     * Pending request or null; isLoading reads it.
     */
    private JsonObjectRequest request;

    /**
     * Cleared when a request starts and set again by setRequestFinish or abortIfRequesting.
     */
    public boolean mRequestFinished;

    public boolean loadNext(final long nextIndex, final RequestCallback requestCallback) {
        // 网络请求
        boolean isRequesting = false;

        String method = getRequestMethod();

        // Starts only when idle and a method name is given; otherwise the callback's
        // onRequestFinished runs at once and false is returned.
        if (request == null && !TextUtils.isEmpty(method)) {
            isRequesting = true;
            mRequestFinished = false;
            TreeMap<String, String> paramenters = getRequestParams(nextIndex);
            // A null map from the subclass is replaced by an empty one; the map is then changed in
            // place.
            paramenters = paramenters == null ? new TreeMap<String, String>() : paramenters;
            paramenters.put("method", method);
            // The endpoint is the method name with dots turned into underscores plus _response, so
            // item.list becomes item_list_response.
            String url = method.replace(".", "_");
            url = url + "_response";
            request = CPJsonObjectRequest.generatorLKJsonObjectRequest(url, paramenters,
                    new CPJsonObjectRequest.RequestHandler() {

                        @Override
                        public void onResponseSuccess(JSONObject response) {
                            // Cleared before the callback so the caller can start the next load
                            // from within it.
                            request = null;
                            ResultList result = parseJSONObject2ResultList(response);
                            requestCallback.onResponseSuccess(result);
                        }

                        @Override
                        public void onResponseFailed(SimpleMsg errorMsg) {
                            request = null;
                            requestCallback.onResponseFailed(errorMsg);
                        }
                    });
            request.setTag("adapt_request");
            request.setShouldCache(false);// 不缓存
            CourierSDK.instance().requestQueue().add(request);
        } else {
            requestCallback.onRequestFinished();
        }
        return isRequesting;
    }

    public boolean isLoading() {
        return request != null;
    }

    /**
     * 终止上次请求
     */
    public void abortIfRequesting() {
        if (request != null) {
            // Only this loader's request is cancelled; others sharing the tag keep running.
            request.cancel();
            request = null;
        }
        // Marked finished even when nothing was pending.
        mRequestFinished = true;
    }

    public boolean isRequestFinished() {
        return mRequestFinished;
    }

    public void setRequestFinish() {
        mRequestFinished = true;
    }
}
