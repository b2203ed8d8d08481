/*
 * Shows one tab of a paged, date-grouped order list and lets the user pick up to ten
 * real-name-verified orders to print as a batch. When the tab first becomes visible, getOrderList
 * fetches a page using the status and time filters from the arguments. groupByTime turns that page
 * into date headers and order rows in the shared list, and a scroll listener keeps the top labels
 * on the header above the first visible row. Row taps, the select-all control and the print button
 * all read and write the shared count and check fields, and switchButtonStyle must run after count
 * changes. Pulling to refresh or returning from the print or real-name screen resets the selection
 * and reloads page one.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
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
import cn.jaldavo.sxz.ui.home.adpter.AllPrintOrderSectionAdpter;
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

public class AllPrintFragment extends MineBusinessFragment {


    /**
     * Argument keys read back by handleArguments; newInstance stores its four parameters under
     * them in this order.
     */
    public static final String FILTER_PARAM = "filter_param";
    public static final String TIMETYPE = "timeType";
    public static final String BEGINTIME = "beginTime";
    public static final String ENDTIME = "endTime";
    public static final String ALL = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tab filter sent to the server as status. The values "0" and "1" also decide how selection
     * works. It is replaced from the arguments on every visibility change.
     */
    private String status = "0";
    /**
     * Page to request next. A value of 1 means the list is rebuilt from scratch, and a failed
     * load-more steps it back by one.
     */
    public int pageNum = 1;
    private int pageSize = 20;

    /**
     * Flat adapter data: one header section per date, followed by that date's order rows. The same
     * list object is handed to the adapter after every load.
     */
    private List<OrderSection> list = new ArrayList<>();
    private AllPrintOrderSectionAdpter adapter;
    /**
     * The time type and the begin and end times keep these defaults unless a non-empty argument
     * replaces them, and they are sent with every request.
     */
    public String timeType = "0";
    /**
     * Makes the first visible moment trigger a load exactly once.
     */
    private boolean first = true;
    private String beginTime = "";
    private String endTime = "";
    private Unbinder unbinder;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.tv_check_count)
    TextView tvCheckCount;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Mirrors the header checkbox; checked() reads it to decide whether the next press selects or
     * clears.
     */
    private boolean check = false;
    private List<OrderRes> printsData = new ArrayList<>();
    /**
     * Number of orders currently selected for printing, kept at most 10; it drives the print
     * button label.
     */
    private int count = 0;

    /**
     * Request codes that let onActivityResult tell which returning screen it is handling.
     */
    private static final int PRINT = 102;
    private static final int REALNAMEAUTH = 101;
    /**
     * Status values compared in changeNum to pick which tab title gets the total.
     */
    public static final String  FINISHED ="1";

    public static final String  UNFINISHED ="0";

    public static final String CANCEL = "2";
    private OnCheckListener onCheckListener;
    /**
     * Kept so each new page can remove the old listener before adding a fresh one, leaving a
     * single listener registered.
     */
    private RecyclerView.OnScrollListener headerScrollListener;


    @Override
    public void init(Bundle savedInstanceState) {
        initRefreshLayout();
        initRecyclerView();
        // The label next to the checkbox reads "select all" for status "0" and "not printed" for
        // status "1"; any other status keeps the layout's text.
        if ("0".equals(status)) {
            tvCheckCount.setText("全选");

        } else if ("1".equals(status)) {
            tvCheckCount.setText("未打印");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Arguments are reread on every visibility change, so status and the time filters follow
        // the bundle before the first load.
        handleArguments();

        // Only the first time the tab becomes visible loads page one; later loads come from
        // refresh, load more or a returning screen.
        if (isVisibleToUser && first) {
            pageNum = 1;
            getOrderList();
            first = false;
        }
    }

    /**
     * param1 is the status filter, param2 the time type, and param3 and param4 the begin and end
     * times.
     */
    public static AllPrintFragment newInstance(String param1, String param2, String param3, String param4) {
        AllPrintFragment fragment = new AllPrintFragment();
        Bundle args = new Bundle();
        args.putString(FILTER_PARAM, param1);
        args.putString(TIMETYPE, param2);
        args.putString(BEGINTIME, param3);
        args.putString(ENDTIME, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_print_orders;
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.ll_all, R.id.tv_print})
    public void bindView(View view) {

        switch (view.getId()) {
            case R.id.ll_all:

                checked();

                break;
            case R.id.tv_print:
                // Rebuilt on each press from the checked flags in the adapter's current data.
                // Header sections have a null orderRes and are skipped.
                printsData.clear();
                List<OrderSection> data = adapter.getData();

                for (OrderSection orderSection : data) {
                    if (orderSection.orderRes != null && orderSection.orderRes.isChecked()) {
                        printsData.add(orderSection.orderRes);
                    }
                }


                // With nothing checked, a warning asks the user to pick orders and no screen
                // opens.
                if (printsData.size() <= 0) {
                    MyToastUtils.showWarnToast("请选择要打印的订单");
                    return;
                }

                //全部打印
                if ("0".equals(status)) {

                    // The analytics event differs between the status "0" tab and every other tab.
                    MobclickAgent.onEvent(getContext(),"c2_ho_pldy_001");
                } else {
                    //已完成打印
                    MobclickAgent.onEvent(getContext(),"c2_ho_pldy_002");
                }
                // getRateSet is true only on the status "0" tab. The cast holds because printsData
                // is created as an ArrayList. The result comes back to onActivityResult under
                // PRINT.
                ARouter.getInstance().build("/home/AllPrintConfirm").withBoolean("getRateSet",
                        "0".equals(status))
                        .withParcelableArrayList("orderRes", (ArrayList<? extends Parcelable>) printsData)
                        .navigation(getContext(),PRINT);


                break;
        }
    }


    private void initRecyclerView() {


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4f)));

        // The adapter starts with no data and receives the status for its rows. Data arrives
        // through setNewData after each load.
        adapter = new AllPrintOrderSectionAdpter(R.layout.item_print_orders,
                R.layout.item_receive_orders_head, null,status);

        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.no_view_data_layout, null));
        // Taps toggle a single order's selection. Header rows carry no order, so taps on them do
        // nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(getContext(),"c1_ho_006_005");
                OrderSection orderSection = (OrderSection) adapter.getItem(position);
                OrderRes item = orderSection.orderRes;
                if (item == null) {
                    return;
                }
                // Only orders whose isAuth is "1" can be selected. Any other order opens a dialog
                // that leads to real-name verification.
                if ("1".equals(item.getIsAuth())) {
                    //已实名认证

                    if (!item.isChecked()) {//要求（默认都不勾选）
                        //点击之前状态为非选中状态--改为选中

                        if (count < 10) {//单次最多选10单

                            // An unchecked order is selected only while count is below 10.
                            // Example: with count at 10, an eleventh tap shows the warning and the
                            // order stays unchecked.
                            count++;

                            // On status "0", the header checkbox turns on when every verified
                            // order, or 10 of them, are checked. On other tabs the same test
                            // counts only unprinted verified orders.
                            if ("0".equals(status)) {//全部
                                item.setChecked(item.isChecked() ? false : true);
                                check = checkUnFinishCount();

                                checkbox.setChecked(check);
                            } else {//未打印
                                //选中全部未打印订单时要切换为全选（默认全选）
                                item.setChecked(item.isChecked() ? false : true);

                                check = checkUnPrintCount();

                                checkbox.setChecked(check);

                            }
                            // A full redraw updates the tapped row, and switchButtonStyle then
                            // reflects the new count.
                            adapter.notifyDataSetChanged();

                            switchButtonStyle();
                        } else {
                            MyToastUtils.showWarnToast("单次最多选10单");
                        }

                    } else {//点击之前状态为选中状态--改为非选中

                        // Deselecting is never limited by the cap, so it always succeeds and
                        // lowers count by one.
                        item.setChecked(item.isChecked() ? false : true);
                        count--;

                        if ("0".equals(status)) {//全部

                            // On status "0", a deselect means not everything is selected any more,
                            // so the checkbox is cleared without a recount.
                            check = false;
                            checkbox.setChecked(check);
                        } else {//未打印

                            //选中全部未打印订单时要切换为全选（默认全选）

                            check = checkUnPrintCount();
                            checkbox.setChecked(check);

                        }
                        adapter.notifyDataSetChanged();

                        switchButtonStyle();
                    }
                } else {

                    //未实名认证
                    OrderRes orderRes = item;
                    // The confirm button opens the sender real-name screen with the order id,
                    // sender mobile and joined sender address. A successful return under
                    // REALNAMEAUTH reloads the list.
                    new RemindDialog(getActivity()).builder()
                            .setCancelBtn("取消")
                            .setConfirmBtn("立即实名")
                            .setContent("当前订单未进行实名认证")
                            .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    MobclickAgent.onEvent(getContext(),"c1_ho_006_010");
                                    ARouter.getInstance().build("/sto/real_name/sender")
                                            .withString("orderId", item.getOrderId())
                                            .withString("mobile", item.getSenderMobile())
                                            .withString("address", getDetailSenderAddress(orderRes))
                                            .navigation(getContext(),REALNAMEAUTH);
                                }
                            }).create();
                }
            }
        });

    }

    /**
     * Returns true when the selection is full: either 10 verified orders are checked or every
     * verified order is. Example: 4 verified with 4 checked gives true; 15 verified with 10
     * checked gives true; 15 verified with 9 checked gives false. With no verified orders both
     * counts are 0, so the result is true.
     */
    private boolean checkUnFinishCount() {


        int count = 0;
        int all = 0;
        for (OrderSection orderSection : adapter.getData()) {


            if (orderSection.orderRes != null
                    && "1".equals(orderSection.orderRes.getIsAuth())) {//可选、全选（含已、未选）
                all++;
            }
            if (orderSection.orderRes != null
                    && "1".equals(orderSection.orderRes.getIsAuth())
                    && orderSection.orderRes.isChecked()) {//已选
                count++;

            }


        }

        if (count >= 10) {//已达单次上限

            return true;
        } else {
            if (count == all) {//全选
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same test as checkUnFinishCount, limited to verified orders whose print count is 0 or less.
     * It also requires at least one such order, so a page without unprinted verified orders never
     * reports everything selected.
     */
    private boolean checkUnPrintCount() {

        int count = 0;
        int all = 0;

        for (OrderSection orderSection : adapter.getData()) {


            // The print count goes through checkIsEmptyReplaceZero before Integer.parseInt, which
            // throws NumberFormatException for text that is not an integer.
            if (orderSection.orderRes != null
                    && "1".equals(orderSection.orderRes.getIsAuth())
                    && Integer.parseInt(CommonUtils.checkIsEmptyReplaceZero(orderSection.orderRes.getPrintCount())) <= 0) {//已实名且未打印的订单
                all++;

            }
            if (orderSection.orderRes != null
                    && "1".equals(orderSection.orderRes.getIsAuth())
                    && Integer.parseInt(CommonUtils.checkIsEmptyReplaceZero(orderSection.orderRes.getPrintCount())) <= 0
                    && orderSection.orderRes.isChecked()) {//已选
                count++;

            }


        }

        if (count >= 10) {//已达单次上限

            return true;
        } else {
            if (count == all && all != 0 ) {//全选
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Reports whether at least one unprinted verified order is checked; checked() uses it to set
     * the checkbox after toggling on the unprinted tab.
     */
    private boolean hasUnPrintCount() {

        int count = 0;
        for (OrderSection orderSection : adapter.getData()) {
            if (orderSection.orderRes != null
                    && "1".equals(orderSection.orderRes.getIsAuth())
                    && Integer.parseInt(CommonUtils.checkIsEmptyReplaceZero(orderSection.orderRes.getPrintCount())) <= 0
                    && orderSection.orderRes.isChecked()) {
                count++;
            }
        }
        if (count > 0) {
            return true;
        }
        return false;
    }

    /**
     * Clears only the fragment's selection counters, the checkbox and the button look. Every shown
     * caller starts a reload right after.
     */
    private void resetData() {

        count = 0;
        checkbox.setChecked(false);
        check = false;
        printsData.clear();
        switchButtonStyle();
    }

    /**
     * Handles the select-all control: it flips each eligible order to the opposite of check,
     * recounting count from zero as it goes.
     */
    private void checked() {
        count = 0;
        List<OrderSection> data = adapter.getData();
        // Status "1" toggles only unprinted verified orders. A status other than "0" or "1"
        // changes no rows, and because count was just zeroed the button falls back to its default
        // look.
        if(!"0".equals(status)){
            if ("1".equals(status)) {
                //未打印
                for (OrderSection orderSection : data) {

                    // Header rows hold no order and are skipped.
                    if (orderSection.orderRes == null) {
                        continue;
                    }


                    //已实名且已打印的订单如果为选中状态则需要计算数量
                    if ("1".equals(orderSection.orderRes.getIsAuth())
                            && Integer.parseInt(CommonUtils.checkIsEmptyReplaceZero(orderSection.orderRes.getPrintCount())) > 0
                            && orderSection.orderRes.isChecked()) {
                        // Printed verified orders that are already checked keep their state but
                        // still count toward the cap of 10.
                        count++;//需要计算数量
                    }

                    //已实名且未打印的订单
                    if ("1".equals(orderSection.orderRes.getIsAuth())
                            && Integer.parseInt(CommonUtils.checkIsEmptyReplaceZero(orderSection.orderRes.getPrintCount())) <= 0) {

                        //先重置为未选中
                        orderSection.orderRes.setChecked(false);

                        // The cap is checked after the order has been cleared, so the order
                        // reached at the limit ends unchecked and the orders after it keep their
                        // previous flags. Example: with check false, 3 checked printed orders
                        // first and then 12 unprinted ones, 7 unprinted orders get selected and
                        // the eighth is cleared and triggers the warning.
                        if (count >= 10) {
                            MyToastUtils.showWarnToast("单次最多选10单");
                            break;
                        }


                        // When check is true, this pass clears every unprinted verified order, and
                        // count keeps only the checked printed ones.
                        if (!check) {
                            count++;//需要计算数量
                        }
                        //选中状态与check相反
                        orderSection.orderRes.setChecked(!check);
                        adapter.notifyDataSetChanged();
                    }

                }

                //刷新状态
                check = hasUnPrintCount();

                // check becomes true whenever any unprinted verified order ended up selected, so
                // the next press clears them.
                checkbox.setChecked(check);
            }
        }else {
            //全部
            //已实名的订单直接全选（上限）
            for (OrderSection orderSection : data) {


                if (orderSection.orderRes == null) {
                    continue;
                }


                //未实名不动
                if ("1".equals(orderSection.orderRes.getIsAuth())) {
                    //已实名的订单


                    if (count >= 10) {
                        MyToastUtils.showWarnToast("单次最多选10单");
                        break;
                    }
                    // Every verified order, printed or not, is set to the opposite of check until
                    // 10 have been counted; unverified orders are left untouched. Example: with
                    // check false and 14 verified orders, the first 10 are selected and the
                    // warning appears at the eleventh.
                    if (!check) {
                        count++;//需要计算数量
                    }
                    //选中状态与check相反
                    orderSection.orderRes.setChecked(!check);
                    adapter.notifyDataSetChanged();
                }

            }


            //刷新状态
            check = count > 0 ? true : false;
            // check is true only if at least one order was selected; clearing leaves count at 0
            // and the checkbox off.
            checkbox.setChecked(check);
        }

        switchButtonStyle();
    }

    /**
     * A count above 0 shows the batch print label with the count in brackets, a printing icon and
     * the orange style. A count of 0 restores the plain label, icon and outlined style.
     */
    private void switchButtonStyle() {
        if (count > 0) {//大于0切换选中状态，等于0切换为默认状态
            tvPrint.setText("批量打印 (" + count + ")");
            CommonUtils.setDrawableLeft(tvPrint, R.mipmap.printing_copy3x);
            tvPrint.setBackgroundResource(R.drawable.shape_radius3_solid_orange);
            tvPrint.setTextColor(CommonUtils.getColor(R.color.bg_color));
        } else {
            tvPrint.setText("批量打印");
            CommonUtils.setDrawableLeft(tvPrint, R.mipmap.printing3x);
            tvPrint.setBackgroundResource(R.drawable.shape_stroke1_gray_radius3_solid_white);
            tvPrint.setTextColor(CommonUtils.getColor(R.color.color_333333));
        }
    }

    /**
     * Fetches the page given by pageNum, with the current status and time filters, for the
     * logged-in user's code. On success the page is merged into list by groupByTime and the whole
     * list is set on the adapter. The refresh layout is then told whether more pages exist.
     */
    public void getOrderList() {
        showLoading("");
        User user = LoginUserManager.getInstance(getContext()).getUser();
        WeakHashMap<String, Object> maps = new WeakHashMap<>();
        maps.put("empCode", user.getCode());
        maps.put("status", status);
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);
        maps.put("timeType", timeType);
        maps.put("beginTime", beginTime);
        maps.put("endTime", endTime);

        HomeRemoteRequest.getOrderList(getRequestId(), maps, new BaseResultCallBack<HttpResult<NewOrderRes>>() {

            @Override
            public void onSuccess(HttpResult<NewOrderRes> response) {

                if (HttpResultHandler.handler(getContext(), response)) {
                    if (response.data != null) {
                        if (response.data.getList() != null) {
                            //按日期分组
                            groupByTime(response.data.getList());
                        }

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            // A page with no list, or with fewer rows than pageSize (20), is
                            // treated as the last page. Example: 20 rows allow another load more,
                            // while 13 rows stop it.
                            if (response.data.getList() == null || response.data.getList().size() < pageSize)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            else
                                refreshLayout.finishLoadMore();
                        }

                        adapter.setNewData(list);
                    } else {
                        // When the response has no data at all, page one empties the adapter while
                        // later pages keep what is already shown.
                        if (pageNum == 1)
                            //清空当前页面数据
                            adapter.setNewData(null);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // Only page-one responses update the tab title totals, so load-more pages
                    // never overwrite them.
                    if (pageNum == 1) {
                        changeNum(response.data);
                    }

                } else if (refreshLayout != null) {
                    // A response rejected by HttpResultHandler only stops the refresh and
                    // load-more indicators; list and adapter stay as they were.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                // Undoes the increment made by onLoadMore, so the next load more asks for the same
                // page again.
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
     * Writes the server's totalNum, parsed with Integer.parseInt, into the host activity's tab
     * titles: index 0 for the unfinished status and index 1 for finished. It then refreshes the
     * host's adapter. A null response shows 0. The host is cast to AllPrintActivity.
     */
    private void changeNum(NewOrderRes response) {
        if (getActivity() == null) return;
        int nume = 0;
        if (response != null) {
            nume = Integer.parseInt(response.getTotalNum());
        }
        if (TextUtils.equals(status, UNFINISHED)) {

            ((AllPrintActivity) getActivity()).titleList.set(0, "未完成" + "(" + nume + ")");
        } else if (TextUtils.equals(status, FINISHED)) {
            ((AllPrintActivity) getActivity()).titleList.set(1, "已完成" + "(" + nume + ")");
        }
        ((AllPrintActivity) getActivity()).mAdapter.notifyDataSetChanged();
    }


    /**
     * Groups the page by the text before the first space of orderDate and appends header and order
     * sections to list. The LinkedHashMap keeps the dates in the order they first appear in the
     * page.
     */
    private void groupByTime(List<OrderRes> orderReses) {
        Map<String, List<OrderRes>> tempMap = new LinkedHashMap<>();
        // On page one the old rows are dropped; later pages append to what is already there.
        if (pageNum == 1) {
            tempMap.clear();
            list.clear();
        }


        for (OrderRes orderRes : orderReses) {
            String[] datas = null;
            if (!TextUtils.isEmpty(orderRes.getOrderDate())) {
                datas = orderRes.getOrderDate().split(" ");
            }
            // An order with no date is skipped; the other orders of this page are still grouped.
            if (datas == null || TextUtils.isEmpty(datas[0])) continue;
            List<OrderRes> subList = tempMap.get(datas[0]);
            if (subList == null) {
                subList = new ArrayList<>();
                subList.add(orderRes);
                tempMap.put(datas[0], subList);
            } else {
                subList.add(orderRes);
            }
        }
        // The date of the last order already in the adapter, so that a date split across two pages
        // gets only one header.
        String[] lastListHead = null;
        if (adapter != null && adapter.getItem(adapter.getItemCount() - 1) != null
                && adapter.getItem(adapter.getItemCount() - 1).orderRes != null) {

            lastListHead = adapter.getItem(adapter.getItemCount() - 1).orderRes.getOrderDate().split(" ");
        }
        for (Map.Entry<String, List<OrderRes>> stringListEntry : tempMap.entrySet()) {
            OrderSection orderSection = null;
            String[] datas = stringListEntry.getKey().split(" ");
            // If a group's date equals that last date, its size is added to the existing header's
            // count instead of adding a new header. Example: page one ends with 5 orders under
            // date X and page two starts with 3 more under X, so the header reads 8 and the 3 rows
            // follow directly.
            if (lastListHead != null && !TextUtils.isEmpty(lastListHead[0])
                    && TextUtils.equals(datas[0], lastListHead[0])) {
                getLastOrderSection().count = String.valueOf(Integer.parseInt(getLastOrderSection().count) + stringListEntry.getValue().size());
            } else {


                orderSection = new OrderSection(true, datas[0], String.valueOf(stringListEntry.getValue().size()));
                list.add(orderSection);
            }
            // The order rows always follow, whether their header was new or merged.
            for (OrderRes orderRes : tempMap.get(datas[0])) {
                orderSection = new OrderSection(orderRes);
                list.add(orderSection);
            }
        }


        // The fixed top labels start with the first header's count and date.
        OrderSection firstSection = getfirstOrderSection();
        if (firstSection != null) {
            tvCount.setText(String.valueOf("共" + firstSection.count + "单"));
            tvTime.setText(String.valueOf(firstSection.header));
        }


        if (headerScrollListener != null) {
            recyclerView.removeOnScrollListener(headerScrollListener);
        }
        // On every scroll, the labels show the nearest header at or above the first visible
        // position.
        headerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                OrderSection section = getLastOrderSection(layoutManager.findFirstVisibleItemPosition());
                if (section != null) {
                    tvCount.setText(String.valueOf("共" + section.count + "单"));
                    tvTime.setText(String.valueOf(section.header));
                }

            }
        };
        recyclerView.addOnScrollListener(headerScrollListener);


    }

    //获取列表中最后一个section
    private OrderSection getLastOrderSection() {
        // Header sections are told apart from order rows by a non-empty count.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(list.get(i).count)) {
                return list.get(i);
            }
        }
        return null;
    }

    private OrderSection getfirstOrderSection() {
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).count)) {
                return list.get(i);
            }
        }
        return null;
    }

    //获取滑动位置以上最后一个section
    private OrderSection getLastOrderSection(int position) {

        // The start is clamped to the last index. NO_POSITION (-1) from the layout manager skips
        // the loop and returns null, so the labels stay unchanged.
        for (int i = Math.min(position, list.size() - 1); i >= 0; i--) {
            if (!TextUtils.isEmpty(list.get(i).count)) {
                return list.get(i);
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For both request codes, RESULT_OK resets to page one, clears the no-more-data flag and
        // the selection, then reloads. Any other result code leaves the list as it is.
        switch (requestCode) {
            case REALNAMEAUTH:
                //实名成功重新获取订单列表
                if (resultCode == Activity.RESULT_OK) {
                    pageNum =1;
                    refreshLayout.setNoMoreData(false);
                    resetData();
                    getOrderList();
                }
                break;
            case PRINT:
                //打印成功重新获取订单列表
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful print, the host activity's refresh flag is also set.
                    pageNum =1;
                    refreshLayout.setNoMoreData(false);
                    resetData();
                    getOrderList();
                    //更改计数
                    if (getActivity() != null) {
                        ((AllPrintActivity)getActivity()).refresh = true;
                    }
                }
                break;
        }
    }

    //获取订单的发件人客户详细地址
    private String getDetailSenderAddress(OrderRes orderRes) {

        // Joins the province, city, district, town and street address with no separator, each
        // passed through checkIsEmpty first.
        StringBuilder builder = new StringBuilder();
        builder.append(CommonUtils.checkIsEmpty(orderRes.getSenderProvince()))
                .append(CommonUtils.checkIsEmpty(orderRes.getSenderCity()))
                .append(CommonUtils.checkIsEmpty(orderRes.getSenderDistrict()))
                .append(CommonUtils.checkIsEmpty(orderRes.getSenderTown()))
                .append(CommonUtils.checkIsEmpty(orderRes.getSenderAddress()));

        return builder.toString();
    }


    private void initRefreshLayout() {

        // Load more advances pageNum before loading. Refresh goes back to page one, re-enables
        // load more and drops the selection.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                resetData();
                getOrderList();
            }
        });
    }

    private void handleArguments() {
        // status is always replaced, while the time type and the begin and end times keep their
        // current values when the argument is empty.
        status = getArguments().getString(FILTER_PARAM);
        String timeTypes = getArguments().getString(TIMETYPE);
        String beginTimes = getArguments().getString(BEGINTIME);
        String endTimes = getArguments().getString(ENDTIME);
        if (!TextUtils.isEmpty(timeTypes)) {
            timeType = timeTypes;
        }
        if (!TextUtils.isEmpty(beginTimes)) {
            beginTime = beginTimes;
        }
        if (!TextUtils.isEmpty(endTimes)) {
            endTime = endTimes;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout and unbound again in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback shape with one method for the all-orders case and one for the unprinted case, each
     * taking the order involved.
     */
    interface OnCheckListener {


        void onCheckAll(OrderRes order);

        void onCheckUnPrint(OrderRes order);
    }
}
