package cn.jaldavo.intercept.utils;

/**
 * Base64 decoding for the bloom data.
 */
public final class Base64 {

    private Base64() {
    }

    public static java.util.Base64.Decoder getDecoder() {
        return java.util.Base64.getDecoder();
    }
}
