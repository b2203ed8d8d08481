package com.milavan.sdk.user.api.time;

import java.io.Serializable;

public class YimaTimeGetResponse implements Serializable {
    /**
     * Server time in milliseconds.
     */
    public long millis;
}
