package cn.jaldavo.intercept.utils;

/**
 * Base64 解码
 */
public class Base64 {

    private static final Decoder DECODER = new Decoder();

    public static Decoder getDecoder() {
        return DECODER;
    }

    public static class Decoder {
        public byte[] decode(byte[] src) {
            return java.util.Base64.getMimeDecoder().decode(src);
        }
    }
}
