package com.milavan.sdk.common.util;

import android.text.TextUtils;

public class HideSensitiveInfoUtil {

    /**
     * Masks the middle four digits of an 11-digit mobile: 13812345678 gives 138****5678. Other
     * values are returned as given.
     */
    public static String hideMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * An email account keeps its first three characters before the @, a phone account is masked
     * like a mobile, anything else keeps its first and last characters.
     */
    public static String hideAlipayAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return account;
        }
        int at = account.indexOf('@');
        if (at > 0) {
            String name = account.substring(0, at);
            return (name.length() > 3 ? name.substring(0, 3) : name) + "***" + account.substring(at);
        }
        if (account.length() == 11 && TextUtils.isDigitsOnly(account)) {
            return hideMobile(account);
        }
        if (account.length() <= 2) {
            return account;
        }
        return account.charAt(0) + "***" + account.charAt(account.length() - 1);
    }
}
