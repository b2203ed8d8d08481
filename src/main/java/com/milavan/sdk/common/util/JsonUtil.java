package com.milavan.sdk.common.util;

/**
 * The SDK's JSON helpers; the check itself is the hybrid library's.
 */
public class JsonUtil {
    public static boolean isJsonFormat(String jsonStr) {
        return com.milavan.one.hybrid.common.utils.JsonUtil.isJsonFormat(jsonStr);
    }
}
