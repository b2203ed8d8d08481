/*
 * Binds the same sectioned order layout as the print list, but each item row shows the order
 * status and a pickup tag. The tag is chosen in this order: a self-built order shows 自建订单; an
 * unfinished order compares the date part of fetchEndDate with the server-supplied systemTime to
 * show today, tomorrow, day after, or 已超时; any other order hides the tag. stringToDate and
 * getSomeDayBeforeOrAfterToday parse and shift yyyy-MM-dd dates for that comparison. The call icon
 * dials the sender's mobile number.
 */
package cn.jaldavo.sxz.ui.home.adpter;

import android.text.TextUtils;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.OrderSection;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class OrderSectionAdpter extends BaseSectionQuickAdapter<OrderSection, BaseViewHolder> {

    /**
     * A null or empty value shows the status label; any other value hides it.
     */
    private String status;
    String[] lastTime = null;

    public OrderSectionAdpter(int layoutResId, int sectionHeadResId, List<OrderSection> data, String orderType) {
        super(layoutResId, sectionHeadResId, data);
        status = orderType;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderSection item) {
        helper.setText(R.id.tv_time, item.header);
        helper.setText(R.id.tv_count,"共"+item.count+"单");
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderSection item) {
        final OrderRes res = item.t;
        helper.setText(R.id.tv_state,res.getStatus());
        if(TextUtils.isEmpty(status)){
            helper.setVisible(R.id.tv_state,true);
        }else {
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
        }
        // 未完成 is drawn red and every other status grey.
        int statusColor =  TextUtils.equals(res.getStatus(), "未完成") ? CommonUtils.getColor(R.color.color_FF6868) : CommonUtils.getColor(R.color.color_999999);
        helper.setTextColor(R.id.tv_state,statusColor);
        if (!TextUtils.isEmpty(res.getRewardPrice()) && Double.parseDouble(res.getRewardPrice()) > 0) {
            helper.setVisible(R.id.tv_reward, true);
        } else {
            helper.getView(R.id.tv_reward).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_BillCode,"订单号："+CommonUtils.checkIsEmpty(res.getOrderId()));

        final CountdownView mCvCountdownViewTwo = (CountdownView) helper.getView(R.id.countdownView);
        mCvCountdownViewTwo.setVisibility(View.GONE);
        helper.setVisible(R.id.tv_time,true);
        helper.setTextColor(R.id.tv_time,CommonUtils.getColor(R.color.color_999999));
        if (!TextUtils.isEmpty(res.getOrderDate())) {
            helper.setText(R.id.tv_time, CommonUtils.dateToString(CommonUtils.stringToDate(res.getOrderDate())));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        //设置自建订单或取件时间标签
        if ("申行者".equals(CommonUtils.checkIsEmpty(res.getOrderSource()))) {
            helper.setVisible(R.id.tv_fetch_time, true);
            helper.setText(R.id.tv_fetch_time, "自建订单");
            helper.setBackgroundRes(R.id.tv_fetch_time, R.drawable.shape_create_by_self);
        } else {
            if ("未完成".equals(res.getStatus())) {
                helper.setVisible(R.id.tv_fetch_time, true);
                // Both dates are required. Only the text before the first space is compared, so
                // the time of day plays no part.
                if (!TextUtils.isEmpty(res.getFetchEndDate()) && !TextUtils.isEmpty(res.getSystemTime())) {
                    String[] fetchEndDate = res.getFetchEndDate().split(" ");
                    String[] systemTime = res.getSystemTime().split(" ");
                    // When CommonUtils.compareTime returns true for the fetch-end day and the
                    // system day, the tag names the pickup day; otherwise it reads 已超时.
                    if (CommonUtils.compareTime(stringToDate(fetchEndDate[0]), stringToDate(systemTime[0]))) { //未超时
                        if (TextUtils.equals(fetchEndDate[0], systemTime[0])) { //今天
                            helper.setText(R.id.tv_fetch_time, "今天取件");
                            helper.setBackgroundRes(R.id.tv_fetch_time, R.drawable.shape_today);
                        } else if (TextUtils.equals(fetchEndDate[0], getSomeDayBeforeOrAfterToday(1, stringToDate(systemTime[0])))) {
                            helper.setText(R.id.tv_fetch_time, "明天取件");
                            helper.setBackgroundRes(R.id.tv_fetch_time, R.color.color_FFB273);
                        } else if (TextUtils.equals(fetchEndDate[0], getSomeDayBeforeOrAfterToday(2, stringToDate(systemTime[0])))) {
                            helper.setText(R.id.tv_fetch_time, "后天取件");
                            helper.setBackgroundRes(R.id.tv_fetch_time, R.color.color_FFCC9C);
                            // This second background call replaces the colour set just before it,
                            // so the drawable is what shows.
                            helper.setBackgroundRes(R.id.tv_fetch_time, R.drawable.shape_tomorrow);
                        }else if (TextUtils.equals(fetchEndDate[0], getSomeDayBeforeOrAfterToday(2, stringToDate(systemTime[0])))) {
                            helper.setText(R.id.tv_fetch_time, "后天取件");
                            helper.setBackgroundRes(R.id.tv_fetch_time, R.drawable.shape_the_day_after_tomorrow);
                        } else {
                            // A pickup day more than two days ahead hides the tag.
                            helper.getView(R.id.tv_fetch_time).setVisibility(View.GONE);
                        }
                    } else {
                        helper.setText(R.id.tv_fetch_time, "已超时");
                        helper.setBackgroundRes(R.id.tv_fetch_time, R.drawable.shape_timeout);
                    }
                } else {
                    helper.getView(R.id.tv_fetch_time).setVisibility(View.GONE);
                }

            } else { //已完成
                helper.getView(R.id.tv_fetch_time).setVisibility(View.GONE);
            }
        }

        //设置是否是实名订单
        if ("1".equals(res.getIsAuth())) {
            helper.setVisible(R.id.tv_shi, true);
        } else {
            helper.getView(R.id.tv_shi).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name_phone, CommonUtils.checkIsEmpty(res.getSenderName()) + " " + CommonUtils.checkIsEmpty(res.getSenderMobile()));
        helper.setText(R.id.tv_address, getDetailSenderddress(res));

        // The listener captures this row's res, so a tap dials that order's sender mobile.
        helper.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.dialPhone(res.getSenderMobile());
            }
        });
    }

    /**
     * Parses strictly by yyyy-MM-dd; on a ParseException it prints the stack trace and returns
     * null.
     */
    public static Date stringToDate(String dateString) { //将“yyyy-MM-dd”型字符串转换为Date
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date strtodate = null;
        try {
            strtodate = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strtodate;
    }

    /**
     * Adds day calendar days (a negative value moves backward), with Calendar handling month and
     * year rollover. The result is formatted as yyyy-MM-dd so it can be string-compared with
     * fetchEndDate's date part. A null date, which stringToDate returns on bad input, makes
     * setTime throw.
     */
    public String getSomeDayBeforeOrAfterToday(int day, Date today) {
        Calendar ca = new GregorianCalendar();
        ca.setTime(today);
        ca.add(Calendar.DATE, day);//在给定日期上加减天数
        Date newDate = ca.getTime();
        String res = CommonUtils.dateToString(newDate, "yyyy-MM-dd");
        return res;
    }

    /**
     * 获取发件人地址
     */
    private String getDetailSenderddress(OrderRes res) {
        // Joins province, city, district, town and street with no separators; checkIsEmpty
        // substitutes for any missing part.
        return CommonUtils.checkIsEmpty(res.getSenderProvince()) + CommonUtils.checkIsEmpty(res.getSenderCity())
                + CommonUtils.checkIsEmpty(res.getSenderDistrict()) + CommonUtils.checkIsEmpty(res.getSenderTown()) + CommonUtils.checkIsEmpty(res.getSenderAddress());
    }
}
