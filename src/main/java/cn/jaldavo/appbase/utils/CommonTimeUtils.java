package cn.jaldavo.appbase.utils;

import cn.jaldavo.android.utils.TimeUtils;

/**
 * Scan record times, in the app's one time format (yyyy-MM-dd HH:mm:ss).
 */
public final class CommonTimeUtils {

    private CommonTimeUtils() {
    }

    public static String getStringDate(long time) {
        return TimeUtils.getStringDate(time);
    }
}
