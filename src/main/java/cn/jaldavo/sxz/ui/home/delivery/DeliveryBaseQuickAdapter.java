/*
 * Binds each Delivery record to one row of a list whose layout is passed in. A row shows the
 * waybill number, scan time, receiver name and phone, joined address, two payment badges, the call
 * button state and a section that depends on a status. The status string is fixed at construction,
 * so every row of one adapter takes the same branch in convert. The three setStatusEx helpers set
 * shared groups of views, and each branch then overrides single views after calling them. Child
 * views are registered for clicks at the end of each bind, so the owning screen handles taps
 * through the adapter's child-click listener.
 */
package cn.jaldavo.sxz.ui.home.delivery;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class DeliveryBaseQuickAdapter extends BaseQuickAdapter<Delivery, BaseViewHolder> {

    /**
     * Status code set once by the constructor; convert compares it with "710", "795", "410", "790"
     * and "800", and any other value skips the status section.
     */
    private String status = "";

    public DeliveryBaseQuickAdapter(int layoutResId, @Nullable List<Delivery> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    /**
     * Runs for every row bind, including holders recycled from another item, so a view that the
     * chosen path leaves untouched keeps whatever an earlier bind set it to; a new branch should
     * set each view it depends on.
     */
    @Override
    protected void convert(BaseViewHolder helper, Delivery item) {
        helper.setChecked(R.id.checkbox, item.isChecked());
        helper.setText(R.id.tv_waybillNo, "运单号：" + CommonUtils.checkIsEmpty(item.getWaybillNo()));
        // Cleared first so a recycled row never shows an earlier item's time; it is filled only
        // when the scan time parses, e.g. a time of 9:30 in the morning shows "09:30".
        helper.setText(R.id.tv_time, "");
        if (!TextUtils.isEmpty(item.getScanTime())) {
            Date date =CommonUtils.stringToDate(item.getScanTime());
            if (null != date) {
                helper.setText(R.id.tv_time, CommonUtils.dateToString(date, "HH:mm"));
            }
        }
        helper.setText(R.id.tv_name_phone, CommonUtils.checkIsEmpty(item.getReceiverName()) + " " +  CommonUtils.checkIsEmpty(item.getReceiverMobile()));
        // The five address parts are joined with no separator. The row is enabled only when that
        // text is non-empty; otherwise it shows the no-information text and is disabled.
        if (!TextUtils.isEmpty(getDetailReceiverAddress(item))) {
            helper.itemView.setEnabled(true);
            helper.setText(R.id.tv_address, "收件地址：" + getDetailReceiverAddress(item));
        } else {
            helper.setText(R.id.tv_address, "暂无订单信息");
            helper.itemView.setEnabled(false);
        }
        helper.setVisible(R.id.tv_dao, "3".equals(item.getPayMode()));
        helper.setVisible(R.id.tv_dai, "1".equals(item.getIsPayForGoods()));
        // The call button is disabled and greyed only when the mobile is empty and a success flag
        // is present. For example, mobile "" with flag "false" disables it, while mobile "" with
        // no flag, or any non-empty mobile, leaves it enabled in color_666666.
        if (TextUtils.isEmpty(item.getReceiverMobile())) {
            if (!TextUtils.isEmpty(item.getSuccessFlag())) {
                helper.getView(R.id.ll_call).setEnabled(false);
                helper.setTextColor(R.id.tv_call, CommonUtils.getColor(R.color.color_999999));
            } else {
                helper.getView(R.id.ll_call).setEnabled(true);
                helper.setTextColor(R.id.tv_call, CommonUtils.getColor(R.color.color_666666));
            }
        } else {
            helper.getView(R.id.ll_call).setEnabled(true);
            helper.setTextColor(R.id.tv_call, CommonUtils.getColor(R.color.color_666666));
        }
        // setStatusExRecived shows the line, bottom bar and checkbox, and setStatusExIssue shows
        // the message entry and hides the more entry; the contact section then depends on the send
        // guide type.
        if (TextUtils.equals("710", status)) {
            setStatusExRecived(helper);
            setStatusExIssue(helper);
            helper.getView(R.id.tv_four).setVisibility(View.GONE); //隐藏签收签名
            if (TextUtils.isEmpty(item.getSendGuideType())) {
                helper.getView(R.id.ll_contact).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_contact).setVisibility(View.VISIBLE);
                if (TextUtils.equals(item.getSendGuideType(), "contact")) {
                    // For the contact type the success flag picks the state: no flag hides the
                    // result text and call records; "true" shows the slot position, call records
                    // and the color_4DD865 background; "false" shows the not-connected text
                    // without call records.
                    if (TextUtils.isEmpty(item.getSuccessFlag())) {
                        helper.getView(R.id.tv_contact_content).setVisibility(View.GONE);
                        helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
                    } else {
                        helper.getView(R.id.tv_contact_content).setVisibility(View.VISIBLE);
                        if (TextUtils.equals(item.getSuccessFlag(), "true")) {
                            helper.getView(R.id.tv_call_records).setVisibility(View.VISIBLE);
                            helper.setBackgroundRes(R.id.tv_contact, R.color.color_4DD865);
                            helper.setText(R.id.tv_contact_content, CommonUtils.checkIsEmpty(item.getSlotPosition()));
                        } else if (TextUtils.equals(item.getSuccessFlag(), "false")) {
                            helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
                            helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                            helper.setText(R.id.tv_contact_content,  "未接通");
                        }
                    }
                } else {
                    helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                    helper.getView(R.id.tv_contact_content).setVisibility(View.GONE);
                    helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
                }
                // A type outside the five keys known to getSendGuideName gives an empty label.
                helper.setText(R.id.tv_contact, getSendGuideName(CommonUtils.checkIsEmpty(item.getSendGuideType())));
            }
        } else if (TextUtils.equals("795", status)) {
            // The contact section is hidden and the message and more entries set by the helpers
            // first; the bottom bar, line and checkbox are then hidden because this branch never
            // calls setStatusExRecived.
            setStatusExWaitSend(helper);
            setStatusExIssue(helper);
            helper.getView(R.id.ll_bottom).setVisibility(View.GONE); //隐藏底部
            helper.getView(R.id.line).setVisibility(View.GONE); // 隐藏分割线
            helper.getView(R.id.checkbox).setVisibility(View.GONE); // 隐藏选择框
            if (TextUtils.isEmpty(item.getRecieverSignoff())) {
                helper.getView(R.id.tv_four).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_four, "签收签名：" + CommonUtils.checkIsEmpty(item.getRecieverSignoff()));
            }
        } else if (TextUtils.equals("410", status)) {
            // Shows the line, bottom bar and checkbox, but sets the message and more entries the
            // opposite way to setStatusExIssue, showing the more entry instead of the message
            // entry.
            setStatusExWaitSend(helper);
            setStatusExRecived(helper);
            helper.getView(R.id.line_msg).setVisibility(View.GONE); // 隐藏短信分割线
            helper.getView(R.id.ll_send_msg).setVisibility(View.GONE); // 隐藏发送短信
            helper.getView(R.id.line_more).setVisibility(View.VISIBLE); // 显示更多分割线
            helper.getView(R.id.ll_more).setVisibility(View.VISIBLE); // 显示更多
            if (TextUtils.isEmpty(item.getTypeName())) {
                helper.getView(R.id.tv_four).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_four, "问题原因：" + CommonUtils.checkIsEmpty(item.getTypeName()));
            }
        } else if (TextUtils.equals("790", status)) {
            // 790 and 800 apply all three helpers and differ only in the fourth line, which 790
            // fills with the store name when one is present.
            setStatusExWaitSend(helper);
            setStatusExRecived(helper);
            setStatusExIssue(helper);
            if (TextUtils.isEmpty(item.getStoreName())) {
                helper.getView(R.id.tv_four).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_four, "代收门店：" + CommonUtils.checkIsEmpty(item.getStoreName()));
            }
        } else if (TextUtils.equals("800", status)) {
            setStatusExWaitSend(helper);
            setStatusExRecived(helper);
            setStatusExIssue(helper);
            helper.getView(R.id.tv_four).setVisibility(View.GONE);
        }
        // Registers these child ids with the adapter so taps on them reach its child-click
        // listener rather than the row's item-click listener.
        helper.addOnClickListener(R.id.fl_check);
        helper.addOnClickListener(R.id.ll_call);
        helper.addOnClickListener(R.id.ll_send_msg);
        helper.addOnClickListener(R.id.ll_sign);
        helper.addOnClickListener(R.id.tv_call_records);
        helper.addOnClickListener(R.id.ll_more);
    }

    /**
     * Shared by 710, 410, 790 and 800; 795 hides these same three views itself.
     */
    private void setStatusExRecived(BaseViewHolder helper) {
        helper.setVisible(R.id.line, true); // 显示分割线
        helper.setVisible(R.id.ll_bottom, true); // 显示底部
        helper.setVisible(R.id.checkbox, true); // 显示选择框
    }
    private void setStatusExWaitSend(BaseViewHolder helper) {
        helper.getView(R.id.ll_contact).setVisibility(View.GONE); // 隐藏交接动作
    }
    /**
     * Sets the message entry and more entry as a pair; 410 sets the same four views to the
     * opposite states instead.
     */
    private void setStatusExIssue(BaseViewHolder helper) {
        helper.getView(R.id.line_msg).setVisibility(View.VISIBLE); // 显示短信分割线
        helper.getView(R.id.ll_send_msg).setVisibility(View.VISIBLE); // 显示发送短信
        helper.getView(R.id.line_more).setVisibility(View.GONE); // 隐藏更多分割线
        helper.getView(R.id.ll_more).setVisibility(View.GONE); // 隐藏更多
    }

    /**
     * Passes province, city, area, town and street through CommonUtils.checkIsEmpty and joins them
     * in that order with no separator.
     */
    private String getDetailReceiverAddress(Delivery item) {
        return CommonUtils.checkIsEmpty(item.getReceiverProv())
                + CommonUtils.checkIsEmpty(item.getReceiverCity())
                + CommonUtils.checkIsEmpty(item.getReceiverArea())
                + CommonUtils.checkIsEmpty(item.getReceiverTown())
                + CommonUtils.checkIsEmpty(item.getReceiverAddress());
    }

    /**
     * Maps a send guide key to its display label using exact, case-sensitive matches on five keys;
     * any other key returns an empty string.
     */
    private String getSendGuideName(String sendGuideType){
        String sendGuideName = "";
        if(TextUtils.equals(sendGuideType, "contact")){
            sendGuideName = "电联";
        }else if(TextUtils.equals(sendGuideType, "yizhan")){
            sendGuideName = "驿站";
        }else if(TextUtils.equals(sendGuideType, "ziti")){
            sendGuideName = "自提柜";
        }else if(TextUtils.equals(sendGuideType, "home")){
            sendGuideName = "送货上门";
        }else if(TextUtils.equals(sendGuideType, "social")){
            sendGuideName = "社会代收";
        }
        return sendGuideName;
    }
}
