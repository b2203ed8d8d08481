// Stand-in for the mPaaS logging utilities (outside code, not served): MD5 of a string as hex.
package com.alipay.mobile.common.logging.util;

import java.security.MessageDigest;

public class MD5Util {
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
