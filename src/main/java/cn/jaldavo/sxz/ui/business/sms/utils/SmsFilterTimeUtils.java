/*
 * Adds a day count to an epoch-millisecond time in the default time zone, where a negative count
 * moves earlier, and formats the result as yyyy-MM-dd HH:mm:ss.
 */
package cn.jaldavo.sxz.ui.business.sms.utils;

import cn.jaldavo.android.utils.DateUtils;

import java.util.Calendar;

/**
 * 根据给定时间，返回偏移指定天数后的时间
 */
public class SmsFilterTimeUtils {


    public static String getFilterTime(long time, int beforeDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DATE, beforeDays);
        String beforeTime = DateUtils.getStringByFormat(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        return beforeTime;
    }


}
