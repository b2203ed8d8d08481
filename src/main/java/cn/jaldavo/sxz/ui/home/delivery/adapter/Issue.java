/*
 * Fills a delivery row for the problem status: it runs the base-class helpers setStatusExWaitSend
 * and setStatusExRecived, then shows the problem reason from the item's type name in tv_four.
 */
package cn.jaldavo.sxz.ui.home.delivery.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;

import com.chad.library.adapter.base.BaseViewHolder;

public class Issue extends DeliveryType {

    @Override
    void process(BaseViewHolder helper, Delivery item) {
        setStatusExWaitSend(helper);
        setStatusExRecived(helper);

        // An empty type name hides tv_four, so a reused row keeps no earlier text.
        if (!TextUtils.isEmpty(item.getTypeName())) {
            helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_four, "问题原因：" + CommonUtils.checkIsEmpty(item.getTypeName()));
        } else {
            helper.getView(R.id.tv_four).setVisibility(View.GONE);
        }
    }
}
