/*
 * View holder for one week's row in the pick-rate list, binding a PickRate's week period, grasp
 * count, grasp rate and reached flag. Views are found only in the three-argument constructor, so
 * setPickRate needs a holder built that way; the single-View constructor leaves every field null
 * and binding would then fail.
 */
package com.milavan.sdk.user.profile.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.PickRate;

public class PersonWeekPickRateViewHolder extends BaseViewHolder {
    private TextView mTimeTV;
    private TextView mGraspCountTV;
    private TextView mGraspRateTV;
    private View mIsReachedView;

    public PersonWeekPickRateViewHolder(View itemView) {
        super(itemView);
    }

    public PersonWeekPickRateViewHolder(Context context, ViewGroup parent, int layoutResId) {
        super(context, parent, layoutResId);
        setupViews();
    }

    private void setupViews() {
        mTimeTV = (TextView) findViewById(R.id.cn_person_week_pick_rate_fragment_item_time);
        mGraspCountTV = (TextView) findViewById(R.id.cn_person_week_pick_rate_fragment_item_number);
        mGraspRateTV = (TextView) findViewById(R.id.cn_person_week_pick_rate_fragment_item_rate);
        mIsReachedView = findViewById(R.id.cn_person_week_pick_rate_fragment_item_is_reached);
    }

    @Override
    public void setObject(Object object) {
        // Only defers to the base class; binding goes through setPickRate.
        super.setObject(object);
    }

    public void setPickRate(PickRate pickRate) {
        mTimeTV.setText(pickRate.getWeekPeriod());
        mGraspRateTV.setText(pickRate.getGraspRate());
        mGraspCountTV.setText(pickRate.getGraspCount());
        // INVISIBLE rather than GONE keeps the marker's space in the layout when the week was not
        // reached.
        mIsReachedView.setVisibility(pickRate.isReached() ? View.VISIBLE : View.INVISIBLE);
    }
}
