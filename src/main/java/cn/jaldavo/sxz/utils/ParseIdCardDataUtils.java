/*
 * Parses the text form of an ID card recognition result into key/value maps and reformats its date
 * and gender strings. The two parse methods cut the text from a known key (address for the front,
 * signDate for the back) up to the last "}". They split that text on commas and then on "=", and
 * return null instead of a partial map when anything throws. The date helpers insert separators by
 * character position, so they assume an eight-digit yyyymmdd input. formatBirthday turns
 * convertBirthday's 年/月/日 markers back into dashes, and formatSex maps 男/女 to "1"/"2".
 */
package cn.jaldavo.sxz.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析身份证识别结果，格式为 key=value，以逗号分隔
 */

public class ParseIdCardDataUtils {
    /**
     * Field names of the recognition result; address and signDate also mark where the parse
     * methods start reading.
     */
    public static final String IDCARD_GENDER = "gender";
    public static final String IDCARD_IDNUMBER = "idNumber";
    public static final String IDCARD_NAME = "name";
    public static final String IDCARD_ETHNIC = "ethnic";
    public static final String IDCARD_ADDRESS = "address";
    public static final String IDCARD_BIRTHDAY = "birthday";
    public static final String IDCARD_SIGNDATE = "signDate";
    public static final String IDCARD_EXPIRYDATE = "expiryDate";
    public static final String IDCARD_ISSUEAUTHORITY = "issueAuthority";


    /**
     * 解析身份证正面数据，解析失败返回null
     */
    public static Map<String, String> parseDataFront(String result) {
        Map<String, String> map = null;
        try {

            map = new HashMap<>();
            // Fields that come before "address" in the text are left out. For "{name=Li, address=X
            // road, idNumber=123}" the substring is "address=X road, idNumber=123". A missing key
            // or a missing "}" gives an index of -1, and a null result gives a
            // NullPointerException; both land in the catch and return null.
            String str = result.substring(result.indexOf(IDCARD_ADDRESS), result.lastIndexOf("}"));
            String[] strings = str.split(",");
            if (strings != null && strings.length > 0) {
                for (String ss : strings) {
                    // Only the text between the first and second "=" becomes the value. A segment
                    // with no "=" is stored with an empty value, and a repeated key keeps its last
                    // value.
                    String[] arr = ss.split("=");
                    if (arr != null && arr.length > 1) {
                        map.put(arr[0].toString().trim(), arr[1].toString().trim());
                    } else {
                        map.put(arr[0].toString().trim(), "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reset so callers get null, never a partly filled map.
            map = null;
        }
        return map;
    }

    /**
     * 解析身份证反面数据，解析失败返回null
     */
    public static Map<String, String> parseDataBack(String result) {
        Map<String, String> map = null;
        try {
            map = new HashMap<>();
            // Same parsing as parseDataFront, but it starts at signDate, so only fields from
            // signDate onward are kept.
            String str = result.substring(result.indexOf(IDCARD_SIGNDATE), result.lastIndexOf("}"));
            String[] strings = str.split(",");
            if (strings != null && strings.length > 0) {
                for (String ss : strings) {
                    String[] arr = ss.split("=");
                    if (arr != null && arr.length > 1) {
                        map.put(arr[0].toString().trim(), arr[1].toString().trim());
                    } else {
                        map.put(arr[0].toString().trim(), "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    /**
     * 生日转换 yyyymmdd-->yyyy年mm月dd日
     */
    public static String convertBirthday(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char[] chr = str.toCharArray();
        int length = chr.length;
        StringBuilder sb = new StringBuilder();
        if (length > 0 && length > 0) {
            for (int i = 0; i < length; i++) {
                sb.append(chr[i]);
                // Markers go after indices 3, 5 and 7. "19900101" becomes "1990年01月01日", a
                // six-character "199001" becomes "1990年01月", and any characters past index 7
                // follow the 日.
                if (i == 3) {
                    sb.append("年");
                }
                if (i == 5) {
                    sb.append("月");
                }
                if (i == 7) {
                    sb.append("日");
                }
            }
        }
        return sb.toString();

    }

    /**
     * 有效期日转换
     */
    public static String convertValiDate(String starttimestr, String endtimestr) {
        // Both ends go through convertString. ("20200101", "20300101") gives
        // "2020.01.01-2030.01.01". An empty start leaves just the end, and an empty end leaves
        // "2020.01.01-" with the dash. A non-numeric end such as "长期" has only two characters, so
        // it is appended unchanged.
        String start = convertString(starttimestr);
        String end = convertString(endtimestr);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(start)) {
            sb.append(start);
            sb.append("-");
        }
        if (!TextUtils.isEmpty(end)) {
            sb.append(end);
        }

        return sb.toString();
    }

    /**
     * 转换string yyyymmdd-->yyyy.mm.dd
     */
    public static String convertString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char[] chr = str.toCharArray();
        int length = chr.length;
        StringBuilder sb = new StringBuilder();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                sb.append(chr[i]);
                // Dots go after indices 3 and 5, so "20200101" becomes "2020.01.01"; input shorter
                // than five characters gets fewer dots.
                if (i == 3) {
                    sb.append(".");
                }
                if (i == 5) {
                    sb.append(".");
                }
            }
        }
        return sb.toString();

    }

    /**
     * 生日 yyyy年mm月dd日-->yyyy-mm-dd
     */
    public static String formatBirthday(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // replace changes every occurrence, so "1990年01月01日" becomes "1990-01-01".
        if (str.contains("年")) {
            str = str.replace("年", "-");
        }
        if (str.contains("月")) {
            str = str.replace("月", "-");
        }
        if (str.contains("日")) {
            str = str.replace("日", "");
        }

        return str;
    }

    /**
     * 格式化性别
     */
    public static String formatSex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Any other non-empty value is returned unchanged.
        if ("男".equals(str)) {
            str = "1";
        } else if ("女".equals(str)) {
            str = "2";
        }
        return str;
    }

}
