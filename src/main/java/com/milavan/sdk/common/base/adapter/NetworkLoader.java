package com.milavan.sdk.common.base.adapter;

import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.common.module.SimpleMsg;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Loads one page of a list: the request's method and parameters, and the parsing of its answer.
 */
public interface NetworkLoader<T> {

    interface RequestCallback {
        void onRequestFinished();

        void onResponseSuccess(ResultList result);

        void onResponseFailed(SimpleMsg errorMsg);
    }

    String getRequestMethod();

    TreeMap<String, String> getRequestParams(long nextIndex);

    ResultList<T> parseJSONObject2ResultList(JSONObject response);

    boolean loadNext(long nextIndex, RequestCallback requestCallback);

    boolean isLoading();

    void abortIfRequesting();

    boolean isRequestFinished();

    void setRequestFinish();
}
