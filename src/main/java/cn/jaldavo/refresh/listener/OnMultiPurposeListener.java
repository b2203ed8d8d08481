package cn.jaldavo.refresh.listener;

import android.support.annotation.NonNull;

import cn.jaldavo.refresh.api.RefreshFooter;
import cn.jaldavo.refresh.api.RefreshHeader;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.constant.RefreshState;

/**
 * 刷新、加载与头/尾移动的全部回调
 */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
