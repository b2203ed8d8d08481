/*
 * Fills a delivery row for the store-collecting status: it runs setStatusExWaitSend,
 * setStatusExRecived and setStatusExIssue, then puts the collecting store's name in tv_four.
 */
package cn.jaldavo.sxz.ui.home.delivery.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <p>说明：配件代收</p>
 */
public class StoresCollecting extends DeliveryType {

    @Override
    void process(BaseViewHolder helper, Delivery item) {
        setStatusExWaitSend(helper);
        setStatusExRecived(helper);
        setStatusExIssue(helper);

        // With no store name, tv_four is hidden so the row shows no bare label.
        if (!TextUtils.isEmpty(item.getStoreName())) {
            helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_four, "代收门店：" + CommonUtils.checkIsEmpty(item.getStoreName()));
        } else {
            helper.getView(R.id.tv_four).setVisibility(View.GONE);
        }
    }
}
