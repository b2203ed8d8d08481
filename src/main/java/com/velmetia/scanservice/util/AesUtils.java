/*
 * Decrypts hex-encoded AES ciphertext with a 16-character key: decrypt checks the key, turns the
 * hex text into bytes through hexToBytes, runs the cipher and builds a string from the plaintext
 * bytes. Any failure, checked or unchecked, leaves decrypt unwrapped through sneakyThrow.
 */
package com.velmetia.scanservice.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static String defaultKey = "YOUR_AES_KEY_16B";


    public static String decrypt(String text, String mKey) {
        try {
            // A null key, or a key of any length other than 16 characters, is rejected before a
            // cipher is built.
            if (mKey == null || mKey.length() != 16)
                throw new Exception("key长度不正确");
            byte[] raw = mKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // Passing only "AES" leaves the mode and padding to the provider's default
            // transformation.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted1 = hexToBytes(text);
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 十六进制字符串转字节数组，为空或长度为奇数时返回 null
     */
    public static byte[] hexToBytes(String data) {
        byte[] result = null;
        if (data != null) {
            int len = data.length();
            // Odd lengths skip the loop and return null; otherwise each pair of hex digits becomes
            // one byte, so "0aff" gives {0x0a, (byte) 0xff}.
            if (len % 2 != 1) {
                result = new byte[len / 2];
                for (int i = 0; i != len / 2; i++) {
                    result[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
                }
            }
        }
        return result;
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged
        // while callers see no checked exception.
        throw (T) thrown;
    }
}
