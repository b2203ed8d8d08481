/*
 * Clamps substring positions that pass the end of the string to its length, so they give a shorter
 * or empty result instead of an exception.
 */
package com.milavan.sdk.common.util;

public class Strings {
    /**
     * Throwing here blocks instances, even through reflection.
     */
    private Strings() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    /** 位置超过字符串长度时截取到末尾 */
    public static String substringMaximally(String source, int begin) {
        return source.substring(begin > source.length() ? source.length() : begin);
    }

    public static String substringMaximally(String source, int begin, int end) {
        return source.substring(begin > source.length() ? source.length() : begin,
                end > source.length() ? source.length() : end);
    }
}
