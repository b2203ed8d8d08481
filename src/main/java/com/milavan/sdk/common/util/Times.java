/*
 * Formats millisecond timestamps for display with the device's default calendar and time zone. It
 * produces day labels (tomorrow, today or day of month), HH:mm ranges, before-hour and
 * morning/afternoon labels, a seconds-trimmed timestamp string, and an hours:minutes:seconds
 * countdown. The composed methods join dayOfMonthDescription and formattedWithHHmmRange.
 */
package com.milavan.sdk.common.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Times {

    private static final String TAG = Times.class.getSimpleName();

    private static final long A_HOUR = 3600 * 1000L;
    private static final long A_DAY = A_HOUR * 24;

    /**
     * @param time 单位毫秒
     * @return 期望时间是不是明天
     */
    public static boolean isTomorrow(long time) {
        Calendar ct = Calendar.getInstance();
        ct.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // Adds one day to the current date and compares DAY_OF_YEAR values. Calendar.add rolls the
        // year, so on a year's last day tomorrow is day 1.
        return tomorrow.get(Calendar.DAY_OF_YEAR) == ct.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long time) {
        Calendar ct = Calendar.getInstance();
        ct.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        return ct.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static String described(long startTime, long endTime) {
        return formattedWithSomeDayHHmmRange(startTime, endTime);
    }

    public static String formattedWithSomeDayHHmmRange(long startTime, long endTime) {
        return dayOfMonthDescription(startTime, endTime) + " " + formattedWithHHmmRange(startTime, endTime);
    }

    public static String dayOfMonthDescription(long startTime, long endTime) {
        Calendar sct = Calendar.getInstance();
        sct.setTimeInMillis(startTime);

        // Tomorrow is tested before today. Any other start shows its day of month, so a start on
        // the 7th gives "7日".
        if (isTomorrow(startTime)) {
            return "明天";
        } else if (isToday(startTime)) {
            return "今天";
        } else {
            return sct.get(Calendar.DAY_OF_MONTH) + "日";
        }
    }

    public static String describedAndIfTodayShowBeforeHour(long startTime, long endTime) {
        String description = "";

        // Only endTime picks the branch. An end today at 18:30 gives "18点前" (before 18 o'clock);
        // otherwise described returns something like "明天 09:00-12:00".
        boolean isToday = Times.isToday(endTime);
        if (isToday){
            Calendar ect = Calendar.getInstance();
            ect.setTimeInMillis(endTime);
            description = ect.get(Calendar.HOUR_OF_DAY) + "点前";
        }else{
            description = described(startTime, endTime);
        }

        return description;
    }

    @SuppressLint("DefaultLocale")
    public static String somedayMorningOrAfternoon(long startTime, long endTime) {

        Calendar ect = Calendar.getInstance();
        ect.setTimeInMillis(endTime);
        // Hours up to 13 count as morning, so an end at 13:59 gets 上午 (morning) and an end at
        // 14:00 gets 下午 (afternoon).
        boolean isMorning = ect.get(Calendar.HOUR_OF_DAY) <= 13;
        return isMorning ? (dayOfMonthDescription(startTime, endTime) + "上午") : (dayOfMonthDescription(startTime, endTime) + "下午");
    }

    @SuppressLint("SimpleDateFormat")
    public static String formattedWithHHmmRange(long startTime, long endTime) {
        // A new formatter is made per call. A start at 9:05 and an end at 12:30 give
        // "09:05-12:30".
        SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm");
        String st = dataFormat.format(new Date(startTime));
        String et = dataFormat.format(new Date(endTime));
        return String.format("%s-%s", st, et);
    }

    /**
     * @param time 时间格式: yyyy-MM-dd HH:mm:ss
     */
    @Deprecated
    public static String formattedWithoutSecond(String time) {
        if (time != null) {
            // Accepts only values exactly as long as the pattern that contain a colon, and cuts at
            // the last colon, so input shaped "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm".
            // Anything else, null included, is logged and replaced by a fixed server-format error
            // text.
            int dateFormatLength = "yyyy-MM-dd HH:mm:ss".length();
            int lastDotPos = time.lastIndexOf(":");
            if (time.length() == dateFormatLength && lastDotPos != -1) {
                time = time.substring(0, lastDotPos);
                return time;//yyyy-MM-dd HH:mm
            }
        }

        //服务端时间格式错误
        Log.e(TAG, "[3801]" + time);
        return "服务端时间格式错误";
    }

    /**
     * 转换剩余时间的显示格式
     */
    public static String formatLeftTime(long left) {
        String formatedLeftMillisString = null;
        // 3,725,000 ms gives 3725 s, 62 min and 1 h, which after the remainders is "01:02:05".
        // Hours are not wrapped at 24, and each field below 10 gets a leading zero.
        int seconds = (int) (left / 1000);
        int minutes = seconds / 60;
        int hours = minutes / 60;

        seconds %= 60;
        minutes %= 60;

        if (hours > 9) {
            formatedLeftMillisString = hours + "";
        } else {
            formatedLeftMillisString = "0" + hours;
        }
        if (minutes > 9) {
            formatedLeftMillisString += (":" + minutes);
        } else {
            formatedLeftMillisString += (":0" + minutes);
        }

        if (seconds > 9) {
            formatedLeftMillisString += (":" + seconds);
        } else {
            formatedLeftMillisString += (":0" + seconds);
        }

        return formatedLeftMillisString;
    }
}
