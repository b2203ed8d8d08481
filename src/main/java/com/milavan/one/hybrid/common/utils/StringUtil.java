package com.milavan.one.hybrid.common.utils;

/**
 * The hybrid layer's name for the SDK's string helpers (isEmpty, isNotBlank ...).
 */
public class StringUtil extends com.milavan.sdk.common.util.StringUtil {

    /**
     * Lower-case hex of the bytes; null for null.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
