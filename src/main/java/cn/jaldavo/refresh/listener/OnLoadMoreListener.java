package cn.jaldavo.refresh.listener;

import android.support.annotation.NonNull;

import cn.jaldavo.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
