package com.milavan.sdk.router;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Wraps cached route tables for storage (Base64 of the UTF-8 text).
 */
public class Ciphers {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String toBlack64(String plain) {
        return Base64.encodeToString(plain.getBytes(UTF8), Base64.NO_WRAP);
    }

    /**
     * @throws IllegalArgumentException when the text is no Base64
     */
    public static String fromBlack64(String stored) {
        return new String(Base64.decode(stored, Base64.NO_WRAP), UTF8);
    }
}
