/*
 * View holder for this week's pick-rate header, binding a PickRate's grasp rate and grasp count
 * into two text views. Views are looked up only by the three-argument constructor, so setPickRate
 * needs a holder built that way; the single-View constructor leaves both fields null.
 */
package com.milavan.sdk.user.profile.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.PickRate;

/**
 * 本周的中心显示
 *
 */
public class PersonWeekPickRateHeaderViewHolder extends BaseViewHolder {
    private TextView mGraspRateTV;
    private TextView mGraspCountTV;

    public PersonWeekPickRateHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public PersonWeekPickRateHeaderViewHolder(Context context, ViewGroup parent, int layoutResId) {
        super(context, parent, layoutResId);

        setupViews();
    }

    private void setupViews() {
        mGraspRateTV = (TextView) findViewById(R.id.cn_thisweek_grasp_rate);
        mGraspCountTV = (TextView) findViewById(R.id.cn_thisweek_grasp_num);
    }

    /**
     * Only defers to the base class; data is bound through setPickRate.
     */
    @Override
    public void setObject(Object object) {
        super.setObject(object);
    }

    public void setPickRate(PickRate pickRate) {
        mGraspRateTV.setText(pickRate.getGraspRate());
        mGraspCountTV.setText(pickRate.getGraspCount());
    }
}
