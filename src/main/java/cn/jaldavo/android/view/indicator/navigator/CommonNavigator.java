package cn.jaldavo.android.view.indicator.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.android.view.indicator.IPagerNavigator;
import cn.jaldavo.android.view.indicator.ScrollState;
import cn.jaldavo.android.view.indicator.abs.CommonNavigatorAdapter;
import cn.jaldavo.android.view.indicator.abs.IMeasurablePagerTitleView;
import cn.jaldavo.android.view.indicator.abs.IPagerIndicator;
import cn.jaldavo.android.view.indicator.abs.IPagerTitleView;
import cn.jaldavo.android.view.indicator.model.PositionData;

/**
 * 通用导航：一排可滚动的标题，下面叠一个指示器
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private int mSelectedIndex = -1;
    private int mScrollState = ScrollState.SCROLL_STATE_IDLE;
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    private void init() {
        removeAllViews();
        mPositionDataList.clear();
        if (mAdapter == null) {
            return;
        }
        LinearLayout titles = new LinearLayout(getContext());
        titles.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(getContext());
        FrameLayout box = new FrameLayout(getContext());
        box.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        box.addView(titles, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleContainer = titles;
        if (mAdjustMode) {
            mScrollView = null;
            titles.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titles.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int selected = mSelectedIndex < 0 ? 0 : Math.min(mSelectedIndex, Math.max(count - 1, 0));
        mSelectedIndex = -1;
        if (count > 0) {
            onPageSelected(selected);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            if (mSelectedIndex >= 0) {
                mIndicator.onPageScrolled(mSelectedIndex, 0, 0);
            }
        }
        if (mScrollState == ScrollState.SCROLL_STATE_IDLE && mSelectedIndex >= 0) {
            scrollToSelected(mSelectedIndex);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    private void scrollToSelected(int index) {
        if (mScrollView == null || index >= mPositionDataList.size()) {
            return;
        }
        PositionData data = mPositionDataList.get(index);
        mScrollView.smoothScrollTo(data.horizontalCenter() - mScrollView.getWidth() / 2, 0);
    }

    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
        IPagerTitleView current = titleAt(position);
        IPagerTitleView next = titleAt(position + 1);
        if (current != null && positionOffset > 0) {
            current.onLeave(position, count, positionOffset, true);
        }
        if (next != null && positionOffset > 0) {
            next.onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mTitleContainer == null) {
            mSelectedIndex = position;
            return;
        }
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        mSelectedIndex = position;
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
            if (!mPositionDataList.isEmpty()) {
                mIndicator.onPageScrolled(position, 0, 0);
            }
        }
        if (!mPositionDataList.isEmpty()) {
            scrollToSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }
}
