package com.milavan.sdk.common.weex.base;

import com.milavan.sdk.common.weex.model.CNWXResponse;

/**
 * Receives the answer of a weex data request.
 */
public interface RequestListener {
    void onResponse(CNWXResponse response);
}
