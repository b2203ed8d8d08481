/*
 * A date-range picker screen that returns a start and end time to its caller. The start and end
 * buttons share one date picker. The which field records which button opened it, so focus can be
 * restored on dismiss. The picker callback uses the view passed to show() to decide which bound to
 * set. Each chosen day becomes the start or end of that day, and a bound is rejected if it would
 * fall before or after the other. The "完成" action returns both values as longs, with 0 for a bound
 * that was never set.
 */
package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.TimeUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 选择时间类
 */
@Route(path = "/business/upload/selectTime")
public class SelectTimeActivity extends BaseActivity {

    @BindView(R.id.btnStartTime)
    Button btnStartTime;
    @BindView(R.id.btnEndTime)
    Button btnEndTime;

    private TimePickerView pvTime;
    /**
     * A value of 0 means not chosen yet; the ordering checks below treat a 0 end time as unset.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * 1 means the start button opened the picker and 2 means the end button did; the dismiss
     * listener reads it.
     */
    private int which = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_time;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setPickerView();
    }

    @Override
    public void setListener() {

    }

    @Override
    public String getRouterUrl() {
        return "/business/upload/selectTime";
    }

    @OnClick({R.id.btnStartTime, R.id.btnEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnStartTime:
                which = 1;
                // The button passed to show() comes back as v in the picker callback, which is how
                // the callback knows which bound to update.
                pvTime.show(btnStartTime);
                break;
            case R.id.btnEndTime:
                which = 2;
                pvTime.show(btnEndTime);
                break;
        }
    }

    private void setPickerView() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Dates can be chosen from 30 days ago up to today.
        startDate.add(Calendar.DATE, -30);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            String dateTime = DateUtils.getStringByFormat(date, "yyyy-MM-dd");
            switch (v.getId()) {
                case R.id.btnStartTime:
                    // The start time covers the whole chosen day from its first second. The end
                    // time below uses its last second, so picking the same day for both gives a
                    // valid one-day range.
                    dateTime = dateTime + " 00:00:00";
                    long newStartTime = TimeUtils.getLongTime(dateTime);
                    // This check is skipped while no end is chosen. On rejection the picker stays
                    // open and the old start time is kept.
                    if (endTime != 0 && endTime - newStartTime < 0) {
                        MyToastUtils.showErrorToast("开始日期必须小于结束日期");
                        return;
                    }
                    startTime = newStartTime;
                    btnStartTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    pvTime.dismiss();
                    btnStartTime.requestFocus();

                    break;

                case R.id.btnEndTime:
                    dateTime = dateTime + " 23:59:59";
                    long newEndTime = TimeUtils.getLongTime(dateTime);
                    // If no start is chosen, startTime is 0, so any valid end time passes this
                    // check.
                    if (newEndTime != 0 && newEndTime - startTime < 0) {
                        MyToastUtils.showErrorToast("开始日期必须小于结束日期");
                        return;
                    }
                    endTime = newEndTime;
                    btnEndTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    pvTime.dismiss();
                    btnEndTime.requestFocus();
                    break;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDate(selectedDate)
                .setDecorView(null)
                .build();

        // Focus goes back to the button that opened the picker, however the picker was closed.
        pvTime.setOnDismissListener(o -> {
            switch (which) {
                case 1:
                    btnStartTime.requestFocus();
                    break;
                case 2:
                    btnEndTime.requestFocus();
                    break;
            }
        });

    }

    @Override
    public void onBackPressed() {
        //监听返回按键
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
