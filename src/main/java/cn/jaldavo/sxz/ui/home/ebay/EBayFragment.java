/*
 * Shows a paged list of the logged-in user's orders, filtered by status and time range and grouped
 * under per-day header rows, inside EBayActivity. setUserVisibleHint reads status and timeType
 * from the arguments and loads page 1 the first time the fragment becomes visible. After that,
 * pull-to-refresh, load-more and the two range buttons change pageNum and call getOrderList again.
 * On success, groupByTime appends rows to the shared list, and that list is pushed to the adapter.
 * For page 1, changeNum also writes the total into the host's tab titles. On failure, pageNum is
 * stepped back, so pageNum and list stay in step with what is shown.
 */
package cn.jaldavo.sxz.ui.home.ebay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.ui.home.adpter.EBaySectionAdpter;
import cn.jaldavo.sxz.ui.home.entity.OrderSection;
import cn.jaldavo.sxz.ui.home.entity.res.NewOrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * @描述 ebay任务列表
 */
public class EBayFragment extends MineBusinessFragment {
    /**
     * Argument keys read back by handleArguments; UNFINISHED and FINISHED are also reused as the
     * two timeType values.
     */
    public static final String TIMETYPE = "timeType";
    public static final String FILTER_PARAM = "filter_param";
    public static final String UNFINISHED = "0";
    public static final String FINISHED = "1";
    public static final String CANCEL = "2";
    public static final String ALL = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_7day)
    TextView tv7day;
    Unbinder unbinder;
    /**
     * 任务状态 全部：“” 未完成：”0“   已完成：“1” CANCEL：“2”
     */
    private String status = UNFINISHED;
    /**
     * Page number starting at 1; raised before a load-more request and lowered again if that
     * request fails.
     */
    public int pageNum = 1;
    /**
     * A reply with fewer items than this is treated as the last page.
     */
    private int pageSize = 20;
    private EBaySectionAdpter adapter;
    /**
     * Rows shown by the adapter, both headers and orders; it grows across pages and is cleared
     * only when page 1 is grouped.
     */
    private List<OrderSection> list = new ArrayList<>();
    /**
     * 当天 或 近七天,0：7天   1：今日
     */
    public String timeType = UNFINISHED;

    /* 是否是第一次加载数据 */
    private boolean first = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_orders;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRefreshLayout();
        initRecyclerView();
        llTop.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The arguments are parsed again on every visibility change, before the first-load check.
        super.setUserVisibleHint(isVisibleToUser);
        //解析参数
        handleArguments();
        // The first flag keeps the automatic load to one time; later reloads come only from
        // refresh, load-more or the range buttons.
        if (isVisibleToUser && first) {
            pageNum = 1;
            //获取订单列表
            getOrderList();
            first = false;
        }
    }

    /**
     * Values are stored as arguments rather than fields, so they are kept if the fragment is
     * recreated.
     */
    public static EBayFragment newInstance(String status, String timeType) {
        EBayFragment fragment = new EBayFragment();
        Bundle args = new Bundle();
        args.putString(FILTER_PARAM, status);
        args.putString(TIMETYPE, timeType);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_7day, R.id.tv_today})
    public void bindView(View view) {
        // Both buttons restart at page 1 and clear the no-more-data flag, so load-more works again
        // even if the old range had reached its last page.
        switch (view.getId()) {
            case R.id.tv_7day: {
                today(false);
                // The 7-day button sets timeType "0" and the today button sets "1", matching the
                // field's documented codes.
                timeType = UNFINISHED;
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                getOrderList();
                break;
            }
            case R.id.tv_today: {
                today(true);
                timeType = FINISHED;
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                getOrderList();
                break;
            }
        }
    }

    /**
     * Swaps the highlight colors and backgrounds so that exactly one of the two range buttons
     * looks selected.
     */
    private void today(boolean isToday) {
        if (isToday) {
            tv7day.setTextColor(CommonUtils.getColor(R.color.color_999999));
            tv7day.setBackgroundResource(R.drawable.shape_rectangle_gray);
            tvToday.setTextColor(CommonUtils.getColor(R.color.color_FE7621));
            tvToday.setBackgroundResource(R.drawable.shape_rectangle_orange);
        } else {
            tv7day.setTextColor(CommonUtils.getColor(R.color.color_FE7621));
            tv7day.setBackgroundResource(R.drawable.shape_rectangle_orange);
            tvToday.setTextColor(CommonUtils.getColor(R.color.color_999999));
            tvToday.setBackgroundResource(R.drawable.shape_rectangle_gray);
        }
    }

    /* 获取订单列表 */
    public void getOrderList() {
        showLoading("");
        User user = LoginUserManager.getInstance().getUser();
        // pageNum and timeType are read when the request is built, so a change made just before
        // this call is what gets sent.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        params.put("status", status);
        params.put("orderSource", "1");
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("timeType", timeType);
        HomeRemoteRequest.getLinkOrderList(getRequestId(), params, new BaseResultCallBack<LinkHttpResult<NewOrderRes>>() {
            @Override
            public void onSuccess(LinkHttpResult<NewOrderRes> result) {
                // When linkHandler returns false, only hideLoading runs, and the list, paging
                // state and title count are left as they were.
                if (HttpResultHandler.linkHandler(getContext(), result)) {
                    if (result.data != null) {
                        if (result.data.getList() != null) {
                            groupByTime(result.data.getList());
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            // A full page means more may follow: for example, 20 items keeps
                            // load-more open, while 13 marks the list as finished.
                            if (result.data.getList() != null && result.data.getList().size() >= pageSize) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The whole accumulated list is passed each time, so an appended page
                        // shows after the earlier ones.
                        adapter.setNewData(list);

                    } else {
                        // With no data, the display is emptied only for page 1; on later pages the
                        // rows already shown stay.
                        if (pageNum == 1) {
                            adapter.setNewData(null);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // The tab count is refreshed only for page 1; null data passes through and
                    // shows as 0.
                    if (pageNum == 1) {
                        changeNum(result.data);
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                // Undoes the increment made by onLoadMore, so a retry asks for the same page: for
                // example, a failed page 3 returns pageNum to 2, and the next load-more requests 3
                // again.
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

    /**
     * 更新标题栏任务数量
     */
    private void changeNum(NewOrderRes data) {
        // The cast assumes the host is EBayActivity. Statuses "0", "1" and "2" rewrite tab titles
        // 1, 2 and 3 with the parsed total; ALL matches no branch, but the tab adapter is still
        // notified.
        if (getActivity() != null) {
            int num = 0;
            if (data != null) {
                num = Integer.parseInt(data.getTotalNum());
            }
            //如果当前Fragment的状态为未完成，就更改锚栏的未完成数据
            if (TextUtils.equals(status, UNFINISHED)) {
                ((EBayActivity) getActivity()).titleList.set(1, "未完成(" + num + ")");
            } else if (TextUtils.equals(status, FINISHED)) {
                //如果当前Fragment的状态为已完成，就更改锚栏的已完成数据
                ((EBayActivity) getActivity()).titleList.set(2, "已完成(" + num + ")");
            } else if (TextUtils.equals(status, CANCEL)) {
                //如果当前Fragment的状态为已取消，就更改锚栏的已取消数据
                ((EBayActivity) getActivity()).titleList.set(3, "已取消(" + num + ")");
            }
            ((EBayActivity) getActivity()).mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据时间分组
     *
     * @param orderResList
     */
    private void groupByTime(List<OrderRes> orderResList) {
        // Keyed by the part of orderDate before the first space; LinkedHashMap keeps the groups in
        // the order in which the server returned them.
        Map<String/* orderDate */, List<OrderRes>> orderResMap = new LinkedHashMap<>();
        if (pageNum == 1) {
            orderResMap.clear();
            list.clear();
        }
        for (OrderRes orderRes : orderResList) {
            String[] time = null;
            if (!TextUtils.isEmpty(orderRes.getOrderDate())) {
                // With the format "day time", the key is the day part; a value without a space is
                // used whole.
                time = orderRes.getOrderDate().split(" ");
            }
            // An order without a date is skipped; the other orders of this page are still grouped.
            if (time == null || TextUtils.isEmpty(time[0])) {
                continue;
            }
            List<OrderRes> tempList = orderResMap.get(time[0]);
            if (tempList == null) {
                tempList = new ArrayList<>();
                tempList.add(orderRes);
                orderResMap.put(time[0], tempList);
            } else {
                tempList.add(orderRes);
            }
        }
        String[] lastTime = null;
        // Reads the day of the last order already in the adapter, so a group for that same day
        // adds no second header and its orders simply continue under the existing one.
        if (adapter != null && adapter.getItem(adapter.getItemCount() - 1) != null
                && adapter.getItem(adapter.getItemCount() - 1).orderRes != null) {
            lastTime = adapter.getItem(adapter.getItemCount() - 1).orderRes.getOrderDate().split(" ");
        }
        for (Map.Entry<String, List<OrderRes>> entry : orderResMap.entrySet()) {
            String[] time = entry.getKey().split(" ");
            if (lastTime == null || TextUtils.isEmpty(lastTime[0])) {
                // A header row carries the day and, as a string, the number of orders in that
                // group on this page.
                OrderSection orderSection = new OrderSection(true, time[0], String.valueOf(entry.getValue().size()));
                list.add(orderSection);
            } else {
                // Only the group matching the last shown day is left without a header; every other
                // group gets one.
                if (!TextUtils.equals(time[0], lastTime[0])) {
                    OrderSection orderSection = new OrderSection(true, time[0], String.valueOf(entry.getValue().size()));
                    list.add(orderSection);
                }
            }
            // The split key contains no space, so this lookup returns the current entry's own
            // list.
            List<OrderRes> groupList = orderResMap.get(time[0]);
            for (OrderRes orderRes : groupList) {
                OrderSection orderSection = new OrderSection(orderRes);
                list.add(orderSection);
            }

        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4.0F)));
        // The adapter starts with no data and receives the status, along with the item and header
        // layouts.
        adapter = new EBaySectionAdpter(R.layout.item_ebay, R.layout.item_receive_orders_head, null, status);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.no_view_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(getContext(), "c1_ho_006_005");
                // Header rows have no orderRes, so a tap on a header opens nothing.
                OrderRes item = ((OrderSection) adapter.getItem(position)).orderRes;
                if (item != null) {
                    // Opens the details screen by route, passing the tapped order's id.
                    ARouter.getInstance().build("/home/EBayDetails")
                            .withString("orderId", item.getOrderId())
                            .navigation();
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFailure reverses it.
                pageNum++;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clears the no-more-data state left by an earlier last page before page 1 is
                // reloaded.
                refreshLayout.setNoMoreData(false);
                getOrderList();
            }
        });
    }

    private void handleArguments() {
        // status is overwritten on every call, while timeType changes only for a non-empty
        // argument, so an empty value keeps the current one ("0" by default).
        status = getArguments().getString(FILTER_PARAM);

        String string = getArguments().getString(TIMETYPE);
        if (!TextUtils.isEmpty(string)) {
            timeType = string;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is destroyed; this relies on onCreateView
        // having set unbinder.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
