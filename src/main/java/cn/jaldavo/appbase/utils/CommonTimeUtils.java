package cn.jaldavo.appbase.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The one time format of scan records (opTime, uploadTime).
 */
public class CommonTimeUtils {

    public static String getStringDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
