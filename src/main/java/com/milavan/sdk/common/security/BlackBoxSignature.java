package com.milavan.sdk.common.security;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the sorted parameters: upper-case MD5 of secret + key1value1key2value2... + secret. The
 * secret belongs to the security black box (a native library this host does not have), so the
 * secret is empty here.
 */
public class BlackBoxSignature implements Signature {
    private final String appKey;
    private final String secret = "";

    public BlackBoxSignature(Context context, String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null && !"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
