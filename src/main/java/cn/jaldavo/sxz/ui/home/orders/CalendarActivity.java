/*
 * Lets the user pick a pickup time window and returns it to the caller. Choosing a day on the
 * calendar, at most one year ahead, opens an hour-and-minute picker for the start time on that
 * day. An accepted start immediately opens a second picker for the end time. The date field and
 * the startTime and endTime builders are shared by the listeners, and they accumulate the text.
 * Finish returns both times as intent extras with RESULT_OK.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.date.CalendarView;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * 功能描述:预约时间
 */
@Route(path = "/home/Calendar")
public class CalendarActivity extends MineBusinessActivity {

    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    /**
     * Day last selected on the calendar. It sets the picker title and the range start.
     */
    private Date date;
    /**
     * Each builder grows in three steps: "yyyy-MM-dd" on day selection, then " HH:mm" from the
     * picker, then ":00" on finish.
     */
    private StringBuilder startTime = new StringBuilder();
    private StringBuilder endTime = new StringBuilder();
    /**
     * Intent extra keys under which the finished start and end strings are returned.
     */
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initCalendarPickerView();
    }

    private void initCalendarPickerView() {
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        calendarView.init(endDate.getTime(), true);
        calendarView.setOnSelectListener(new CalendarView.OnSelectListener() {
            @Override
            public void onSelect(Date date) {
                CalendarActivity.this.date = date;
                // Emptying both builders before appending lets a newly selected day start fresh.
                // Without this, a second selection would put two dates into one string.
                startTime.delete(0, startTime.length());
                endTime.delete(0, endTime.length());
                startTime.append(CommonUtils.dateToString(date, "yyyy-MM-dd"));
                endTime.append(CommonUtils.dateToString(date, "yyyy-MM-dd"));
                etEndTime.setText("");
                setPickerView(etStartTime);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setPickerView(TextView textView) {
        Calendar startDate = Calendar.getInstance();
        // The same Calendar is used for both ends of setRangDate, so the picker cannot leave the
        // selected day. setType shows only the hour and minute columns.
        startDate.setTime(date);
        showTimePickerBuilder(textView, startDate);
    }

    private void showTimePickerBuilder(TextView textView, Calendar startDate) {
        new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            if (textView.getId() == R.id.et_startTime) {
                // A negative offset between the picked time and now is treated as a time in the
                // past and rejected.
                long offectLong = DateUtils.getOffectMinutes(date.getTime(), System.currentTimeMillis());
                if (offectLong < 0) {
                    MyToastUtils.showWarnToast("不能选择以前的时间");
                    // clear() resets the views and the calendar selection but not the builders.
                    // They are emptied on the next day selection, which the user must now make.
                    clear();
                } else {
                    startTime.append(" " + DateUtils.getStringByFormat(date, "HH:mm"));
                    etStartTime.setText(startTime.toString());
                    // A valid start chains straight into the end picker, with the same one-day
                    // range.
                    showTimePickerBuilder(etEndTime, startDate);
                }
            } else if (textView.getId() == R.id.et_endTime) {
                endTime.append(" " + DateUtils.getStringByFormat(date, "HH:mm"));
                // Both strings must be complete "yyyy-MM-dd HH:mm" values here. The end builder
                // already got its time on the line above.
                Date leftDate = DateUtils.getDateByFormat(startTime.toString(), "yyyy-MM-dd HH:mm");
                Date rightDate = DateUtils.getDateByFormat(endTime.toString(), "yyyy-MM-dd HH:mm");
                long offectLong1 = DateUtils.getOffectMinutes(leftDate.getTime(), rightDate.getTime());
                // Offsets of zero or more are rejected, so an end equal to the start (09:00 to
                // 09:00) fails as well as an earlier one.
                if (offectLong1 >= 0) {
                    MyToastUtils.showWarnToast("结束时间要大于开始时间");
                    clear();
                } else {
                    etEndTime.setText(endTime.toString());
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"))
                .setTitleColor(CommonUtils.getColor(R.color.color_333333))
                .setCancelColor(CommonUtils.getColor(R.color.color_999999))
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, startDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancelling either picker discards the whole selection.
                    @Override
                    public void onClick(View v) {
                        clear();
                    }
                })
                .build()
                .show();
    }

    private void clear() {
        calendarView.clearSelected();
        etStartTime.setText("");
        etEndTime.setText("");
    }

    @OnClick({R.id.btn_reset, R.id.btn_finish})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.btn_reset: //重置
                clear();
                break;
            case R.id.btn_finish:
                // Both text views must be filled. They are cleared together whenever a step fails
                // or is reset.
                if (TextUtils.isEmpty(CommonUtils.getTextString(etStartTime)) || TextUtils.isEmpty(CommonUtils.getTextString(etEndTime))) {
                    MyToastUtils.showWarnToast("请选择时间");
                } else {
                    Intent intent = new Intent();
                    // Seconds are appended so the extras read "yyyy-MM-dd HH:mm:00". A second
                    // finish tap cannot append again, because the activity finishes.
                    startTime.append(":00");
                    endTime.append(":00");
                    intent.putExtra(START_TIME, startTime.toString());
                    intent.putExtra(END_TIME, endTime.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
