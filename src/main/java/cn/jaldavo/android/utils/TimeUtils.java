package cn.jaldavo.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String getStringDate() {
        return getStringDate(System.currentTimeMillis());
    }

    public static String getStringDate(long time) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(time));
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒，解析失败返回 0
     */
    public static long getLongTime(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
