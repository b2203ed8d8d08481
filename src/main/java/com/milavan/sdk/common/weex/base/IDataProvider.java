package com.milavan.sdk.common.weex.base;

import com.milavan.sdk.common.weex.model.CNWXRequest;
import com.milavan.sdk.common.weex.model.CNWXResponse;

/**
 * Answers a weex page's data request locally.
 */
public interface IDataProvider {
    CNWXResponse getResponse(CNWXRequest request);
}
