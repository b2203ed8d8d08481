package cn.jaldavo.android.view.indicator.title.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.jaldavo.android.view.indicator.abs.IMeasurablePagerTitleView;
import cn.jaldavo.android.view.indicator.abs.IPagerTitleView;

/**
 * 带角标的标题
 */
public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!(mInnerPagerTitleView instanceof View) || mBadgeView == null) {
            return;
        }
        int[] position = new int[14];
        View v = (View) mInnerPagerTitleView;
        position[0] = v.getLeft();
        position[1] = v.getTop();
        position[2] = v.getRight();
        position[3] = v.getBottom();
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) mInnerPagerTitleView;
            position[4] = view.getContentLeft();
            position[5] = view.getContentTop();
            position[6] = view.getContentRight();
            position[7] = view.getContentBottom();
        } else {
            System.arraycopy(position, 0, position, 4, 4);
        }
        int halfW = mBadgeView.getWidth() / 2;
        int halfH = mBadgeView.getHeight() / 2;
        position[8] = v.getWidth() / 2;
        position[9] = v.getHeight() / 2;
        position[10] = position[0] - halfW;
        position[11] = position[1] - halfH;
        position[12] = position[2] - halfW;
        position[13] = position[3] - halfH;
        if (mXBadgeRule != null) {
            int x = position[mXBadgeRule.getAnchor().ordinal()];
            mBadgeView.offsetLeftAndRight(x + mXBadgeRule.getOffset() - mBadgeView.getLeft());
        }
        if (mYBadgeRule != null) {
            int y = position[mYBadgeRule.getAnchor().ordinal()];
            mBadgeView.offsetTopAndBottom(y + mYBadgeRule.getOffset() - mBadgeView.getTop());
        }
    }

    @Override
    public int getContentLeft() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft() : getLeft();
    }

    @Override
    public int getContentTop() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop() : getTop();
    }

    @Override
    public int getContentRight() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight() : getRight();
    }

    @Override
    public int getContentBottom() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom() : getBottom();
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        mInnerPagerTitleView = innerPagerTitleView;
        removeAllViews();
        if (mInnerPagerTitleView instanceof View) {
            addView((View) mInnerPagerTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule rule) {
        mXBadgeRule = rule;
    }

    public void setYBadgeRule(BadgeRule rule) {
        mYBadgeRule = rule;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }
}
