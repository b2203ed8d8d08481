package cn.jaldavo.android.bluetoothlib.util;

public class StringUtils {

    /**
     * null、空串或只含空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
