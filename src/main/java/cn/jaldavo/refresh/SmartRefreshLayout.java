package cn.jaldavo.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jaldavo.refresh.api.RefreshFooter;
import cn.jaldavo.refresh.api.RefreshInternal;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.constant.RefreshState;
import cn.jaldavo.refresh.impl.RefreshHeaderWrapper;
import cn.jaldavo.refresh.internal.InternalAbstract;
import cn.jaldavo.refresh.listener.OnLoadMoreListener;
import cn.jaldavo.refresh.listener.OnMultiPurposeListener;
import cn.jaldavo.refresh.listener.OnRefreshListener;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.refresh.util.DensityUtil;

/**
 * 下拉刷新、上拉加载布局：第一个非头/尾子 View 为内容
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mHeaderHeight = DensityUtil.dp2px(60);
    private final int mFooterHeight = DensityUtil.dp2px(50);
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mFooterFollowWhenNoMore = false;
    private boolean mNoMoreData = false;
    private RefreshState mState = RefreshState.None;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;

    private View mContent;
    private TextView mHeaderText;
    private TextView mFooterText;
    private RefreshHeaderWrapper mHeader;
    private FooterWrapper mFooter;

    private float mDownY;
    private float mLastY;
    private int mOffset;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderText = createText(context);
        mFooterText = createText(context);
        mHeader = new RefreshHeaderWrapper(mHeaderText);
        mFooter = new FooterWrapper(mFooterText);
    }

    private static TextView createText(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(14);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshInternal)) {
                mContent = child;
                break;
            }
        }
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight, Gravity.BOTTOM));
        mHeader.setMinimumHeight(mHeaderHeight);
        mHeaderText.setLayoutParams(new InternalAbstract.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        mFooterText.setLayoutParams(new InternalAbstract.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight));
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
        moveSpinner(0);
    }

    // ---------------- 触摸 ----------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && canLoadMore() && !mContent.canScrollVertically(1)) {
                    mDragging = true;
                }
                mLastY = ev.getY();
                break;
            default:
                break;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - mDownY) * 0.5f);
                if (offset > 0 && !mEnableRefresh || offset < 0 && !canLoadMore()) {
                    offset = 0;
                }
                moveSpinner(offset);
                if (offset > 0) {
                    setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0) {
                    setState(-offset >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    setState(RefreshState.None);
                }
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    if (mMultiListener != null) {
                        mMultiListener.onHeaderReleased(mHeader, mHeaderHeight, mHeaderHeight * 2);
                    }
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    if (mMultiListener != null) {
                        mMultiListener.onFooterReleased(mFooter, mFooterHeight, mFooterHeight * 2);
                    }
                    startLoadMore();
                } else {
                    setState(RefreshState.None);
                    animSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void moveSpinner(int offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset - mHeaderHeight);
        mFooter.setTranslationY(mFooterHeight + Math.min(offset, 0));
        mFooter.setVisibility(mEnableLoadMore && (offset < 0 || mNoMoreData && mFooterFollowWhenNoMore) ? VISIBLE : INVISIBLE);
        if (mMultiListener != null) {
            if (offset >= 0) {
                mMultiListener.onHeaderMoving(mHeader, mDragging, offset / (float) mHeaderHeight, offset, mHeaderHeight, mHeaderHeight * 2);
            }
            if (offset <= 0) {
                mMultiListener.onFooterMoving(mFooter, mDragging, -offset / (float) mFooterHeight, -offset, mFooterHeight, mFooterHeight * 2);
            }
        }
    }

    private void animSpinner(int target) {
        ValueAnimator animator = ValueAnimator.ofInt(mOffset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        switch (state) {
            case PullDownToRefresh:
                mHeaderText.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("释放立即刷新");
                break;
            case Refreshing:
                mHeaderText.setText("正在刷新...");
                break;
            case PullUpToLoad:
                mFooterText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                mFooterText.setText("释放立即加载");
                break;
            case Loading:
                mFooterText.setText("正在加载...");
                break;
            default:
                break;
        }
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animSpinner(mHeaderHeight);
        if (mMultiListener != null) {
            mMultiListener.onHeaderStartAnimator(mHeader, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!canLoadMore() || mState == RefreshState.Loading || mState == RefreshState.Refreshing) {
            return;
        }
        setState(RefreshState.Loading);
        animSpinner(-mFooterHeight);
        if (mMultiListener != null) {
            mMultiListener.onFooterStartAnimator(mFooter, mFooterHeight, mFooterHeight * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---------------- RefreshLayout ----------------

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mFooterFollowWhenNoMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooterText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        if (mState == RefreshState.None) {
            moveSpinner(mOffset);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            mHeaderText.setText(success ? "刷新完成" : "刷新失败");
            if (mMultiListener != null) {
                mMultiListener.onHeaderFinish(mHeader, success);
            }
            setState(RefreshState.RefreshFinish);
        }
        setState(RefreshState.None);
        animSpinner(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            if (mMultiListener != null) {
                mMultiListener.onFooterFinish(mFooter, success);
            }
            setState(RefreshState.LoadFinish);
        }
        setState(RefreshState.None);
        animSpinner(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    private static final class FooterWrapper extends InternalAbstract implements RefreshFooter {
        FooterWrapper(View wrapped) {
            super(wrapped);
        }
    }
}
