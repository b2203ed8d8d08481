/*
 * Tells from a waybill number alone whether it falls in the cash-on-delivery or the
 * freight-collect range, each decided by a fixed prefix plus an exact length; null or empty input
 * yields false from both.
 */
package cn.jaldavo.sxz.ui.business.scan.utils;

import android.text.TextUtils;

/**
 * 校验运单到付规则
 */
public class CheckAmountUtils {
    /**
     * 校验货到付款单号
     */
    public static boolean checkCOD(String billCode) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(billCode)) {
            /*
             * 规则：
             * 11开头的，单号长度为12位
             * 3开头的，单号长度为13位
             * 77620开头的，单号长度为15位
             * 773开头的，单号长度为15位
             */
            boolean isRule1 = billCode.startsWith("11") && (billCode.length() == 12);
            boolean isRule2 = billCode.startsWith("3") && (billCode.length() == 13);
            boolean isRule3 = billCode.startsWith("77620") && (billCode.length() == 15);
            boolean isRule4 = billCode.startsWith("773") && (billCode.length() == 15);
            // Any one rule suffices; for example 110000000000 (prefix 11, 12 characters) passes,
            // while 11000000000 with only 11 characters fails.
            if (isRule1 || isRule2 || isRule3 || isRule4) {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * 校验到付单号
     */
    public static boolean checkFreightCollect(String billCode) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(billCode)) {
            /*
             * 规则：
             * 588开头的，单号长度为12位
             * 77621开头的，单号长度为15位
             */
            boolean isRule1 = billCode.startsWith("588") && billCode.length() == 12;
            // A 15-character number starting 77621 passes here but fails checkCOD, whose
            // 15-character rules need 77620 or 773.
            boolean isRule2 = billCode.startsWith("77621") && billCode.length() == 15;
            if (isRule1 || isRule2) {
                isValid = true;
            }
        }
        return isValid;
    }
}
