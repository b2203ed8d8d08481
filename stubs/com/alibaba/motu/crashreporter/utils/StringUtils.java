// Stand-in for the Motu crash reporter (outside code, not served): string checks.
package com.alibaba.motu.crashreporter.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
