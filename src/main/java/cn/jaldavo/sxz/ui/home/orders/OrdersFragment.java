/*
 * Shows one status's orders in a paged list, grouped into day sections, and lets the user act on
 * an order by tap or long press. Each page comes from HomeRemoteRequest.getOrderList using status,
 * pageNum, timeType and the time range. groupByTime turns each page into a flat list of day
 * headers followed by their orders. That list is shared with the adapter, the fixed header above
 * the list and the scroll listener that keeps that header current. Page one also writes the total
 * count into the host ReceiveOrdersActivity's tab titles, and the two filter tabs reload from page
 * one.
 */
package cn.jaldavo.sxz.ui.home.orders;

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
import cn.jaldavo.android.view.BottomSheetDialogHelper;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.adpter.OrderSectionAdpter;
import cn.jaldavo.sxz.ui.home.entity.OrderSection;
import cn.jaldavo.sxz.ui.home.entity.res.NewOrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.view.BottomDialog;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * @desc: 接单订单列表fragment界面
 */
public class OrdersFragment extends MineBusinessFragment {


    /**
     * 未完成
     */
    public static final String UNFINISHED = "0";
    /**
     * 已完成
     */
    public static final String FINISHED = "1";
    /**
     * 已取消
     */
    public static final String CANCEL = "2";
    /**
     * 全部
     */
    public static final String ALL = "";
    /**
     * Passed as a true boolean extra whenever the create-order route is opened from the long-press
     * menu.
     */
    public static final String NOTJUMP="notJump";

    /**
     * Argument keys that newInstance writes and handleArguments reads back.
     */
    public static final String FILTER_PARAM = "filter_param";
    public static final String TIMETYPE = "timeType";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Sent as the status filter and read by init to choose the filter-row texts; handleArguments
     * replaces this default with the argument value.
     */
    public String status = UNFINISHED;
    /**
     * One-based page index: reset to 1 by refresh, tab clicks and deletion, raised by load-more
     * and lowered again if that load fails.
     */
    public int pageNum = 1;

    private int pageSize = 20;

    /**
     * Flat section list: each day header is followed by its orders, and pages after the first are
     * appended to it.
     */
    private List<OrderSection> list = new ArrayList<>();
    /**
     * Kept so groupByTime can remove the previous listener before adding a new one, leaving only
     * one listener on the view.
     */
    private RecyclerView.OnScrollListener headerScrollListener;
    private OrderSectionAdpter adapter;
    @BindView(R.id.tv_7day)
    TextView tv7day;
    @BindView(R.id.tv_today)
    TextView tvToday;
    /**
     * "1" selects the same-day tab; the other tab copies the activity's timeType.
     */
    public String timeType = "0";
    /**
     * Stays true until the fragment first becomes visible and loads, so later visibility changes
     * do not reload.
     */
    private boolean first = true;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Sent unchanged with every list request; both are empty unless set from outside.
     */
    public String beginTime = "";
    public String endTime = "";

    @Override
    public void setListener() {

    }


    /**
     * 首次对用户可见时读取参数并加载数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (first) {

            // Runs on every call while first is true, even while hidden, so status and timeType
            // follow the arguments before the first load.
            handleArguments();
            if (isVisibleToUser) {
                pageNum = 1;
                getOrderList();
                first = false;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_orders;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRefreshLayout();
        initRecyclerView();

        // init depends on status and timeType; if handleArguments has not run yet, they still hold
        // UNFINISHED and "0".
        if (TextUtils.equals(FINISHED, status)) {
            llTop.setVisibility(View.VISIBLE);
            tv7day.setText("已完成");
            tvToday.setText("当日已完成");
            // Opens the finished list on the same-day tab when the arguments asked for timeType
            // "1".
            if (getActivity() != null && !TextUtils.isEmpty(timeType) && TextUtils.equals(timeType, "1")) {
                today(true);
            }
        } else if (TextUtils.equals(CANCEL, status)) {
            llTop.setVisibility(View.VISIBLE);
            tv7day.setText("已取消");
            tvToday.setText("当日已取消");
        } else {
            llTop.setVisibility(View.GONE);
        }

        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Keeps status and timeType in the arguments Bundle rather than in fields, so handleArguments
     * can read them back later.
     */
    public static OrdersFragment newInstance(String status, String timeType) {

        OrdersFragment fragment = new OrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILTER_PARAM, status);
        bundle.putString(TIMETYPE, timeType);
        fragment.setArguments(bundle);
        return fragment;

    }

    @OnClick({R.id.tv_7day, R.id.tv_today})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.tv_7day:
                today(false);
                // Re-enables load-more, which an earlier short page may have switched off, before
                // reloading from page one.
                refreshLayout.setNoMoreData(false);
                getOrderList();
                break;
            case R.id.tv_today:
                today(true);
                refreshLayout.setNoMoreData(false);
                getOrderList();

                break;
        }
    }

    /**
     * Highlights one of the two filter tabs, sets timeType to match, tells the activity through
     * setIvScreen, and resets pageNum to 1 so the next request starts over.
     */
    private void today(boolean beMarked) {
        if (beMarked) {
            tv7day.setTextColor(CommonUtils.getColor(R.color.color_999999));
            tv7day.setBackgroundResource(R.drawable.shape_rectangle_gray);
            tvToday.setTextColor(CommonUtils.getColor(R.color.color_FE7621));
            tvToday.setBackgroundResource(R.drawable.shape_rectangle_orange);
            timeType = "1";
        } else {
            tv7day.setTextColor(CommonUtils.getColor(R.color.color_FE7621));
            tv7day.setBackgroundResource(R.drawable.shape_rectangle_orange);
            tvToday.setTextColor(CommonUtils.getColor(R.color.color_999999));
            tvToday.setBackgroundResource(R.drawable.shape_rectangle_gray);
            if (getActivity() == null)
                return;
            // The not-same-day tab has no fixed value; it takes whatever timeType the host
            // activity currently holds.
            timeType = ((ReceiveOrdersActivity) getActivity()).timeType;
        }
        ((ReceiveOrdersActivity) getActivity()).setIvScreen(timeType);
        pageNum = 1;

    }

    /**
     * Runs asynchronously; the callbacks check each view for null because onDestroyView's unbind
     * may already have cleared them.
     */
    public void getOrderList() {
        showLoading("");
        User user = LoginUserManager.getInstance(getContext()).getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("timeType", timeType);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        HomeRemoteRequest.getOrderList(getRequestId(), params, new BaseResultCallBack<HttpResult<NewOrderRes>>() {
            @Override
            public void onSuccess(HttpResult<NewOrderRes> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    // Only a result accepted by HttpResultHandler is used; a rejected one changes
                    // nothing but still hides the loading indicator.
                    if (result.data != null) {
                        if (result.data.getList() != null)
                            groupByTime(result.data.getList());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            // A full page means more may exist: with pageSize 20, 20 rows keeps
                            // load-more on, while 19 or a null list ends it.
                            if (result.data.getList() != null && result.data.getList().size() >= pageSize) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Always hands over the whole accumulated list, so pages after the first
                        // appear as additions to what is shown.
                        if (adapter != null)
                            adapter.setNewData(list);
                    } else {
                        // No data on page one empties the list; on later pages what is already
                        // shown is kept.
                        if (pageNum == 1) {
                            if (adapter != null)
                                adapter.setNewData(null);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Totals are refreshed only on page one, so load-more does not rewrite the tab
                    // titles.
                    if (pageNum == 1)
                        changeNum(result.data);

                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoading();
                // Rolls back the increment made by onLoadMore so the next load-more asks for the
                // same page again; page one is never rolled back below 1.
                if (pageNum > 1)
                    pageNum--;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                MyToastUtils.showErrorToast(error);

            }
        });
    }

    /**
     * Writes the count into the activity's tab title for this status, then redraws the activity's
     * tabs; null data counts as 0.
     */
    private void changeNum(NewOrderRes newOrderRes) {
        if (getActivity() == null)
            return;
        int number = 0;
        if (newOrderRes != null) {
            // totalNum is read as a decimal integer string.
            number = Integer.parseInt(newOrderRes.getTotalNum());
        }
        // Titles exist only for UNFINISHED, FINISHED and CANCEL at indexes 1 to 3; for ALL no
        // title changes, but the tabs are still redrawn.
        if (TextUtils.equals(status, UNFINISHED)) {
            ((ReceiveOrdersActivity) getActivity()).titleList.set(1, "未完成(" + number + ")");
        } else if (TextUtils.equals(status, FINISHED)) {
            ((ReceiveOrdersActivity) getActivity()).titleList.set(2, "已完成(" + number + ")");
        } else if (TextUtils.equals(status, CANCEL)) {
            ((ReceiveOrdersActivity) getActivity()).titleList.set(3, "已取消(" + number + ")");
        }
        ((ReceiveOrdersActivity) getActivity()).mAdapter.notifyDataSetChanged();
    }

    /**
     * Groups a page of orders by day and appends headers and orders to list, merging with the
     * section already shown when the page continues the same day.
     */
    private void groupByTime(List<OrderRes> orderResList) {
        Map<String, List<OrderRes>> tempMap = new LinkedHashMap<>();

        // Page one starts the list over; later pages are appended to it.
        if (pageNum == 1) {
            tempMap.clear();
            list.clear();
        }


        // The day key is the text before the first space of orderDate; the LinkedHashMap keeps
        // days in the order they first appear in the page.
        for (OrderRes orderRes : orderResList) {
            String[] strings = null;
            if (!TextUtils.isEmpty(orderRes.getOrderDate())) {
                strings = orderRes.getOrderDate().split(" ");
            }
            // An order with no date is skipped; the other orders of this page are still grouped.
            if (strings == null || TextUtils.isEmpty(strings[0])) {
                continue;
            }

            List<OrderRes> orderResList1 = tempMap.get(strings[0]);
            if (orderResList1 == null) {
                orderResList1 = new ArrayList<>();
                orderResList1.add(orderRes);
                tempMap.put(strings[0], orderResList1);

            } else {
                orderResList1.add(orderRes);
            }
        }

        String[] adapterDateTime = null;
        // Takes the day of the last order shown in the adapter, so a page that continues the same
        // day does not get a second header for it.
        if (adapter != null && adapter.getItem(adapter.getItemCount() - 1) != null && adapter.getItem(adapter.getItemCount() - 1).orderRes != null) {
            adapterDateTime = adapter.getItem(adapter.getItemCount() - 1).orderRes.getOrderDate().split(" ");
        }
        for (Map.Entry<String, List<OrderRes>> entry : tempMap.entrySet()) {

            String[] strings = entry.getKey().split(" ");
            // Example: if the last header has count "5" and this page adds 3 orders of that day,
            // the count becomes "8" and the 3 orders follow without a new header.
            if (adapterDateTime != null && !TextUtils.isEmpty(adapterDateTime[0]) && TextUtils.equals(strings[0], adapterDateTime[0])) {
                OrderSection lastOrderSection = getLastOrderSection();
                int i = Integer.parseInt(getLastOrderSection().count);
                lastOrderSection.count = String.valueOf(i + entry.getValue().size());
            } else {
                // A new header carries the day text and that day's order count in this page, both
                // as strings.
                OrderSection h = new OrderSection(true, strings[0], String.valueOf(entry.getValue().size()));
                list.add(h);
            }
            // The entry key holds no space, so splitting it returns the key itself and this lookup
            // gets the entry's own list.
            for (OrderRes orderRes : tempMap.get(strings[0])) {
                list.add(new OrderSection(orderRes));
            }
        }

        // Stops here if the views were unbound or the list has no section with a count, leaving
        // the fixed header as it was.
        if (tvCount == null || tvTime == null || recyclerView == null || getfirstOrderSection() == null)
            return;
        tvCount.setText(String.valueOf("共" + getfirstOrderSection().count + "单"));
        tvTime.setText(String.valueOf(getfirstOrderSection().header));


        // Without this removal each page would add another listener to the same view.
        if (headerScrollListener != null)
            recyclerView.removeOnScrollListener(headerScrollListener);
        headerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The fixed header shows the nearest section at or above the first visible row, so
                // it changes as the user scrolls into a new day.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                OrderSection section = getLastOrderSection(firstVisibleItemPosition);
                if (section == null)
                    return;
                tvCount.setText(String.valueOf("共" + section.count + "单"));
                tvTime.setText(String.valueOf(section.header));
            }
        };
        recyclerView.addOnScrollListener(headerScrollListener);
    }

    /**
     * 返回list中最后一个包含count的item
     *
     * @return OrderSection
     */
    private OrderSection getLastOrderSection() {
        // Searches from the end, so after appending it returns the section whose count groupByTime
        // should raise.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(list.get(i).count))
                return list.get(i);
        }
        return null;

    }


    /**
     * @return 返回list中第一个包含count的item
     */
    private OrderSection getfirstOrderSection() {

        // Gives the first section with a count, which is shown in the fixed header right after a
        // page is grouped.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).count))
                return list.get(i);
        }
        return null;

    }

    /**
     * @return 返回从当前位置至0的第一个包含count的item
     */
    private OrderSection getLastOrderSection(int position) {

        // Walks back from position to the nearest header.
        for (int i = Math.min(position, list.size() - 1); i >= 0; i--) {
            // Math.min keeps an adapter position beyond the list in range; a position of -1 skips
            // the loop and returns null.
            if (!TextUtils.isEmpty(list.get(i).count))
                return list.get(i);
        }
        return null;

    }


    /**
     * The adapter starts with no data and gets status; rows load only through getOrderList.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4.0F)));
        adapter = new OrderSectionAdpter(R.layout.item_search_orders, R.layout.item_receive_orders_head, null, status);
        recyclerView.setAdapter(adapter);
        // The empty view is shown whenever the adapter holds no rows, including after a first page
        // with no data.
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.no_view_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(getContext(), "c1_ho_006_005");
                OrderSection orderSection = (OrderSection) adapter.getItem(position);
                OrderRes item = orderSection.orderRes;
                // Header rows have no orderRes, so taps on them are ignored.
                if (item == null) return;
                // The route is picked by the order's status text, and finished and cancelled
                // orders share one detail route; any other status does nothing.
                if ("未完成".equals(item.getStatus())) {
                    ARouter.getInstance()
                            .build("/order/info")
                            .withString("orderId", item.getOrderId())
                            .navigation();
                } else if ("已完成".equals(item.getStatus())) {
                    ARouter.getInstance()
                            .build("/home/ReceiveOrdersDetailsFinishOrCancle")
                            .withString("orderId", item.getOrderId())
                            .navigation();
                } else if ("已取消".equals(item.getStatus())) {
                    ARouter.getInstance()
                            .build("/home/ReceiveOrdersDetailsFinishOrCancle")
                            .withString("orderId", item.getOrderId())
                            .navigation();
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                OrderSection orderSection = (OrderSection) adapter.getItem(position);
                if (orderSection == null || orderSection.orderRes == null) return false;
                showDialog(orderSection.orderRes);
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });
    }

    /**
     * Picks menu entries from the order's status, payment status and source, then handles a choice
     * by its position in that array.
     */
    private void showDialog(final OrderRes orderRes) {
        // Stays null if the status is none of the three checked texts.
        List<String> mData = null;
        //已完成状态
        if ("已完成".equals(CommonUtils.checkIsEmpty(orderRes.getStatus()))) {
            mData = Arrays.asList(CommonUtils.getArrays(R.array.orderComeAgain));
            //已取消状态
        } else if ("已取消".equals(CommonUtils.checkIsEmpty(orderRes.getStatus()))) {
            mData = Arrays.asList(CommonUtils.getArrays(R.array.orderComeAgain));
            //未完成状态
        } else if ("未完成".equals(CommonUtils.checkIsEmpty(orderRes.getStatus()))) {
            //已付款订单
            if ("1".equals(CommonUtils.checkIsEmpty(orderRes.getPaymentStatus()))) {
                mData = Arrays.asList(CommonUtils.getArrays(R.array.orderComeAgain));
                // 申行者订单
            } else if ("申行者".equals(CommonUtils.checkIsEmpty(orderRes.getOrderSource()))) {
                mData = Arrays.asList(CommonUtils.getArrays(R.array.orderCancleOrCome));
            } else {// 未付款订单
                mData = Arrays.asList(CommonUtils.getArrays(R.array.orderCome));
            }
        }

        BottomDialog dialog = new BottomDialog(mData, false);
        dialog.setOnItemClickListener(new BottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String content, int position) {
                switch (position) {
                    case 0:
                        // Position 0 reorders cancelled, finished or paid orders; for other
                        // unfinished orders it opens the abnormal menu instead.
                        if ("已取消".equals(CommonUtils.checkIsEmpty(orderRes.getStatus()))
                                || "已完成".equals(CommonUtils.checkIsEmpty(orderRes.getStatus()))
                                || "1".equals(CommonUtils.checkIsEmpty(orderRes.getPaymentStatus()))) {
                            MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_002");
                            ARouter.getInstance().build("/business/order/CreateOrder")
                                    .withBoolean(NOTJUMP,true)
                                    .withParcelable("orderRes", orderRes)
                                    .navigation();
                        } else {
                            showAbnormalDialog(orderRes);
                        }
                        break;
                    case 1:
                        MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_002");
                        ARouter.getInstance().build("/business/order/CreateOrder")
                                .withBoolean(NOTJUMP,true)
                                .withParcelable("orderRes", orderRes).navigation();
                        break;
                    case 2:
                        MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_001");
                        // Deletion runs only after this confirmation dialog is accepted.
                        RemindDialog remindDialog = new RemindDialog(getContext());
                        remindDialog.builder().setConfirmBtn("确定")
                                .setCancelBtn("取消")
                                .setContent("是否确定删除该订单")
                                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        cancelOrder(orderRes.getOrderId());
                                    }
                                })
                                .create();

                        break;
                }
            }
        });
    }

    /**
     * Offers two follow-ups for an unfinished, unpaid order: reporting a pickup exception with the
     * order attached, or opening the transfer record.
     */
    private void showAbnormalDialog(final OrderRes orderRes) {
        List<String> mData = Arrays.asList(CommonUtils.getArrays(R.array.transfer));
        BottomSheetDialogHelper receiveDialog = new BottomSheetDialogHelper(mData);
        receiveDialog.setOnItemClickListener(new cn.jaldavo.android.view.BottomSheetDialogHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String content, int position) {
                switch (position) {
                    case 0:
                        //取件异常
                        if (orderRes != null) {
                            ARouter.getInstance()
                                    .build("/home/ReceiveAbnormalReason")
                                    .withParcelable("data", orderRes)
                                    .navigation();
                        }
                        break;
                    case 1:
                        //转单记录
                        ARouter.getInstance()
                                .build("/home/TurnRecord")
                                .navigation();
                        break;
                }
            }
        });
    }

    /**
     * Cancels the order on the server with a fixed reason and, on success, reloads the list from
     * page one.
     */
    public void cancelOrder(String orderId) {
        showLoading("");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderId", orderId);
        params.put("cancelReason", "不想寄了");
        HomeRemoteRequest.cancleOrder(getRequestId(), params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("删除成功");
                    pageNum = 1;
                    // Reloads only while the views are still bound, since the response may arrive
                    // after onDestroyView.
                    if (refreshLayout != null) {
                        refreshLayout.setNoMoreData(false);
                        getOrderList();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoading();
                MyToastUtils.showErrorToast(error);
            }
        });

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page; a failed request moves pageNum back.
                pageNum++;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page one and turns load-more back on.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                getOrderList();
            }
        });
    }

    private void handleArguments() {
        status = getArguments().getString(FILTER_PARAM);
        String type = getArguments().getString(TIMETYPE);
        // An empty or missing timeType keeps the current value, "0" by default, while status is
        // taken as given.
        if (!TextUtils.isEmpty(type)) {
            timeType = type;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @BindView fields and click handlers; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, which is why async callbacks check them for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
