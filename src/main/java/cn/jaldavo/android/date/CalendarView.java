package cn.jaldavo.android.date;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 按月纵向排列的日历。单选模式点一天即选中；区间模式（inMode(1)）先点起始再点结束，区间不超过 span 天
 */
public class CalendarView extends ScrollView {

    public static final int MODE_SINGLE = 0;
    public static final int MODE_RANGE = 1;

    private static final int SELECTED_COLOR = Color.parseColor("#FE7621");
    private static final int RANGE_COLOR = Color.parseColor("#FFE4D3");
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final LinearLayout container;
    private final List<DayCell> cells = new ArrayList<>();
    private Date minDate;
    private Date maxDate;
    private boolean showWeekTitle = true;
    private int mode = MODE_SINGLE;
    private int span = Integer.MAX_VALUE;
    private Date rangeStart;
    private Date rangeEnd;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(Date date);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 从今天到 maxDate
     */
    public CalendarView init(Date maxDate, boolean showWeekTitle) {
        return init(new Date(), maxDate, showWeekTitle);
    }

    public CalendarView init(Date minDate, Date maxDate, boolean showWeekTitle) {
        this.minDate = dayStart(minDate);
        this.maxDate = dayStart(maxDate);
        this.showWeekTitle = showWeekTitle;
        build();
        return this;
    }

    /** 区间模式下的最大天数 */
    public CalendarView setSpan(int span) {
        this.span = span;
        return this;
    }

    public CalendarView inMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void clearSelected() {
        rangeStart = null;
        rangeEnd = null;
        refresh();
    }

    private static Date dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private void build() {
        container.removeAllViews();
        cells.clear();
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int cellHeight = (int) (44 * density);
        if (showWeekTitle) {
            LinearLayout week = new LinearLayout(context);
            for (String w : WEEK) {
                TextView tv = cellText(context, w, Color.parseColor("#999999"));
                week.addView(tv, new LinearLayout.LayoutParams(0, (int) (32 * density), 1));
            }
            container.addView(week);
        }
        Calendar month = Calendar.getInstance();
        month.setTime(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTime(maxDate);
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == last.get(Calendar.YEAR) && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
            TextView title = cellText(context, String.format(Locale.getDefault(), "%d年%02d月",
                    month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1), Color.parseColor("#333333"));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            container.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density)));
            Calendar day = (Calendar) month.clone();
            int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout row = null;
            for (int i = 0; i < offset + days; i++) {
                if (i % 7 == 0) {
                    row = new LinearLayout(context);
                    container.addView(row);
                }
                if (i < offset) {
                    row.addView(new View(context), new LinearLayout.LayoutParams(0, cellHeight, 1));
                    continue;
                }
                day.set(Calendar.DAY_OF_MONTH, i - offset + 1);
                DayCell cell = new DayCell(context, day.getTime());
                cells.add(cell);
                row.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            while (row != null && row.getChildCount() < 7) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            month.add(Calendar.MONTH, 1);
        }
        refresh();
    }

    private static TextView cellText(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private void onDayClick(Date date) {
        if (mode == MODE_RANGE && rangeStart != null && rangeEnd == null && !date.before(rangeStart)
                && (date.getTime() - rangeStart.getTime()) / (24L * 60 * 60 * 1000) < span) {
            rangeEnd = date;
        } else {
            rangeStart = date;
            rangeEnd = null;
        }
        refresh();
        if (onSelectListener != null) {
            onSelectListener.onSelect(date);
        }
    }

    private void refresh() {
        for (DayCell cell : cells) {
            cell.update();
        }
    }

    private class DayCell extends TextView {
        private final Date date;
        private final boolean enabled;

        DayCell(Context context, Date date) {
            super(context);
            this.date = date;
            this.enabled = !date.before(minDate) && !date.after(maxDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (enabled) {
                setOnClickListener(v -> onDayClick(this.date));
            }
        }

        void update() {
            boolean isEnd = date.equals(rangeStart) || date.equals(rangeEnd);
            boolean inRange = rangeStart != null && rangeEnd != null && date.after(rangeStart) && date.before(rangeEnd);
            if (isEnd) {
                setBackgroundColor(SELECTED_COLOR);
                setTextColor(Color.WHITE);
            } else if (inRange) {
                setBackgroundColor(RANGE_COLOR);
                setTextColor(Color.parseColor("#333333"));
            } else {
                setBackgroundColor(Color.TRANSPARENT);
                setTextColor(enabled ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            }
        }
    }
}
