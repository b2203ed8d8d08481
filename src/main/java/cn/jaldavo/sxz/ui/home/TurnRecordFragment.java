/*
 * Shows the logged-in user's transfer records as a paged list filtered by a flag taken from the
 * fragment arguments. init reads the filter, wires pull-to-refresh and load-more, builds the
 * adapter and requests page 1. Refresh resets pageNum to 1 and load-more increments it. Each
 * request sends the user's code, the flag, the page number and the page size. On success, page 1
 * replaces the adapter data and later pages append to it; on failure, pageNum is rolled back so
 * the next load-more asks for the same page again.
 */
package cn.jaldavo.sxz.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jaldavo.android.date.utils.TimeUtil;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.TransferRes;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.WeakHashMap;

public class TurnRecordFragment extends MineBusinessFragment {
    public static final String FILTER_PARAM = "filter_param";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private static final int PAGESIZE = 20;
    /**
     * These flag values are sent as "flag". TURN_OTHER and TURN_ME are also compared with each
     * item's type when a row is bound.
     */
    public static final String TURN_OTHER = "1";
    public static final String TURN_ME = "2";
    public static final String BACK = "3";
    public static final String All = "";
    private BaseQuickAdapter<TransferRes.TransferListRes, BaseViewHolder> adapter;
    private String status = All;
    /**
     * One-based page counter shared by the refresh listeners and the request callback.
     */
    private int pageNum = 1;

    public TurnRecordFragment() {
    }


    /**
     * The filter is stored under FILTER_PARAM and read back by handleArguments in init.
     */
    public static TurnRecordFragment newInstance(String filterParam) {
        TurnRecordFragment fragment = new TurnRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILTER_PARAM, filterParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_turn_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order matters: status must be set before the first request, and the adapter must
        // exist before a response touches it.
        handleArguments();
        initRefreshLayout();
        initRecyclerView();
        getTransferList();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getTransferList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clears any no-more-data state left by an earlier finishLoadMoreWithNoMoreData so
                // load-more works again.
                refreshLayout.setNoMoreData(false);
                getTransferList();
            }
        });
    }

    private void getTransferList() {
        showLoading("");
        User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        params.put("flag", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGESIZE);
        HomeRemoteRequest.getTransferList(getRequestId(), params, new BaseResultCallBack<HttpResult<TransferRes>>() {
            @Override
            public void onSuccess(HttpResult<TransferRes> result) {
                hideLoading();
                refreshLayout.finishRefresh();
                // New data is applied only when HttpResultHandler accepts the result and the
                // response carries a non-null list.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null && result.data.getList() != null) {
                        List<TransferRes.TransferListRes> list = result.data.getList();
                        if (pageNum == 1) {//刷新
                            adapter.setNewData(list);
                        } else {//加载更多
                            adapter.addData(list);
                        }
                    }
                }
                // Load-more stays enabled only when the adapter holds exactly pageNum × 20 items.
                // Example: page 2 returns 20 items, 40 == 2×20, so more can load; page 2 returns 7
                // items, 27 fails the check, so it ends with no more data. An empty page 1 gives
                // 0, which is not 20, so it also ends there.
                if (adapter.getData().size() % PAGESIZE == 0 && pageNum * PAGESIZE == adapter.getData().size()) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                // Undoing the increment from onLoadMore makes the next load-more retry the page
                // that failed.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                MyToastUtils.showErrorToast(msg);
            }
        });

    }

    @Override
    public void setListener() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<TransferRes.TransferListRes, BaseViewHolder>(R.layout.item_turn_record,null) {
            @Override
            protected void convert(BaseViewHolder helper, TransferRes.TransferListRes item) {
                helper.setText(R.id.tv_type, CommonUtils.checkIsEmpty(item.getOrderNo()));
                // For type "1", the row shows the other party: the creator if the logged-in user
                // is the receiver, otherwise the receiver.
                if (TURN_OTHER.equals(item.getType())) {
                    helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    String userCode = CommonUtils.checkIsEmpty(DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser().getCode());
                    if (userCode.equals(item.getToEmployeeCode())) {
                        helper.setText(R.id.tv_name, "谁转给我：" + CommonUtils.checkIsEmpty(item.getCreateUserName()) + CommonUtils.checkIsEmpty(item.getCreateUserCode()));
                    } else {
                        helper.setText(R.id.tv_name, "转单给谁：" + CommonUtils.checkIsEmpty(item.getToEmployeeName()) + CommonUtils.checkIsEmpty(item.getToEmployeeCode()));
                    }
                } else if (TURN_ME.equals(item.getType())) {
                    // For type "2", the order number label is replaced with "打回网点" and the name
                    // view is hidden.
                    helper.setText(R.id.tv_type, "打回网点");
                    helper.setText(R.id.tv_name, CommonUtils.checkIsEmpty(item.getToEmployeeName()));
                    helper.getView(R.id.tv_name).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_time, TimeUtil.getStringByFormat(item.getCreateOn(), "yyyy-MM-dd HH:mm"));
                helper.setText(R.id.tv_reson, "转单原因：" + CommonUtils.checkIsEmpty(item.getReason()));
            }
        };


        recyclerView.setAdapter(adapter);
        // The empty view is shown while the adapter has no data, for example after a refresh that
        // returns an empty list.
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.no_view_data_layout, null));
    }

    private void handleArguments() {
        status = getArguments().getString(FILTER_PARAM);
    }
}
