/*
 * Fills a delivery row for the received status: after setStatusExWaitSend and setStatusExIssue, it
 * always hides the bottom bar and the checkbox, and it shows the receiver's signoff in tv_four
 * only when there is one.
 */
package cn.jaldavo.sxz.ui.home.delivery.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <p>说明：配件已收</p>
 */
public class Recived extends DeliveryType {

    @Override
    void process(BaseViewHolder helper, Delivery item) {
        setStatusExWaitSend(helper);
        setStatusExIssue(helper);
        helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
        helper.getView(R.id.checkbox).setVisibility(View.GONE);
        // An empty signoff hides tv_four instead of showing just the label.
        if (!TextUtils.isEmpty(item.getRecieverSignoff())) {
            helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_four, "签收签名：" + CommonUtils.checkIsEmpty(item.getRecieverSignoff()));
        } else {
            helper.getView(R.id.tv_four).setVisibility(View.GONE);
        }
    }
}
