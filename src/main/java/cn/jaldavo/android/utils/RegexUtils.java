package cn.jaldavo.android.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则相关
 */
public final class RegexUtils {

    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    private static final String REGEX_MOBILE_EXACT = "^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$";
    private static final String REGEX_TEL = "^0\\d{2,3}[- ]?\\d{7,8}([- ]?\\d{1,6})?$";
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    private static final String REGEX_POST_CODE = "^[1-9]\\d{5}$";

    private RegexUtils() {
    }

    public static boolean isMobileNo(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isTel(CharSequence input) {
        return isMatch(REGEX_TEL, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isPostCode(CharSequence input) {
        return isMatch(REGEX_POST_CODE, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /**
     * 手机号中间四位打码
     */
    public static String getPhoneFormartNum(String phone) {
        return getPhoneFormartNum(phone, "$1****$2");
    }

    public static String getPhoneFormartNum(String phone, String replacement) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", replacement);
    }

    /**
     * 身份证号只显示首末各一位
     */
    public static String getIdChartFormartNum(String idNo) {
        if (TextUtils.isEmpty(idNo) || idNo.length() < 2) {
            return idNo == null ? "" : idNo;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(idNo.charAt(0));
        for (int i = 1; i < idNo.length() - 1; i++) {
            sb.append('*');
        }
        sb.append(idNo.charAt(idNo.length() - 1));
        return sb.toString();
    }

    /**
     * 邮箱 @ 前只显示前三位
     */
    public static String getEmailFormat(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        String name = email.substring(0, at);
        String shown = name.length() > 3 ? name.substring(0, 3) : name.substring(0, 1);
        return shown + "****" + email.substring(at);
    }
}
