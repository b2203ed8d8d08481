/*
 * Displays a paged list of orders with status CANCEL in a pull-to-refresh RecyclerView, fetched
 * through OrderHelper.getLinkOrderList using the date range and filter fields held here. init sets
 * up the refresh listener and the list, then loads page one. Pulling down resets pageNum to 1, and
 * pulling up increments it before each request. The request callback replaces or appends adapter
 * data, decides whether more pages may exist, toggles the empty view, and rolls pageNum back when
 * a later page is not loaded. Views are bound in onCreateView and released in onDestroyView.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.ui.home.adpter.OrderAdapter;
import cn.jaldavo.sxz.ui.home.entity.res.NewOrderRes;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Date;

@Route(path = "/home/OrderCanceled")
public class OrderCanceledFragment extends MineBusinessFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * 1-based page index, advanced before a load-more request and stepped back if that request
     * does not succeed.
     */
    public int pageNum = 1;
    /**
     * Expected rows per page; it is used only to judge whether another page may exist and is not
     * sent with the request.
     */
    private int pageSize = 20;
    /**
     * Date range as yyyy-MM-dd strings, computed once when the fragment is created, running from
     * OrderHelper.setDate(-30) to the current date.
     */
    public String startTime = DateUtils.getStringByFormat(OrderHelper.setDate(-30), "yyyy-MM-dd");
    public String endTime = DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd");
    /**
     * These filter values are sent unchanged with every request; none of them is reassigned in
     * this class.
     */
    private String printStatus = "";//打印状态
    private String payType = "";//寄付类型
    private String realNameStatus = "";//实名状态
    private String payStatus = "";//付款状态
    private String sortField = "取件时间";//排序类型

    private OrderAdapter adapter;
    public static final String CANCEL = "2";//已取消

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_canceled;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: the refresh listener and the adapter must exist before getOrderList runs,
        // because its callback uses both.
        super.init(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
        getOrderList();
    }

    public static OrderCanceledFragment newInstance() {
        OrderCanceledFragment fragment = new OrderCanceledFragment();
        return fragment;
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page; on failure the callback steps pageNum back, so the next
                // pull asks for the same page again.
                pageNum++;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page one and clearing the no-more-data flag lets load-more work
                // again after an earlier response reached the last page.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                getOrderList();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds spacing between rows, 2dp converted to pixels.
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(2f)));
        adapter = new OrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * One call serves the initial load, refresh and load-more: it requests page pageNum with the
     * current filters, and the callback clears the adapter on page one and appends to it
     * otherwise.
     */
    public void getOrderList() {
        showLoading("");
        OrderHelper.getLinkOrderList(getRequestId(), CANCEL, pageNum, startTime, endTime, printStatus, payType, realNameStatus, payStatus, sortField,"", new BaseResultCallBack<LinkHttpResult<NewOrderRes>>() {

            @Override
            public void onSuccess(LinkHttpResult<NewOrderRes> res) {
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if(HttpResultHandler.linkHandler(getContext(),res)){
                    // refreshLayout is cleared when the view is unbound, so a response that
                    // arrives after that is dropped.
                    if (adapter == null || refreshLayout == null) {
                        return;
                    }
                    if (pageNum == 1) {
                        adapter.getData().clear();
                    }
                    if (res.data != null && res.data.getList() != null) {
                        adapter.addData(res.data.getList());
                    }
                    // More pages are assumed only when every page so far came back full. With
                    // pageSize 20 and pageNum 2, 40 rows keeps load-more on, while 35 rows ends
                    // it, as do 0 rows on page one (20 × 1 ≠ 0).
                    if (adapter.getData().size() % pageSize == 0 && pageSize * pageNum == adapter.getData().size()) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Shows the empty placeholder instead of the list when no rows remain after
                    // this response.
                    if (adapter.getData().isEmpty()) {
                        empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A rejected response for a later page steps pageNum back so the next
                    // load-more asks for the same page again; page one is never lowered below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                // Network failure: pageNum is rolled back as above, both the refresh and load-more
                // indicators are stopped, and msg is shown as an error toast.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                MyToastUtils.showErrorToast(msg);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the superclass; unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, refreshLayout is null, which the request callbacks check for before
        // using it.
        unbinder.unbind();
    }
}
