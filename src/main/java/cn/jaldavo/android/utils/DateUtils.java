package cn.jaldavo.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理
 */
public class DateUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    protected DateUtils() {
    }

    public static Date getDateByFormat(String strDate, String format) {
        if (strDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的字符串转成 format 格式
     */
    public static String getStringByFormat(String strDate, String format) {
        Date date = getDateByFormat(strDate, DATE_TIME_FORMAT);
        return date == null ? "" : getStringByFormat(date, format);
    }

    /**
     * 时间字符串(yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd)转成 format 格式，无法解析时原样返回
     */
    public static String formatDateStr2Desc(String strDate, String format) {
        Date date = getDateByFormat(strDate, DATE_TIME_FORMAT);
        if (date == null) {
            date = getDateByFormat(strDate, DATE_FORMAT);
        }
        return date == null ? strDate : getStringByFormat(date, format);
    }

    /**
     * 展示用时间：今天、昨天显示为"今天 HH:mm"、"昨天 HH:mm"，其余按 format
     */
    public static String formatDisplayTime2(String strDate, String format) {
        Date date = getDateByFormat(strDate, DATE_TIME_FORMAT);
        if (date == null) {
            date = getDateByFormat(strDate, format);
        }
        if (date == null) {
            return strDate == null ? "" : strDate;
        }
        String day = getStringByFormat(date, DATE_FORMAT);
        if (day.equals(getCurrentDate(DATE_FORMAT))) {
            return "今天 " + getStringByFormat(date, "HH:mm");
        }
        if (day.equals(getCurrentDateByOffset(DATE_FORMAT, Calendar.DATE, -1))) {
            return "昨天 " + getStringByFormat(date, "HH:mm");
        }
        return getStringByFormat(date, format);
    }

    public static String getStringByFormat(long milliseconds, String format) {
        return getStringByFormat(new Date(milliseconds), format);
    }

    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getCurrentTime() {
        return getCurrentDate(DATE_TIME_FORMAT);
    }

    /**
     * 当前时间按 field 偏移 offset 后的字符串
     */
    public static String getCurrentDateByOffset(String format, int calendarField, int offset) {
        Calendar c = Calendar.getInstance();
        c.add(calendarField, offset);
        return getStringByFormat(c.getTime(), format);
    }

    public static long getTimeStep() {
        return System.currentTimeMillis();
    }

    public static Date addDay(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /**
     * 相差天数（按自然日计算），date1 - date2
     */
    public static int getOffectDay(long date1, long date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(date2);
        clearTime(c1);
        clearTime(c2);
        long diff = c1.getTimeInMillis() - c2.getTimeInMillis();
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    /**
     * 相差分钟数，date1 - date2
     */
    public static long getOffectMinutes(long date1, long date2) {
        return (date1 - date2) / (60 * 1000);
    }

    /**
     * 距今 past 天的日期 yyyy-MM-dd
     */
    public static String getPastDate(int past) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -past);
        return getStringByFormat(c.getTime(), DATE_FORMAT);
    }

    public static String getLastDayOfDate(Date date, String format) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getStringByFormat(c.getTime(), format);
    }

    public static String getLastDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getStringByFormat(c.getTime(), DATE_FORMAT);
    }

    /**
     * 所在周的周日（周一为一周的第一天）
     */
    public static Date getWeekSunday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return c.getTime();
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
