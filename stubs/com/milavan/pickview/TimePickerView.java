// Stand-in for the pickview library's TimePickerView (outside code, not served): a dialog with the
// platform's date picker, limited to the set range; OK hands the chosen date to the listener.
package com.milavan.pickview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private String title;
    private Long minDate;
    private Long maxDate;
    private Date time;
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRange(int startYear, int endYear, int startMonth, int endMonth) {
        setRange(startYear, endYear, startMonth, endMonth, 1, 1);
    }

    /**
     * Months are 1..12.
     */
    public void setRange(int startYear, int endYear, int startMonth, int endMonth, int startDay, int endDay) {
        minDate = millis(startYear, startMonth, startDay);
        maxDate = millis(endYear, endMonth, type == Type.YEAR_MONTH ? 28 : endDay);
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public void setTime(Date date) {
        time = date;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        if (minDate != null && maxDate != null && minDate <= maxDate) {
            picker.setMinDate(minDate);
            picker.setMaxDate(maxDate);
        }
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            calendar.setTime(time);
        }
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            Calendar picked = Calendar.getInstance();
                            picked.clear();
                            picked.set(picker.getYear(), picker.getMonth(),
                                    type == Type.YEAR_MONTH ? 1 : picker.getDayOfMonth());
                            listener.onTimeSelect(picked.getTime());
                        }
                    }
                })
                .show();
    }
}
