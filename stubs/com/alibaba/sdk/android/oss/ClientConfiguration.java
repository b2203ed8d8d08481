// Stand-in for the Aliyun OSS SDK (outside code, not served): client settings.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    private int connectionTimeout = 15000;
    private int socketTimeout = 15000;
    private int maxConcurrentRequest = 5;
    private int maxErrorRetry = 2;

    public void setConnectionTimeout(int timeout) {
        connectionTimeout = timeout;
    }

    public void setSocketTimeout(int timeout) {
        socketTimeout = timeout;
    }

    public void setMaxConcurrentRequest(int max) {
        maxConcurrentRequest = max;
    }

    public void setMaxErrorRetry(int max) {
        maxErrorRetry = max;
    }
}
