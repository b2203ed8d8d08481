/*
 * Binds a plain setting row by filling the title, subtitle and detail text views of
 * cn_setting_list_item from a SettingItem, with no click handling or state of its own.
 */
package com.milavan.sdk.user.profile.activity;

import android.content.Context;

import com.milavan.sdk.common.base.MTSimpleAdapter.provider.ViewProvider;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;
import com.milavan.sdk.user.R;

public class SettingItemProvider implements ViewProvider<SettingItem> {

    @Override
    public void bindView(Context context, ViewHolder viewHolder, int position, SettingItem data) {
        viewHolder.setText(R.id.title, data.getTitle());

        viewHolder.setText(R.id.subTitle, data.getSubTitle());
        // The detail text sets this row apart from the checkbox row.
        viewHolder.setText(R.id.detail, data.getDetail());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_setting_list_item;
    }
}
