/*
 * Binds an EmptyBean into the empty_view layout: its text fills the text view, drawable_2 sets the
 * image, and its listener goes on the block view so taps on that area reach it.
 */
package com.milavan.sdk.common.base.MTSimpleAdapter.provider;

import android.content.Context;

import com.milavan.sdk.common.base.MTSimpleAdapter.bean.EmptyBean;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;
import com.milavan.sdk.user.R;

public class DefaultEmptyProvider implements ViewProvider<EmptyBean> {

    @Override
    public void bindView(Context context, ViewHolder viewHolder, int position,
                         EmptyBean item) {
        viewHolder.setText(R.id.text, item.text);
        viewHolder.setImageResource(R.id.img, item.drawable_2);
		viewHolder.setOnClickListener(R.id.block ,item.listener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_view;
    }

}
