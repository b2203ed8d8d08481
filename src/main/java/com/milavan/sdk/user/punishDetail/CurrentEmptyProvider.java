/*
 * Renders the placeholder row shown when there are no current deductions, putting the bean's
 * description into the empty-state layout's text view.
 */
package com.milavan.sdk.user.punishDetail;

import android.content.Context;

import com.milavan.sdk.common.base.MTSimpleAdapter.provider.ViewProvider;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;
import com.milavan.sdk.user.R;

public class CurrentEmptyProvider implements ViewProvider<CurrentEmptyBean>{
    @Override
    public int getLayoutId() {
        return R.layout.cn_punish_detail_empty;
    }

    @Override
    public void bindView(Context context, ViewHolder holder, int position, CurrentEmptyBean bean) {
        holder.setText(R.id.tv_desc, bean.getDesc());
    }
}
