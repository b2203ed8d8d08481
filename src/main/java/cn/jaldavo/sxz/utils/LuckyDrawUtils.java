/*
 * Decides lucky-draw outcomes. luckyDraw looks up a LuckBean by type and turns its two numeric
 * strings into a chance of change out of changeNum, which randomNumber then draws.
 * isStartLuckyDraw tests server time against a fixed ten-day window. isResetDeliveryLuckyStatus
 * reports whether the day offset between two times is positive.
 */
package cn.jaldavo.sxz.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.bean.LuckBean;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class LuckyDrawUtils {

    public static boolean randomNumber(int change, int changeNum) {
        // Draws a whole number from 1 to changeNum, so the result is true with probability
        // change/changeNum. For example, change 3 and changeNum 10 win on draws 1 to 3, and a
        // change of at least changeNum always wins.
        int randomNumber = (int)(Math.random()*changeNum) + 1;
        if (randomNumber <= change) {
            return true;
        }
        else {
            return false;
        }
    }

    public static boolean luckyDraw(HashMap<String, LuckBean> mWeakHashMap, String type) {
        if (mWeakHashMap != null && !mWeakHashMap.isEmpty() && !TextUtils.isEmpty(type) && mWeakHashMap.containsKey(type)) {
            LuckBean luckBean = mWeakHashMap.get(type);
            if (luckBean != null) {
                String change = luckBean.getChange();
                String changeNum = luckBean.getChangeNum();
                if (TextUtils.isEmpty(change) || TextUtils.isEmpty(changeNum)) {
                    return false;
                }
                else {
                    // Integer.parseInt throws NumberFormatException on a non-numeric string,
                    // because the check above catches only null or empty values.
                    return randomNumber(Integer.parseInt(change), Integer.parseInt(changeNum));
                }
            }
        }
        // A null or empty map, an empty type, a missing key or a null bean all give no win.
        return false;
    }

    public static boolean isStartLuckyDraw(Context context) {
        long serverTime = TimeSyncManager.getInstance(context).getServerTime();
        Calendar currTimeCalendar = Calendar.getInstance();
        currTimeCalendar.setTime(new Date(serverTime));

        Calendar startTimeCalendar = Calendar.getInstance();
        startTimeCalendar.set(Calendar.YEAR, 2018);
        startTimeCalendar.set(Calendar.MONTH, Calendar.NOVEMBER);
        startTimeCalendar.set(Calendar.DATE, 10);
        startTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startTimeCalendar.set(Calendar.MINUTE, 0);
        startTimeCalendar.set(Calendar.SECOND, 0);

        long startTimeMil = startTimeCalendar.getTimeInMillis();
        // 10*24*60*60*1000 is 864,000,000, which fits in an int, so the ten-day span is exact
        // before it is added to the long.
        long endTimeMil = startTimeMil + 10 * 24 * 60 * 60 * 1000;

        long currentTimeMil = currTimeCalendar.getTimeInMillis();
        // Both bounds are exclusive, so a time exactly at the start or the end is outside the
        // window.
        if (currentTimeMil > startTimeMil && currentTimeMil < endTimeMil) {
            return true;
        }
        else {
            return false;
        }
    }

    public static boolean isResetDeliveryLuckyStatus(long serverTime, long deliveryTime) {
        // Only a positive day offset from DateUtils gives true; zero or a negative offset gives
        // false.
        int offectDay = DateUtils.getOffectDay(serverTime, deliveryTime);
        if (offectDay > 0) {
            return true;
        }
        else {
            return false;
        }
    }
}
