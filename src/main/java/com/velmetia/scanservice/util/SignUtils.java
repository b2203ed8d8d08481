/*
 * Builds a SHA-1 signature from a fixed nonce, the token and the timestamp: the three strings are
 * sorted lexicographically, concatenated, hashed and written out as lowercase hex.
 */
package com.velmetia.scanservice.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class SignUtils {

    public static String sign(String token, String timeStamp) {
        String signature = null;
        //1.将token、timestamp、nonce三个参数进行字典序排序
        String nonce = "YOUR_SIGN_NONCE";
        // Concatenating with "" turns a null timestamp into the text "null".
        String[] signatureArray = {nonce, token, timeStamp + ""};
        StringBuffer sb = new StringBuffer();
        // Sorting by String.compareTo makes the result independent of argument order; a timestamp
        // "123" sorts before a token "b1", because digits come before letters.
        Arrays.sort(signatureArray);
        //2.将三个参数字符串拼接成一个字符串进行sha1加密
        for (int i = 0; i < signatureArray.length; i++) {
            sb = sb.append(signatureArray[i]);
        }
        String ss = sb.toString();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(ss.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer sb1 = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF maps the signed byte to 0..255, so (byte) -1 becomes "ff";
                // values below 16 get a leading zero, so the digest always gives 40 hex
                // characters.
                String s = Integer.toHexString(digest[i] & 0xFF);
                if (s.length() < 2) {
                    sb1.append("0");
                }
                sb1.append(s);
            }
            String ss1 = sb1.toString();
            return ss1;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // null is returned only when no SHA-1 implementation is available.
        return signature;
    }
}
