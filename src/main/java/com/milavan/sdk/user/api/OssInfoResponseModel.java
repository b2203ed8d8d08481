package com.milavan.sdk.user.api;

import java.io.Serializable;

/**
 * Temporary OSS credentials.
 */
public class OssInfoResponseModel implements Serializable {
    public String access_key_id;
    public String access_key_secret;
    public String security_token;
    public String expiration;
}
