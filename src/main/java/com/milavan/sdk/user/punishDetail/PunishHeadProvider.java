/*
 * Binds a section header row: the title every time, and the description only when it is non-empty.
 */
package com.milavan.sdk.user.punishDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.milavan.sdk.common.base.MTSimpleAdapter.provider.ViewProvider;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;
import com.milavan.sdk.user.R;

public class PunishHeadProvider implements ViewProvider<PunishHeadInfo> {

    @Override
    public int getLayoutId() {
        return R.layout.cn_punish_detail_list_head;
    }

    @Override
    public void bindView(Context context, ViewHolder holder, int position, PunishHeadInfo data) {
        holder.setText(R.id.tv_title, data.getTitle());
        // Visibility is set on every bind, since a recycled view from a header with a description
        // could otherwise keep it under the history header, which has none.
        if (!TextUtils.isEmpty(data.getDesc())) {
            holder.setVisibility(R.id.tv_desc, View.VISIBLE);
            holder.setText(R.id.tv_desc, data.getDesc());
        } else {
            holder.setVisibility(R.id.tv_desc, View.GONE);
        }
    }
}
