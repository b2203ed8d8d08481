/*
 * Shows a paged list of app versions with their update dates, and tapping an entry opens a dialog
 * that renders that version's HTML update notes. Pages are fetched through doSearchFuncList. The
 * field pageNum is the shared page cursor: pull-to-refresh resets it to 1, load-more advances it,
 * and getNewsDataSucess reads it to decide whether a page replaces mData or is appended to it.
 * Rejected or failed later-page requests step the cursor back, and each response path finishes the
 * refresh layout's indicators.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.UpdateRspBean;
import cn.jaldavo.sxz.ui.mine.entity.UpdateRspBeanList;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/sys/functionInfo")
public class FunctionInfoActivity extends MineBusinessActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dataList)
    RecyclerView dataList;
    /**
     * The adapter is built over mData itself, so rows change by mutating mData and then calling
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<UpdateRspBean, BaseViewHolder> mAdapter;
    private List<UpdateRspBean> mData;
    /**
     * Page cursor starting at 1. It must stay in step with what mData holds, because load-more
     * adds one and a failed later page subtracts one.
     */
    private int pageNum = 1;
    /**
     * Also the "full page" test: a page shorter than this means the list has ended.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_function_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mData = new ArrayList<>();
        dataList.setLayoutManager(new LinearLayoutManager(this));
        dataList.setAdapter(mAdapter = new BaseQuickAdapter<UpdateRspBean, BaseViewHolder>(R.layout.item_function_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, UpdateRspBean item) {
                helper.setText(R.id.tv_versionName, "申行者" + item.getVersion() + "版本");
                helper.setText(R.id.tv_updateTime, DateUtils.getStringByFormat(item.getUpdateTime(), "yyyy-MM-dd"));
            }
        });
        // Binding first gives the adapter the RecyclerView that setEmptyView inflates the
        // empty-state layout into.
        mAdapter.bindToRecyclerView(dataList);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // No header is added to this adapter, so the click position indexes mData directly.
            showVersinoDes(mData.get(position).getUpdateContent());
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A next page is requested only when the list holds whole pages. With pageSize 20,
                // 40 items loads page 3, while 0 or 35 items send no request.
                if (mData.size() != 0 && mData.size() % pageSize == 0) {
                    pageNum++;
                    doSearchFuncList(pageNum, pageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getNewsDataSucess treat the response as a replacement
                // rather than an append.
                pageNum = 1;
                doSearchFuncList(pageNum, pageSize);
            }
        });
        doSearchFuncList(pageNum, pageSize);
    }

    private void showVersinoDes(String s) {
        CharSequence des;
        // On API 24 and above the two-argument fromHtml is used; older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            des = Html.fromHtml(s, 256);
        } else {
            des = Html.fromHtml(s);
        }

        new AlertTipDialog.Builder(this)
                .setAlertType("single_confirm")
                .setTitle("功能介绍")
                .setMessage(des)
                .setMessageGravity(Gravity.LEFT)
                .setPositiveText("确定", () -> {

                })
                .create()
                .show();
    }


    /**
     * 获取功能介绍
     */
    private void doSearchFuncList(int pageNum, int pageSize) {
        // The parameters shadow the fields: the callbacks test the parameter pageNum to detect a
        // later page, but decrement the field.
        UserRemoteRequest.getFunctionInfo(pageNum, pageSize, new BaseResultCallBack<HttpResult<UpdateRspBeanList>>() {
            @Override
            public void onSuccess(HttpResult<UpdateRspBeanList> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    // A successful response without data leaves the list unchanged and only stops
                    // both indicators.
                    if (result.data == null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        return;
                    }

                    getNewsDataSucess(result.data.getList());
                } else {
                    // After a rejected later-page request the cursor steps back, so the next
                    // load-more asks for the same page again; page 1 is never decremented.
                    if (pageNum > 1) {
                        FunctionInfoActivity.this.pageNum--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int errNum, String errMsg) {
                // This is the same rollback as for a rejected result, applied when the request
                // itself fails.
                if (pageNum > 1) {
                    FunctionInfoActivity.this.pageNum--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void getNewsDataSucess(List<UpdateRspBean> result) {
        // Reads the field, which onRefresh set to 1 and onLoadMore advanced, to choose between
        // replacing and appending.
        if (pageNum == 1) {
            refresh(result);
        } else {
            load(result);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void refresh(List<UpdateRspBean> result) {
        mData.clear();
        // A null or empty first page clears the list, so the empty view shows, and turns off
        // further loading.
        if (result == null || result.isEmpty()) {
            refreshLayout.setNoMoreData(true);
        } else {
            mData.addAll(result);
            // For example, 12 items with pageSize 20 are shown and load-more is disabled.
            if (result.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
        }
        refreshLayout.finishRefresh();
    }

    public void load(List<UpdateRspBean> datas) {
        // A null or empty later page ends paging. A short page, for example 7 of 20, is appended
        // and then ends paging. A full page keeps load-more enabled.
        if (datas == null || datas.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mData.addAll(datas);
            if (datas.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
