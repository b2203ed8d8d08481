/*
 * Binds a sectioned order list. Header rows show a group label and its order count. Item rows show
 * one OrderRes: print state, reward badge, order number, order date, real-name badge, sender
 * contact and sender address. The orderType given at construction decides whether the print-state
 * label is visible. The countdown and fetch-time views are always hidden in this list.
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

import java.util.List;

public class AllPrintOrderSectionAdpter extends BaseSectionQuickAdapter<OrderSection, BaseViewHolder> {
    /**
     * Only the value "1" makes the print-state label visible; any other value, including null,
     * hides it.
     */
    private String status;
    public AllPrintOrderSectionAdpter(int layoutResId, int sectionHeadResId, List<OrderSection> data, String orderType) {
        super(layoutResId, sectionHeadResId, data);
        status=orderType;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderSection item) {
        helper.setText(R.id.tv_time, item.header);
        helper.setText(R.id.tv_count,"共"+item.count+"单");
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderSection item) {
        OrderRes res = item.t;
        helper.setChecked(R.id.checkbox, res.isChecked());
        int printStatusColor = 0;
        // An empty print count becomes "0" through checkIsEmptyReplaceZero, so a missing count
        // reads as 未打印. A count of 0 or less shows orange 未打印, a positive count shows grey 已打印,
        // and non-numeric text makes parseInt throw.
        if (Integer.parseInt(CommonUtils.checkIsEmptyReplaceZero(res.getPrintCount())) <= 0) { //未打印
            helper.setText(R.id.tv_state,"未打印");
            printStatusColor = CommonUtils.getColor(R.color.color_fe7621);
        } else {
            helper.setText(R.id.tv_state,"已打印");
            printStatusColor = CommonUtils.getColor(R.color.color_999999);
        }
        helper.setTextColor(R.id.tv_state, printStatusColor);

        if("1".equals(status)){
            helper.setVisible(R.id.tv_state,true);
        }else {
            // GONE rather than INVISIBLE, so the hidden label frees its space in the row.
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
        }
        // The reward badge shows only when rewardPrice parses above zero: "0.00" hides it and
        // "1.5" shows it. Non-numeric text makes parseDouble throw.
        if (!TextUtils.isEmpty(res.getRewardPrice()) && Double.parseDouble(res.getRewardPrice()) > 0) {
            helper.setVisible(R.id.tv_reward, true);
        } else {
            helper.getView(R.id.tv_reward).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_BillCode,"订单号："+CommonUtils.checkIsEmpty(res.getOrderId()));

        final CountdownView mCvCountdownViewTwo = (CountdownView) helper.getView(R.id.countdownView);
        // Rows are recycled, so tv_time is reset to visible and grey on every bind, and the
        // countdown is hidden each time.
        mCvCountdownViewTwo.setVisibility(View.GONE);
        helper.setVisible(R.id.tv_time,true);
        helper.setTextColor(R.id.tv_time,CommonUtils.getColor(R.color.color_999999));
        if (!TextUtils.isEmpty(res.getOrderDate())) {
            // The order date is parsed and reformatted through CommonUtils; an empty date clears
            // the text instead.
            helper.setText(R.id.tv_time, CommonUtils.dateToString(CommonUtils.stringToDate(res.getOrderDate())));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        helper.getView(R.id.tv_fetch_time).setVisibility(View.GONE);

        //设置是否是实名订单
        if ("1".equals(res.getIsAuth())) {
            helper.setVisible(R.id.tv_shi, true);
        } else {
            helper.getView(R.id.tv_shi).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name_phone, CommonUtils.checkIsEmpty(res.getSenderName()) + " " + CommonUtils.checkIsEmpty(res.getSenderMobile()));
        helper.setText(R.id.tv_address, getDetailSenderddress(res));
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
