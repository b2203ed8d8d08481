package com.milavan.sdk.common.util;

/**
 * TOP gateway method names are dotted namespaces ("milavan.yima.app.version.check"); local data
 * providers are keyed by plain names.
 */
public class TopUtil {
    public static boolean isTopRequest(String api) {
        return api != null && api.indexOf('.') > 0;
    }
}
