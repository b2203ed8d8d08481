package com.milavan.sdk.user.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The hot patch for this package: its version and where it lies in OSS.
 */
public class KuramaPatchResponseModel implements Serializable {
    @JSONField(name = "patch_version")
    public String patchVersion;
    @JSONField(name = "patch_md5")
    public String patchMd5;
    @JSONField(name = "end_point")
    public String endPoint;
    public String bucket;
    @JSONField(name = "object_key")
    public String objectKey;
}
