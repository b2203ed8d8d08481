package cn.jaldavo.android.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * 金额千分位格式，保留两位小数
     */
    public static String fmtMicrometer(String text) {
        if (TextUtils.isEmpty(text)) {
            return "0.00";
        }
        try {
            return new DecimalFormat("#,##0.00").format(new BigDecimal(text.trim().replace(",", "")));
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
