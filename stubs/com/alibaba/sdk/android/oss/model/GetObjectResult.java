// Stand-in for the Aliyun OSS SDK (outside code, not served): a downloaded object.
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public class GetObjectResult {
    private final InputStream objectContent;

    public GetObjectResult(InputStream objectContent) {
        this.objectContent = objectContent;
    }

    public InputStream getObjectContent() {
        return objectContent;
    }
}
