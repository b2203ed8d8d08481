// Stand-in for the Aliyun OSS SDK (outside code, not served): an uploaded object.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
