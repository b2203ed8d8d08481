package cn.jaldavo.refresh.api;

import cn.jaldavo.refresh.listener.OnLoadMoreListener;
import cn.jaldavo.refresh.listener.OnMultiPurposeListener;
import cn.jaldavo.refresh.listener.OnRefreshListener;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;

/**
 * 刷新布局接口
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    boolean autoRefresh();
}
