package cn.jaldavo.intercept.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Link gateway digest: Base64 of the MD5 of content followed by the secret key.
 */
public class DigestKeyUtil {

    public static String calculateDigest(String content, String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((content + key).getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(md5);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
