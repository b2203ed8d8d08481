package cn.jaldavo.android.date.utils;

import java.util.Calendar;
import java.util.Date;

import cn.jaldavo.android.utils.DateUtils;

/**
 * 日期工具，同 DateUtils
 */
public class TimeUtil extends DateUtils {

    /**
     * date 按 Calendar 字段偏移
     */
    public static Date getDateByOffset(Date date, int calendarField, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(calendarField, offset);
        return c.getTime();
    }
}
