package com.milavan.sdk.user.punishDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.milavan.sdk.common.base.MTSimpleAdapter.bean.EmptyBean;
import com.milavan.sdk.common.base.MTSimpleAdapter.provider.ViewProvider;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;
import com.milavan.sdk.user.R;

/**
 * The row shown when the deduction list holds nothing at all.
 */
public class EmptyProvider implements ViewProvider<EmptyBean> {
    @Override
    public int getLayoutId() {
        return R.layout.cn_empty_item;
    }

    @Override
    public void bindView(Context context, ViewHolder holder, int position, EmptyBean item) {
        holder.setText(android.R.id.empty, TextUtils.isEmpty(item.text)
                ? context.getString(R.string.cn_default_empty_msg) : item.text);
        // The list offers no action when empty.
        holder.setVisibility(R.id.empty_button, View.GONE);
    }
}
