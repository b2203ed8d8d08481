/*
 * Static helpers that open a date picker from the pickview library or the platform
 * TimePickerDialog, and return the choice as text through OnPickListener. pickDate takes its
 * column count from minDate. Two dash-separated parts give a year–month picker; otherwise it is
 * year–month–day. Empty limits get wide defaults. Results are zero-padded: "yyyy-MM" or
 * "yyyy-MM-dd" for dates and "HH:mm" for times. Parsing goes through two cached static
 * SimpleDateFormat instances that are rebuilt when the pattern changes, and any parse failure
 * falls back to the current date and time.
 */
package com.milavan.one.hybrid.common.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TimePicker;

import com.milavan.pickview.TimePickerView;
import com.taobao.weex.utils.WXLogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerView {

    public static final String RESULT = "result";
    public static final String KEY_INDEX = "index";
    public static final String KEY_TITLE = "title";
    public static final String KEY_AUTOHIDE = "autohide";
    public static final String KEY_VALUE = "selectedDate";
    public static final String KEY_MIN = "startDate";
    public static final String KEY_MAX = "endDate";

    public static final String KEY_FORMAT = "dateFormat";
    public static final String DATA = "data";
    public static final String ERROR = "error";
    public static final String CANCEL = "didCancel";
    public static final String FINISH = "didFinish";
    public static final String SUCCESS = "success";

    /**
     * Three-column pattern; parseDate also falls back to it when given an empty pattern.
     */
    private static String DEFAULT_DATE_FORMATTER = "yyyy-MM-dd";
    private static String TWO_COLUMN_DATE_FORMATTER = "yyyy-MM";
    private static String DEFAULT_TIME_FORMATTER = "HH:mm";
    /**
     * Used when minDate or maxDate is empty. Under the two-column "yyyy-MM" template,
     * SimpleDateFormat.parse reads only the leading year and month, so the default still yields
     * January of its year.
     */
    private static final String DEFAULT_START_YEAR = "1900-01-01";
    private static final String DEFAULT_END_YEAR = "2200-01-01";
    /**
     * Cached across calls and replaced only when a call asks for a different pattern.
     */
    private static SimpleDateFormat dateFormatter;
    private static SimpleDateFormat timeFormatter;

    public interface OnPickListener {
        void onPick(boolean isOK, @Nullable String time);
    }

    /**
     * 显示日期选择器
     */
    public static void pickDate(
            @NonNull Context context,
            String title,
            String selectedDate,
            String maxDate,
            String minDate,
            String format,
            boolean autoHide,
            @NonNull final OnPickListener listener) {
        if (TextUtils.isEmpty(maxDate)) {
            maxDate = DEFAULT_END_YEAR;
        }
        if (TextUtils.isEmpty(minDate)) {
            minDate = DEFAULT_START_YEAR;
        }
        String formatTemplate = DEFAULT_DATE_FORMATTER;
        TimePickerView.Type type = TimePickerView.Type.YEAR_MONTH_DAY;
        // Counts minDate after defaulting: two parts switch to year–month, three keep
        // year–month–day. Any other count keeps the year–month–day type but sets no range below,
        // and the result then omits the day.
        if (getColumn(minDate) == 2) {
            type = TimePickerView.Type.YEAR_MONTH;
            formatTemplate = TWO_COLUMN_DATE_FORMATTER;
        } else if (getColumn(minDate) == 3) {
            type = TimePickerView.Type.YEAR_MONTH_DAY;
        }
        int startYear = 0, endYear = 0, startMonth = 0, endMonth = 0, startDay = 0, endDay = 0;
        // Used as a scratch calendar. Its first setTime is overwritten by the minDate and maxDate
        // parses below, and the selection is applied separately on the picker.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(parseDate(selectedDate, formatTemplate));
        if (!TextUtils.isEmpty(minDate)) {
            selectedCalendar.setTime(parseDate(minDate, formatTemplate));
            startYear = selectedCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so +1 gives the month as 1–12.
            startMonth = selectedCalendar.get(Calendar.MONTH) + 1;
            startDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        }

        if (!TextUtils.isEmpty(maxDate)) {
            selectedCalendar.setTime(parseDate(maxDate, formatTemplate));
            endYear = selectedCalendar.get(Calendar.YEAR);
            endMonth = selectedCalendar.get(Calendar.MONTH) + 1;
            endDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        }
        // Captured as final so the listener's output format matches the column count chosen here.
        final int column = getColumn(minDate);
        TimePickerView timePickerView = new TimePickerView(context, type);
        timePickerView.setTitle(title);
        if (getColumn(minDate) == 2) {
            timePickerView.setRange(startYear, endYear, startMonth, endMonth);
        } else if (getColumn(minDate) == 3) {
            timePickerView.setRange(startYear, endYear, startMonth, endMonth, startDay, endDay);
        }
        // An unparsable selectedDate falls back to the current date through parseDate.
        timePickerView.setTime(parseDate(selectedDate, formatTemplate));
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int realMonth = calendar.get(Calendar.MONTH) + 1;
                int realDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Zero-pads month and day: month 4 and day 9 become "04" and "09".
                String selectedMonth = realMonth < 10 ? "0" + realMonth : String.valueOf(realMonth);
                String selectedDay = realDay < 10 ? "0" + realDay : String.valueOf(realDay);
                String selectedDate = calendar.get(Calendar.YEAR) + "-" + selectedMonth;
                // Only three-column mode appends the day; every other column count returns year
                // and month only.
                if (column == 3) {
                    selectedDate = selectedDate + "-" + selectedDay;
                }
                listener.onPick(true, selectedDate);
            }
        });
        // autoHide decides whether the picker can be cancelled. No cancel listener is attached
        // here, so the listener only hears completed picks.
        timePickerView.setCancelable(autoHide);
        timePickerView.show();
    }

    /**
     * 显示时间选择器
     */
    public static void pickTime(
            @NonNull Context context,
            String selectedTime,
            String format,
            @NonNull final OnPickListener listener) {
        // An empty format falls back to HH:mm inside parseTime; unparsable input starts the dialog
        // at the current time.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(parseTime(selectedTime, format));
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String selectedHour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                String selectedMinute = minute < 10 ? "0" + minute : String.valueOf(minute);
                String selectedTime = selectedHour + ":" + selectedMinute;
                listener.onPick(true, selectedTime);
            }
        }, selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE), false);
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The back key or an outside tap reports isOK false with a null time.
                listener.onPick(false, null);
            }
        });
        timePickerDialog.show();
    }

    /**
     * 解析日期
     */
    private static Date parseDate(String date, String formatTemplate) {
        if (TextUtils.isEmpty(formatTemplate)) {
            formatTemplate = DEFAULT_DATE_FORMATTER;
        }
        // Rebuilt only when the pattern changes, so alternating "yyyy-MM" and "yyyy-MM-dd" calls
        // rebuild it on every call.
        if (dateFormatter == null || !formatTemplate.equals(dateFormatter.toPattern())) {
            dateFormatter = new SimpleDateFormat(formatTemplate, Locale.getDefault());
        }
        Date result;
        try {
            result = dateFormatter.parse(date);
        } catch (ParseException e) {
            WXLogUtils.w("[DatePickerImpl] " + e.toString());
            // A failure is logged and replaced by the current moment, so this method never returns
            // null after a parse error.
            result = new Date();
        }
        return result;
    }

    /**
     * 解析时间
     */
    private static Date parseTime(String date, String formatTemplate) {
        if (TextUtils.isEmpty(formatTemplate)) {
            formatTemplate = DEFAULT_TIME_FORMATTER;
        }
        if (timeFormatter == null || !formatTemplate.equals(timeFormatter.toPattern())) {
            timeFormatter = new SimpleDateFormat(formatTemplate, Locale.getDefault());
        }
        Date result;
        try {
            result = timeFormatter.parse(date);
        } catch (ParseException e) {
            WXLogUtils.w("[DatePickerImpl] " + e.toString());
            result = new Date();
        }
        return result;
    }

    /**
     * Counts dash-separated parts: a "yyyy-MM" style value gives 2 and a full date gives 3. Empty
     * or null input gives 3.
     */
    private static int getColumn(String date) {
        int column = 3;
        if (!TextUtils.isEmpty(date)) {
            String[] parts = date.split("-");
            column = parts.length;
        }
        return column;
    }
}
