package com.milavan.sdk.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge over a target view. On first show the target is wrapped in a frame that
 * also holds the badge, at the corner set by setBadgePosition.
 */
public class BadgeView extends TextView {

    private static final int POSITION_TOP_LEFT = 1;
    private static final int POSITION_TOP_RIGHT = 2;
    private static final int POSITION_BOTTOM_LEFT = 3;
    private static final int POSITION_BOTTOM_RIGHT = 4;

    private final View target;
    private final GradientDrawable background = new GradientDrawable();
    private int badgePosition = POSITION_TOP_RIGHT;
    private boolean attached;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        int padding = dip(4);
        setPadding(padding, 0, padding, 0);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dip(16));
        setHeight(dip(16));
        background.setCornerRadius(dip(8));
        background.setColor(Color.RED);
        setBackground(background);
        setVisibility(GONE);
    }

    private int dip(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
    }

    public void show() {
        if (!attached) {
            attach();
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void attach() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int gravity;
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            default:
                gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        attached = true;
    }
}
