package com.milavan.sdk.common.constants;

/**
 * Addresses of the SDK's backend, taken from the same host settings as the app
 * (sxz.backend.host / sxz.backend.port).
 */
public final class CNApis {

    private CNApis() {
    }

    private static String base() {
        return "http://" + System.getProperty("sxz.backend.host", "127.0.0.1") + ":"
                + System.getProperty("sxz.backend.port", "8080") + "/";
    }

    /**
     * The gateway that takes the signed method calls.
     */
    public static String getApiUrl() {
        return base() + "router/rest";
    }

    public static String getHttpsUrl() {
        return base() + "router/rest";
    }
}
