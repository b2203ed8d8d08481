/*
 * Fills a delivery row for the waiting-to-send status: it runs setStatusExRecived and
 * setStatusExIssue, always hides tv_four, and sets up the ll_contact block from the item's
 * send-guide type and success flag. For any non-empty type, the guide label comes from the
 * base-class getSendGuideName.
 */
package cn.jaldavo.sxz.ui.home.delivery.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <p>说明：配件待发</p>
 */
public class WaitSend extends DeliveryType {

    @Override
    public void process(BaseViewHolder helper, Delivery item) {
        setStatusExRecived(helper);
        setStatusExIssue(helper);
        helper.getView(R.id.tv_four).setVisibility(View.GONE);

        // An empty guide type hides the whole contact block and skips the label.
        if (TextUtils.isEmpty(item.getSendGuideType())) {//派件引导数据为空   都是隐藏这个组件
            helper.getView(R.id.ll_contact).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_contact).setVisibility(View.VISIBLE);
            // Only the "contact" type has outcome states. No flag gives a yellow label with the
            // content and call records hidden. "true" gives a green label, shows the slot position
            // and shows the call records. "false" gives a yellow label with the not-connected
            // text.
            if (TextUtils.equals(item.getSendGuideType(), "contact")) {//是否成功筛选
                if (TextUtils.isEmpty(item.getSuccessFlag())) {//未操作派件引导
                    helper.getView(R.id.tv_contact_content).setVisibility(View.GONE);
                    helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                    helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
                } else {//操作过派件引导
                    helper.getView(R.id.tv_contact_content).setVisibility(View.VISIBLE);
                    if (TextUtils.equals(item.getSuccessFlag(), "true")) {//派件引导成功
                        helper.getView(R.id.tv_call_records).setVisibility(View.VISIBLE);
                        helper.setBackgroundRes(R.id.tv_contact, R.color.color_4DD865);
                        helper.setText(R.id.tv_contact_content, CommonUtils.checkIsEmpty(item.getSlotPosition()));
                    } else if (TextUtils.equals(item.getSuccessFlag(), "false")) {//派件引导失败
                        helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
                        helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                        helper.setText(R.id.tv_contact_content, "未接通");
                    }
                }
            } else {//其他派件引导
                // Any other guide type shows just the yellow label.
                helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                helper.getView(R.id.tv_contact_content).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
            }
            helper.setText(R.id.tv_contact, getSendGuideName(CommonUtils.checkIsEmpty(item.getSendGuideType())));//派件引导名称
        }
    }
}
