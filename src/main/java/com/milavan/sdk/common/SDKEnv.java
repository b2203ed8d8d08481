package com.milavan.sdk.common;

/**
 * The backend environment the SDK talks to.
 */
public enum SDKEnv {
    ONLINE, PRE_ONLINE, DAILY
}
