package cn.jaldavo.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5Padding，密文为 Base64
 */
public final class DesUtils {

    private DesUtils() {
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 8)));
        return cipher;
    }

    public static String encrypt(String data, String key, String iv) {
        if (data == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String data, String key, String iv) {
        if (data == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
