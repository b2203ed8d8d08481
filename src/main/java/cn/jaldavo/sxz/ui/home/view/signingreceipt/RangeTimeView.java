/*
 * Lets the user pick a query time range, either with one tap on a quick option (today, yesterday,
 * this week, this month) or by tapping a start and then an end day in a calendar covering the last
 * six months. Both paths write epoch milliseconds into one shared two-slot array, start then end.
 * A quick tap reports at once with its label; a calendar range is only reported when the finish
 * button is pressed and both slots are non-zero. Reset clears the calendar and zeroes the array
 * before notifying the listener.
 */
package cn.jaldavo.sxz.ui.home.view.signingreceipt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jaldavo.android.date.CalendarView;
import cn.jaldavo.android.date.utils.TimeUtil;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.sxz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RangeTimeView extends FrameLayout {
    private OnCheckedListener mOnCheckedListener;
    private ViewHolder holder;
    /**
     * Calendar picks: start is the first tapped day, end the latest tapped day not earlier than
     * start; both are null until picked.
     */
    private Date start, end;
    /**
     * Label for a calendar range, in the form "MM-dd-MM-dd", sent with the finish button.
     */
    private String YMDDate;
    /**
     * Slot 0 is the range start and slot 1 the range end in milliseconds; 0 means unset, which the
     * finish button rejects. The same array object is handed to the listener on every report.
     */
    private long[] selectTime = new long[]{0L, 0L};

    public RangeTimeView(@NonNull Context context) {
        this(context, null);
    }


    public RangeTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RangeTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final static String TIMES[] = {"今天", "昨天", "本周", "本月"};
    BaseQuickAdapter adapter;
    /**
     * Position of the highlighted quick option, or -1 when none is highlighted, as after any
     * calendar tap.
     */
    private int index = -1;

    public void initView() {
        View view = View.inflate(getContext(), R.layout.view_range_receipt_time, this);
        holder = new ViewHolder(view);
        List<String> tLs = Arrays.asList(TIMES);
        holder.rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_quick_choose_time_tv, tLs) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                TextView tv = helper.getView(R.id.tv);
                tv.setText(item);
                // Rows whose layout position equals index are drawn highlighted; rebinding after
                // notifyDataSetChanged moves the highlight.
                boolean chosen = helper.getLayoutPosition() == index;
                if (chosen) {
                    tv.setBackgroundResource(R.drawable.message_triangle_o);
                } else {
                    tv.setBackgroundColor(getResources().getColor(R.color.bg_gray_color));
                }
                tv.setTextColor(getResources().getColor(chosen ? R.color.main : R.color.color_333333));

                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A quick pick drops any calendar start and end so the two ways of
                        // choosing don't mix.
                        clearTime();
                        index = helper.getLayoutPosition();
                        notifyDataSetChanged();
                        if (index == 0 || index == 1) {
                            // Offset 0 for "today" and -1 for "yesterday"; each gives a whole day
                            // from 00:00:00 to 23:59:59.
                            setQuickTime(0 - index);
                        } else if (index == 2) {//本周
                            Date currentTime = new Date();
                            Calendar ca = Calendar.getInstance();
                            ca.setTime(currentTime);
                            // Turns the weekday into days since Monday: Sunday gives 1-1=0, then
                            // 6; Wednesday gives 4-1=3, then 2, so the start is two days back at
                            // midnight.
                            int week = ca.get(Calendar.DAY_OF_WEEK) - 1;//星期日是1
                            week = week == 0 ? 6 : week - 1;
                            String cDate = TimeUtil.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DAY_OF_MONTH, -week);
                            selectTime[0] = TimeUtil.getDateByFormat(cDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
                            // The week and month ranges end at the current moment rather than at
                            // the end of the day.
                            selectTime[1] = System.currentTimeMillis();
                        } else if (index == 3) {//本月
                            Date currentTime = new Date();
                            Calendar ca = Calendar.getInstance();
                            ca.setTime(currentTime);
                            int day = ca.get(Calendar.DAY_OF_MONTH);
                            // Goes back to the first of the month: on day 15 the offset is
                            // 1-15=-14.
                            String cDate = TimeUtil.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DAY_OF_MONTH, 1 - day);
                            selectTime[0] = TimeUtil.getDateByFormat(cDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
                            selectTime[1] = System.currentTimeMillis();
                        }
                        if (mOnCheckedListener != null) {
                            // Quick picks report immediately with their label, without waiting for
                            // the finish button.
                            mOnCheckedListener.onCheck(TIMES[index], selectTime);
                        }
                    }
                });

            }
        };

        holder.rv.setAdapter(adapter);

        initCalendarPickerView();

        holder.btnReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing both slots means the finish button will refuse until a new range is
                // chosen.
                clearTime();
                selectTime[0] = 0L;
                selectTime[1] = 0L;
                if (mOnCheckedListener != null) {
                    mOnCheckedListener.reset();
                }
            }
        });
        holder.btnFinish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must be set; after only a calendar start tap, slot 1 is still 0 and a
                // toast asks for a time.
                if (selectTime[0] == 0L || selectTime[1] == 0L) {

                    MyToastUtils.showErrorToast("请选择查询时间");
                    return;
                }
                if (mOnCheckedListener != null) {
                    mOnCheckedListener.onCheck(YMDDate, selectTime);
                }
            }
        });
    }

    private void setQuickTime(final int offset) {
        // Shifts today by offset days, then stretches that date to its full span from 00:00:00 to
        // 23:59:59.
        String cDate = TimeUtil.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, offset);
        selectTime[0] = TimeUtil.getDateByFormat(cDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
        selectTime[1] = TimeUtil.getDateByFormat(cDate + " 23:59:59", "yyyy-MM-dd HH:mm:ss").getTime();
    }

    private void initCalendarPickerView() {
        //日历控件的加载
        Calendar startDate = Calendar.getInstance();
        // The calendar offers days from six months ago up to today.
        startDate.add(Calendar.MONTH, -6); // 6个月之前

        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 0);   // 当前

        holder.calendarView
                .init(startDate.getTime(), endDate.getTime(), true) // 起始时间，终止时间
                .setSpan(31)
                .inMode(1);
        holder.calendarView.setOnSelectListener(new CalendarView.OnSelectListener() {
            @Override
            public void onSelect(Date date) {
                // A null date brings up a warning about the 31-day span and leaves the selection
                // unchanged.
                if (date == null) {
                    MyToastUtils.showWarnToast("时间跨度为31天");
                    return;
                }
                // The first tap after a clear becomes the start, taken at midnight of that day.
                if (start == null) {
                    start = date;
                    selectTime[0] = TimeUtil.getDateByFormat(TimeUtil.getStringByFormat(start, "yyyy-MM-dd") + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
                } else if (start.getTime() > date.getTime()) {//已经选择了起始时间
                    MyToastUtils.showWarnToast("结束时间要大于开始时间");
                } else {
                    // A later or equal day becomes the end at 23:59:59; further taps keep
                    // replacing the end while the start stays fixed.
                    end = date;
                    selectTime[1] = TimeUtil.getDateByFormat(TimeUtil.getStringByFormat(end, "yyyy-MM-dd") + " 23:59:59", "yyyy-MM-dd HH:mm:ss").getTime();
                    YMDDate = TimeUtil.getStringByFormat(start, "MM-dd") + "-" + TimeUtil.getStringByFormat(end, "MM-dd");
                }
                // Any calendar tap removes the quick option highlight.
                index = -1;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only clears the calendar selection and the start and end dates; the caller decides whether
     * selectTime is zeroed.
     */
    private void clearTime() {
        holder.calendarView.clearSelected();
        start = null;
        end = null;
    }


    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        mOnCheckedListener = onCheckedListener;
    }

    static class ViewHolder {
        Button btnReset;
        Button btnFinish;
        RecyclerView rv;
        CalendarView calendarView;

        ViewHolder(View v) {
            btnReset = (Button) v.findViewById(R.id.btn_reset);
            btnFinish = (Button) v.findViewById(R.id.btn_finish);
            rv = (RecyclerView) v.findViewById(R.id.rv);
            calendarView = (CalendarView) v.findViewById(R.id.calendar_view);
        }
    }

    /**
     * Receives a quick pick or a confirmed range as a label plus the shared start and end array,
     * or a reset.
     */
    public interface OnCheckedListener {
        void onCheck(String date, long[] selectTime);

        void reset();
    }

}
