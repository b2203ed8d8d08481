// Stand-in for Android-PickerView (outside code, not served): picks a date/time in a range with one wheel per shown field and hands it to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder.Params params;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder.Params params) {
        super(params.context, params.title, params.titleColor, params.cancelColor, params.outSideColor,
                params.cancelListener);
        this.params = params;
        for (int i = 0; i < 6; i++) {
            if (params.type[i]) {
                final int index = i;
                final String label = params.labels[i] == null ? "" : params.labels[i];
                pickers[i] = addWheel();
                pickers[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return (index == 1 ? value + 1 : value) + label;
                    }
                });
                pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        if (index == 2) {
                            selected.set(Calendar.DAY_OF_MONTH, newVal);
                        } else {
                            int day = selected.get(Calendar.DAY_OF_MONTH);
                            selected.set(Calendar.DAY_OF_MONTH, 1);
                            selected.set(FIELDS[index], newVal);
                            selected.set(Calendar.DAY_OF_MONTH,
                                    Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        }
                        refresh();
                        if (TimePickerView.this.params.changeListener != null) {
                            TimePickerView.this.params.changeListener.onTimeSelectChanged(selected.getTime());
                        }
                    }
                });
            }
        }
        setDate(params.date);
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        refresh();
    }

    private void refresh() {
        if (params.startDate != null && selected.before(params.startDate)) {
            selected.setTimeInMillis(params.startDate.getTimeInMillis());
        }
        if (params.endDate != null && selected.after(params.endDate)) {
            selected.setTimeInMillis(params.endDate.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int min = i == 0 ? 1900 : (i == 2 ? 1 : 0);
            int max = i == 0 ? 2100 : i == 1 ? 11 : i == 2 ? selected.getActualMaximum(Calendar.DAY_OF_MONTH)
                    : i == 3 ? 23 : 59;
            if (sameAbove(params.startDate, i)) {
                min = Math.max(min, params.startDate.get(FIELDS[i]));
            }
            if (sameAbove(params.endDate, i)) {
                max = Math.min(max, params.endDate.get(FIELDS[i]));
            }
            pickers[i].setMinValue(min);
            pickers[i].setMaxValue(Math.max(min, max));
            pickers[i].setValue(selected.get(FIELDS[i]));
        }
    }

    private boolean sameAbove(Calendar bound, int index) {
        if (bound == null) {
            return false;
        }
        for (int i = 0; i < index; i++) {
            if (bound.get(FIELDS[i]) != selected.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void returnData() {
        if (params.timeSelectListener != null) {
            Date date = selected.getTime();
            params.timeSelectListener.onTimeSelect(date, clickView);
        }
    }
}
