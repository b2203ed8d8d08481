package com.milavan.sdk.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-screen pager over a set of images, opened at a given one; a tap on an image closes it.
 */
public class ViewImagePopWindow extends PopupWindow implements ImagePagerAdapter.ImageClickListener {

    private final ViewPager mViewPager;
    private final ImagePagerAdapter mAdapter;

    public ViewImagePopWindow(Context context, String[] images, int current) {
        super(context);
        mViewPager = new ViewPager(context);
        mViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter = new ImagePagerAdapter(context, images);
        mAdapter.setImageClickListener(this);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(current);
        setContentView(mViewPager);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    public void updateData(String[] images, int current) {
        mAdapter.updateData(images);
        mViewPager.setCurrentItem(current);
    }

    @Override
    public void onImageClick() {
        dismiss();
    }
}
