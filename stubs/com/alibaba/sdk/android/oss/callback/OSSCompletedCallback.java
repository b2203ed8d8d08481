// Stand-in for the Aliyun OSS SDK (outside code, not served): the outcome of an asynchronous request.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<R, S> {
    void onSuccess(R request, S result);

    void onFailure(R request, ClientException clientException, ServiceException serviceException);
}
