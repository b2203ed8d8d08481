package com.milavan.sdk.user.punishDetail;

import android.content.Context;

import com.milavan.sdk.common.base.MTSimpleAdapter.provider.ViewProvider;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;
import com.milavan.sdk.user.R;

/**
 * The row shown while the deduction list loads.
 */
public class LoadingProvider implements ViewProvider<Object> {
    @Override
    public int getLayoutId() {
        return R.layout.cn_loading_item;
    }

    @Override
    public void bindView(Context context, ViewHolder holder, int position, Object item) {
    }
}
