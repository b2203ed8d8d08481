/*
 * Shows the logged-in employee's unpaid orders in a pull-to-refresh list, lets the user tick
 * orders, totals their fees, and hands the ticked orders to the QR-code receipt screen. Refresh,
 * resume, the Done key and a cleared search box each set pageNum to 1 and call getOrderList, while
 * load-more increments pageNum first; non-empty search text goes through queryOrderList instead.
 * Both requests end in refreshData, which reads pageNum to decide whether the page replaces mList
 * or is appended to it. mList is the same list instance the adapter draws, so it is changed in
 * place and each change is followed by notifyDataSetChanged.
 */
package cn.jaldavo.sxz.ui.business.receipt.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.bean.resp.OrderListBean;
import cn.jaldavo.bean.resp.RespOrderListBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.receipt.adapter.OrderListAdapter;
import cn.jaldavo.sxz.ui.business.receipt.handler.OrderPayStatusType;
import cn.jaldavo.sxz.ui.business.receipt.handler.OrderSearchType;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderCollectionFragment extends MineBusinessFragment implements TextView.OnEditorActionListener {

    /**
     * Takes no arguments; all state is set up later in init.
     */
    public static OrderCollectionFragment newInstance() {
        OrderCollectionFragment fragment = new OrderCollectionFragment();
        return fragment;
    }

    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.tvCollection) TextView tvCollection;
    @BindView(R.id.tvTotalPrice) TextView tvTotalPrice;
    private OrderListAdapter mAdapter;
    /**
     * One-based page index shared by every request path; it must be set before a request is sent,
     * and a value of 1 when the result arrives means the result replaces the list.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server and also the threshold for paging: a page shorter than 20 rows
     * ends load-more.
     */
    private int pageSize = 20;
    /**
     * Read once in init; both request methods take the employee code from it.
     */
    private User loginUser = null;
    private List<RespOrderListBean> mList = new ArrayList<>();

    @Override public int getLayoutId() {
        return R.layout.fragment_order_collection;
    }

    @Override public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loginUser = LoginUserManager.getInstance().getUser();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Any row's check change recomputes the total from mList; the adapter and this fragment
        // share that list.
        mAdapter = new OrderListAdapter(getContext(), mList, new OrderListAdapter.OnClickCheckedListener() {
            @Override public void onCheckedChange(int position) {
                calcPayMoney();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page. The footer's no-more-data state decides when paging ends,
                // since removing cancelled orders can shrink the list below a multiple of pageSize.
                pageNum++;
                getOrderList();
            }

            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getOrderList();
            }
        });

        // Every edit fires a request: an emptied box reloads page one of the full unpaid list, and
        // any other text runs a mobile-number search.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    pageNum = 1;
                    getOrderList();
                } else {
                    queryOrderList(editable.toString());
                }
            }
        });

        et_search.setOnEditorActionListener(this);
    }

    /**
     * Reloads page one on every resume, so a resume after paging replaces the list.
     */
    @Override public void onResume() {
        super.onResume();
        pageNum = 1;
        getOrderList();
    }

    /**
     * The ticked orders go to the receipt route as a parcelable list under the key "orders"; with
     * nothing ticked only a warning toast is shown.
     */
    @OnClick({ R.id.tvCollection}) public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.tvCollection:
                if (mAdapter != null) {
                    ArrayList<RespOrderListBean> checkedList = mAdapter.getCheckedList();
                    if (checkedList != null && !checkedList.isEmpty()) {
                        ARouter.getInstance().build("/business/pay/QrcodeReceipts").withParcelableArrayList("orders", checkedList).navigation();
                    } else {
                        MyToastUtils.showWarnToast("你还未选择订单哦!");
                    }
                }
                break;
        }
    }

    /**
     * Only the Done action reloads, and it fetches page one without the search text; returning
     * true consumes every editor action, including ones not handled here.
     */
    @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                pageNum = 1;
                getOrderList();
                break;
        }
        return true;
    }

    /**
     * Search results reset pageNum to 1 and go through refreshData, so they replace the list.
     * Results for text that no longer matches the search box are dropped.
     */
    private void queryOrderList(final String content) {
        // The search is always by mobile number and limited to unpaid orders, and it sends no
        // paging parameters.
        String empCode = loginUser.getCode();
        String searchType = OrderSearchType.SEARCH_MOBILE;
        String payStatus = OrderPayStatusType.PAY_STATUS_UNPAID;
        BusinessRemoteRequest.queryOrderList(getRequestId(), empCode, content, payStatus, searchType, new BaseResultCallBack<HttpResult<List<RespOrderListBean>>>() {
            @Override public void onSuccess(HttpResult<List<RespOrderListBean>> result) {
                if (!TextUtils.equals(content, et_search.getText().toString())) {
                    return;
                }
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<RespOrderListBean> list = result.data;
                    pageNum = 1;
                    refreshData(list);
                }
            }

            @Override public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /**
     * Adds tranFee and rewardPrice of each checked row, with empty strings counting as 0, and sums
     * through BigDecimalUtils.add. Example: checked rows ("12.5", "") and ("8", "2") give 12.5 +
     * 10 = 22.5, which enables the collect button.
     */
    private void calcPayMoney() {
        double paySumMoney = 0;
        Logger.i("---- mList = " + GsonUtils.toJson(mList));
        for (int i = 0; i < mList.size(); i++) {
            RespOrderListBean bean = mList.get(i);
            if (bean.isChecked()) {
                double tranfee = 0;
                double rewardPrice = 0;
                if (!TextUtils.isEmpty(bean.getTranFee())) {
                    tranfee = Double.parseDouble(bean.getTranFee());
                }
                if (!TextUtils.isEmpty(bean.getRewardPrice())) {
                    rewardPrice = Double.parseDouble(bean.getRewardPrice());
                }
                double paymoney = BigDecimalUtils.add(tranfee, rewardPrice);
                paySumMoney = BigDecimalUtils.add(paySumMoney, paymoney);
            }
        }
        // The collect button is enabled only for a positive total, so checked rows whose fees are
        // all zero still leave it disabled.
        if (paySumMoney > 0) {
            tvCollection.setEnabled(true);
        } else {
            tvCollection.setEnabled(false);
        }
        tvTotalPrice.setText(String.format("¥ %s", SendUtils.getFormatterNum(paySumMoney)));
    }

    private void getOrderList() {
        String empCode = loginUser.getCode();
        String payStatus = OrderPayStatusType.PAY_STATUS_UNPAID;
        // Every path in the callback hides the loading progress. On failure the refresh or
        // load-more indicator is finished and the failed page is requested again next time.
        showLoadingProgress("");
        // The page number is read when the request is built, so a later change to pageNum does not
        // alter this request.
        BusinessRemoteRequest.getLinkOrderList(getRequestId(), pageNum, pageSize, empCode, payStatus, new StoLinkResultCallBack<OrderListBean>() {
            @Override public void success(OrderListBean result) {
                hideLoadingProgress();
                // A null body goes through refreshData as a null list, so page one ends up empty
                // and a later page ends paging.
                if (result == null) {
                    refreshData(null);
                } else {
                    List<RespOrderListBean> list = result.getList();
                    refreshData(list);
                }
            }

            @Override public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * After replacing or appending, the adapter is notified and then reset, and the total is shown
     * as zero to match the reset.
     */
    private void refreshData(List<RespOrderListBean> list) {
        if (pageNum == 1) {
            refresh(list);
        } else {
            load(list);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter.reset();
            tvTotalPrice.setText(String.format("¥ %s",  SendUtils.getFormatterNum(0.0)));
        }
    }

    /**
     * mList is cleared first, so a null or empty result leaves an empty list. The no-more-data
     * flag is set from the raw size before cancelled rows are removed: 20 rows with 3 cancelled
     * show 17 rows but keep load-more open.
     */
    private void refresh(List<RespOrderListBean> list) {
        mList.clear();
        if (list == null || list.isEmpty()) {
            refreshLayout.setNoMoreData(true);
        } else {
            if (list.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            //已取消的订单不显示
            removeCancelOrders(list);
            mList.addAll(list);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Removes rows in place through the iterator so the list is not changed under a running loop.
     * It edits the caller's list and matches the status text "已取消" exactly.
     */
    private void removeCancelOrders(List<RespOrderListBean> list) {
        if (!list.isEmpty()) {
            Iterator<RespOrderListBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                RespOrderListBean next = iterator.next();
                if (TextUtils.equals(next.getStatus(), "已取消")) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * A full page of 20 finishes load-more and keeps it open, while 1 to 19 rows end paging. The
     * count is taken before cancelled rows are removed.
     */
    private void load(List<RespOrderListBean> list) {
        if (list != null) {
            // An empty page ends paging. A null list is handled like an empty page.
            if (list.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                if (list.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                removeCancelOrders(list);
                mList.addAll(list);
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
