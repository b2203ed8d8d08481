package cn.jaldavo.refresh.listener;

import android.support.annotation.NonNull;

import cn.jaldavo.refresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
