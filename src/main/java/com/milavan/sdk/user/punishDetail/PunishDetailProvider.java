/*
 * Binds one deduction record into a list row. It shows the handle date formatted as yyyy-MM-dd,
 * the description, the order number, and the score with a minus sign in front (a score of 2 shows
 * as -2 followed by the unit). Current records (status 0) get highlight colors and all others get
 * gray.
 */
package com.milavan.sdk.user.punishDetail;

import android.content.Context;

import com.milavan.sdk.common.base.MTSimpleAdapter.provider.ViewProvider;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;
import com.milavan.sdk.common.util.DateTimeUtil;
import com.milavan.sdk.user.R;

public class PunishDetailProvider implements ViewProvider<PunishDetailInfo> {
    @Override
    public int getLayoutId() {
        return R.layout.cn_punish_detail_list_item;
    }

    @Override
    public void bindView(Context context, ViewHolder holder, int position, PunishDetailInfo data) {
        holder.setText(R.id.tv_time, DateTimeUtil.longToString(data.getHandleDate(), "yyyy-MM-dd"))
                .setText(R.id.tv_desc, data.getPunishDesc())
                .setText(R.id.tv_order_num, "运单号：" + data.getOrderId())
                .setText(R.id.tv_score, "-" + data.getHandleScore() + "分");
        // Both branches set both colors because row views are reused; otherwise a recycled gray
        // history row would stay gray when bound to a current record.
        if (data.getStatus() == 0) {
            holder.setTextColor(R.id.tv_score, context.getResources().getColor(R.color.cn_blue_14b249));
            holder.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.text_title));
        } else {
            holder.setTextColor(R.id.tv_score, context.getResources().getColor(R.color.cn_gray_a5a5a5));
            holder.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.cn_gray_a5a5a5));
        }
    }
}
