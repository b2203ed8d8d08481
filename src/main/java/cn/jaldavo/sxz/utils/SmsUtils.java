/*
 * Tests an SMS string by prefix and length only; null or empty input returns false before any
 * prefix is checked.
 */
package cn.jaldavo.sxz.utils;

import android.text.TextUtils;

public class SmsUtils {

    /**
     * 以37或33开头且长度为13位，或以773开头且长度为15位时返回true
     */
    public static boolean isTx(String sms) {
        if (TextUtils.isEmpty(sms)) {
            return false;
        }

        // A 13-character string starting with 37 passes, while the same prefix with 14 characters
        // fails.
        if ((sms.startsWith("37") && sms.length() == 13) || (sms.startsWith("33") && sms.length() == 13) || (sms.startsWith("773") && sms.length() == 15)) {
            return true;
        }
        return false;
    }
}
