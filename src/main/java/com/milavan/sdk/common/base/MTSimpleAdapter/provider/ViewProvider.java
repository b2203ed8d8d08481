package com.milavan.sdk.common.base.MTSimpleAdapter.provider;

import android.content.Context;

import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;

/**
 * Draws the rows of one bean type: the row layout and how a bean fills it.
 */
public interface ViewProvider<T> {
    int getLayoutId();

    void bindView(Context context, ViewHolder viewHolder, int position, T item);
}
