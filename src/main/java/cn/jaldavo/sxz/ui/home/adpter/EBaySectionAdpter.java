/*
 * Shows orders grouped into sections: header rows show a date label and an order count, and item
 * rows show status, order id, order date, and sender name, phone and address, with a call button
 * that dials the sender. A status string given at construction decides whether the per-row status
 * label appears at all. The countdown view is hidden on every bind, and the time is always shown
 * as plain grey text.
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

public class EBaySectionAdpter extends BaseSectionQuickAdapter<OrderSection, BaseViewHolder> {

    /**
     * Set only in the constructor. When null or empty, every row shows its status label; when it
     * has any value, every row hides it.
     */
    private String status;

    public EBaySectionAdpter(int layoutResId, int sectionHeadResId, List<OrderSection> data, String status) {
        super(layoutResId, sectionHeadResId, data);
        this.status = status;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderSection item) {
        helper.setText(R.id.tv_time, item.header);
        // The count is shown inside a fixed phrase, for example a count of 5 gives "共5单".
        helper.setText(R.id.tv_count, "共" + item.count + "单");
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderSection orderSection) {
        // The order data is held in the section's t field; header rows are bound in convertHead
        // instead of here.
        final OrderRes item = orderSection.t;
        // 1.状态
        helper.setText(R.id.tv_state, item.getStatus());
        if (TextUtils.isEmpty(status)) {
            helper.setVisible(R.id.tv_state, true);
        } else {
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
        }

        // Only the exact status "未完成" is coloured red. Any other value, including null, is grey.
        if (TextUtils.equals(item.getStatus(), "未完成")) {
            helper.setTextColor(R.id.tv_state, CommonUtils.getColor(R.color.color_FF6868));
        } else {
            helper.setTextColor(R.id.tv_state, CommonUtils.getColor(R.color.color_999999));
        }

        //2.订单编号
        if (!TextUtils.isEmpty(item.getOrderId())) {
            // If orderId is empty, tv_BillCode is hidden and cleared in the else branch below.
            helper.setVisible(R.id.tv_BillCode, true);
            helper.setText(R.id.tv_BillCode, "订单号：" + CommonUtils.checkIsEmpty(item.getOrderId()));
        } else {
            helper.setText(R.id.tv_BillCode, "");
            helper.getView(R.id.tv_BillCode).setVisibility(View.GONE);
        }


        //3.时间（倒计时隐藏）
        CountdownView countdownView = helper.getView(R.id.countdownView);

        // The countdown is hidden and tv_time made visible and grey on every bind, so each row
        // always shows plain time text.
        countdownView.setVisibility(View.GONE);
        helper.setVisible(R.id.tv_time, true);
        helper.setTextColor(R.id.tv_time, CommonUtils.getColor(R.color.color_999999));

        if (!TextUtils.isEmpty(item.getOrderDate())) {
            // A non-empty order date is parsed, then formatted again with dateToString's default
            // pattern. An empty date clears the text.
            helper.setText(R.id.tv_time, CommonUtils.dateToString(CommonUtils.stringToDate(item.getOrderDate())));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        //4.发件人信息
        helper.setText(R.id.tv_name_phone, CommonUtils.checkIsEmpty(item.getSenderName()) + " " + CommonUtils.checkIsEmpty(item.getSenderMobile()));
        // The sender address joins province, city, district, town and street address in that order
        // with no separators.
        helper.setText(R.id.tv_address, getDetailSenderddress(item));
        helper.setOnClickListener(R.id.ll_call, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the sender mobile as stored, with no check of its format.
                CommonUtils.dialPhone(item.getSenderMobile());
            }
        });
    }

    private String getDetailSenderddress(OrderRes item) {
        return CommonUtils.checkIsEmpty(item.getSenderProvince()) + CommonUtils.checkIsEmpty(item.getSenderCity()) +
                CommonUtils.checkIsEmpty(item.getSenderDistrict()) + CommonUtils.checkIsEmpty(item.getSenderTown()) +
                CommonUtils.checkIsEmpty(item.getSenderAddress());
    }
}
