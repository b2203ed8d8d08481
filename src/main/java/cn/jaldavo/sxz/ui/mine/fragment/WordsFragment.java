/*
 * Shows a paged, pull-to-refresh list of messages of one type for the logged-in user, and opens a
 * detail route when an item is tapped. pageNum and pageSize drive getViewData. Its result goes to
 * getViewDataSucess, which replaces the list when pageNum is 1 and appends to it otherwise. The
 * adapter is backed by mData itself, so changes to that list show up after notifyDataSetChanged.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.resp.MsgInfoBean;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.MessageRemoteRequest;
import cn.jaldavo.sxz.ui.mine.tools.ConstUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的消息
 */

public class WordsFragment extends MineBusinessFragment {
    @BindView(R.id.dataView)
    RecyclerView dataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * pageNum is the page to fetch, starting at 1. pageSize is both the request size and the
     * full-page test for whether another page may exist.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Passed to the request as the message type filter. A value of "1" also adds a label to each
     * row.
     */
    private String type;
    private User user;
    private List<MsgInfoBean> mData;
    private BaseQuickAdapter<MsgInfoBean, BaseViewHolder> mAdapter;

    public static WordsFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        WordsFragment fragment = new WordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_words_layout;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        this.type = arguments.getString("type");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mData = new ArrayList<>();
        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();

        dataView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares mData, so refresh and load change the list in place and
        // getViewDataSucess notifies afterwards.
        dataView.setAdapter(mAdapter = new BaseQuickAdapter<MsgInfoBean, BaseViewHolder>(R.layout.item_words_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, MsgInfoBean item) {
                helper.setImageResource(R.id.iv_typeImg, ConstUtils.getMessageType(item.getMessageType()));
                helper.setText(R.id.tv_typeAndNo, item.getMessageType() + "（" + item.getBillCode() + "）");
                helper.setText(R.id.tv_status, "1".equals(type) ? "【由我发起】" : "");
                helper.setText(R.id.tv_wordsTime, DateUtils.formatDisplayTime2(item.getModifiedOn(), "yyyy-MM-dd HH:mm"));
                helper.setText(R.id.tv_wordsAlert, item.getDescribe());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail route with the tapped message's ID. The lookup indexes mData, which
            // is the adapter's own list.
            ARouter.getInstance().build("/user/sys/WordsDetail")
                    .withString("messageId", mData.get(position).getID())
                    .navigation();
        });
        mAdapter.bindToRecyclerView(dataView);
        mAdapter.setEmptyView(R.layout.words_empty_view);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With an empty list there is no next page, so load-more ends at once.
                if (mData.size() == 0) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Asks for another page only when the list is a whole number of full pages. For
                // example, 40 items with pageSize 20 bumps pageNum to 3.
                if (mData.size() % pageSize == 0) {
                    pageNum++;
                    getViewData(pageNum, pageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so getViewDataSucess replaces the list
                // rather than appending.
                pageNum = 1;
                getViewData(pageNum, pageSize);
            }
        });

        getViewData(pageNum, pageSize);
    }

    public void doRefresh() {
        pageNum = 1;
        getViewData(pageNum, pageSize);
    }

    /**
     * @Description 获取数据
     */
    private void getViewData(int pageNum, int pageSize) {
        // The pageNum and pageSize parameters shadow the fields. The request sends the parameter
        // values, while getViewDataSucess reads the field.
        MessageRemoteRequest.getMsgInfoByType(getRequestId(), type, user.getCompanyId()
                , user.getId(), "", pageNum, pageSize, new BaseResultCallBack<HttpResult<List<MsgInfoBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<MsgInfoBean>> result) {
                        if (HttpResultHandler.handler(getContext(), result, false)) {
                            getViewDataSucess(result.data);
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // A failed page fetch rolls the field back to the previous page, so the
                        // next load-more asks for the same page again. For example, a failure on
                        // page 3 resets pageNum to 2.
                        if (pageNum > 1) {
                            WordsFragment.this.pageNum = pageNum - 1;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    public void getViewDataSucess(List<MsgInfoBean> result) {
        // The field, not the requested page, picks the mode, so page 1 replaces the list and later
        // pages append.
        if (pageNum == 1) {
            refresh(result);
        } else {
            load(result);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void refresh(List<MsgInfoBean> datas) {
        mData.clear();
        if (datas != null && !datas.isEmpty()) {
            mData.addAll(datas);

            // A first page shorter than pageSize (say 13 of 20) marks that there is no more data.
            // A full page re-enables loading more.
            if (datas.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        } else {
            // An empty or null first page leaves the list cleared and blocks load-more.
            refreshLayout.setNoMoreData(true);
        }
        refreshLayout.finishRefresh();
    }

    public void load(List<MsgInfoBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            mData.addAll(datas);

            // A short or empty later page ends load-more with the no-more-data state. A full page
            // just finishes the load.
            if (datas.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
