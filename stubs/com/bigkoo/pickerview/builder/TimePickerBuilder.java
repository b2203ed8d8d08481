// Stand-in for Android-PickerView (outside code, not served): collects the time picker's settings.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    public static class Params {
        public Context context;
        public OnTimeSelectListener timeSelectListener;
        public OnTimeSelectChangeListener changeListener;
        public View.OnClickListener cancelListener;
        public boolean[] type = {true, true, true, true, true, true};
        public String[] labels = new String[6];
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        public String title;
        public int titleColor;
        public int cancelColor;
        public int outSideColor;
    }

    private final Params params = new Params();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        params.context = context;
        params.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        params.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        params.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        params.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        params.startDate = startDate;
        params.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        params.title = title;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        params.titleColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        params.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    public TimePickerBuilder setBackgroundId(int color) {
        params.outSideColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideColor(int color) {
        params.outSideColor = color;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        params.changeListener = listener;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        params.cancelListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(params);
    }
}
