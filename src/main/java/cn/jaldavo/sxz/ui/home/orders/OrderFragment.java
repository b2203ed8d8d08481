/*
 * Shows one tab of OrdersActivity: a paged list of orders filtered by the status and print status
 * taken from the fragment arguments, plus date, payment, real-name, sort and product filters from
 * OrderFilterView. setUserVisibleHint re-reads the arguments, and refresh resets paging before
 * calling getOrderList. getOrderList sends every filter field to OrderHelper.getOrderList and
 * fills OrderAdapter, and pull-to-refresh and load-more go through the same two methods. The
 * bottom bar puts the adapter into print or real-name selection mode. Confirming collects the
 * checked rows and routes them through ARouter to the batch print or sender real-name screen, and
 * out-of-area rows are first shown in a dialog. pageNum, the filter fields and the adapter's mode
 * are shared state, and the check callbacks and refresh read that mode to pick which select-all
 * box to update.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.dialog.PrintAlartDialog;
import cn.jaldavo.sxz.ui.home.adpter.OrderAdapter;
import cn.jaldavo.sxz.ui.home.entity.OutOfAreaBean;
import cn.jaldavo.sxz.ui.home.entity.res.NewOrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.view.orderfilter.OnSearchListener;
import cn.jaldavo.sxz.ui.home.view.orderfilter.OrderFilterView;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class OrderFragment extends MineBusinessFragment implements OnSearchListener {
    /**
     * Argument keys written by newInstance and read back by handleArguments; FILTER_PARAM carries
     * one of the status codes below, and PRINT_STATUS is compared with "0" and "1" in
     * getOrderType.
     */
    public static final String FILTER_PARAM = "filter_param";
    public static final String PRINT_STATUS = "printStatus";
    /**
     * Sent as a true boolean extra when the create-order route is opened.
     */
    public static final String NOTJUMP      = "notJump";
    /**
     * Status codes sent with the list request; UNFINISHED also selects pickup-time sorting and a
     * start date from OrderHelper.setDate(-2), while other codes sort by completion time and start
     * today.
     */
    public static final String UNFINISHED   = "0";
    public static final String FINISHED     = "1";
    public static final String CANCEL       = "2";
    public static final String ALL          = "";

    @BindView(R.id.unRealName)
    AppCompatCheckBox unRealName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_create_order)
    TextView tvCreateOrder;
    @BindView(R.id.ll_create_order)
    LinearLayout llCreateOrder;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    Unbinder unbinder;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_all_print)
    LinearLayout llAllPrint;
    @BindView(R.id.tv_all_print)
    TextView tvAllPrint;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.ll_cancel_confirm)
    LinearLayout llCancelConfirm;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_rm)
    TextView tvRm;
    @BindView(R.id.ll_rm)
    LinearLayout llRm;
    @BindView(R.id.ll_create_print)
    LinearLayout llCreatePrint;

    @BindView(R.id.filterView)
    OrderFilterView filterView;
    /**
     * Created in initRecyclerView during init; the print, real-name and confirm click branches
     * call it without a null check, so they rely on init having run.
     */
    public OrderAdapter adapter;
    /**
     * Overwritten from the arguments each time handleArguments runs; init reads it for the sort
     * label and order type, so it sees whatever value is current at that point.
     */
    public String status = UNFINISHED;
    /**
     * One-based page index: load-more increments it before the request, refresh resets it to 1,
     * and a failed or rejected page steps it back.
     */
    public int pageNum = 1;
    /**
     * Not sent with the request; used only to decide whether another page may exist.
     */
    private int pageSize = 20;
    private boolean first = true;
    /**
     * Starts empty so handleArguments can pick a default, while endTime starts as today in
     * yyyy-MM-dd form.
     */
    public String beginTime = "";
    public String endTime = DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd");
    private String printStatus = UNFINISHED;
    /**
     * Filter codes where an empty string means no filter; onReqServer replaces them with codes
     * translated from filter labels.
     */
    private String payType = "";
    private String payTypeDaiShou = "";
    private String realNameStatus = "";

    private String payStatus = "";
    private String sortField = "";
    private String productType = "";
    /**
     * Read from SPUtils in init and passed to OrderHelper.isOutOfArea together with each checked
     * row's area status code.
     */
    private String delivery_alarm_open;

    /**
     * handleArguments calls getArguments() without a null check, so instances are expected to come
     * from this factory with both values set.
     */
    public static OrderFragment newInstance(String filterParam, String printStatus) {
        OrderFragment f = new OrderFragment();
        Bundle b = new Bundle();
        b.putString(FILTER_PARAM, filterParam);
        b.putString(PRINT_STATUS, printStatus);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orders;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRefreshLayout();
        delivery_alarm_open = SPUtils.getInstance().getString("pestilence_is_can_check", "");
        initRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        filterView.setOnSearchListener(this);
        filterView.setSortField(
            Objects.equals(status, UNFINISHED) ? "取件时间最近" : "完成时间最近", !Objects.equals(status,
                                                                                          UNFINISHED));
        filterView.setOrderType(getOrderType());
        filterView.switchType(status);
    }

    /**
     * UNFINISHED maps to 0. FINISHED maps to 1 when printStatus is "0" and to 2 when it is "1", so
     * status "1" with printStatus "1" gives 2. Any other combination, CANCEL included, gives -1.
     */
    private int getOrderType() {
        if (Objects.equals(status, UNFINISHED)) {
            return 0;
        } else if (Objects.equals(status, FINISHED)) {
            if (TextUtils.equals(printStatus, "0")) {
                return 1;
            } else if (TextUtils.equals(printStatus, "1")) {
                return 2;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * One handler for all bottom-bar controls, dispatched on the clicked view id.
     */
    @OnClick({R.id.checkbox, R.id.ll_all_print, R.id.ll_cancel, R.id.ll_confirm, R.id.ll_create_order, R.id.ll_real_name, R.id.ll_rm, R.id.unRealName})
    public void bindView(View v) {
        switch (v.getId()) {
            case R.id.checkbox:
                //全选
                if (adapter != null) {
                    // Passes the box's new checked state, so unchecking clears every row.
                    adapter.handlerCheck(checkbox.isChecked());
                }
                break;
            // Enters print selection: only the print select-all box and the confirm button stay
            // visible. The adapter mode is set before setShowCheckBox so the rebind draws the rows
            // in print mode.
            case R.id.ll_all_print:
                llCreatePrint.setVisibility(View.GONE);
                unRealName.setVisibility(View.GONE);
                checkbox.setVisibility(View.VISIBLE);
                llRm.setVisibility(View.GONE);
                llConfirm.setVisibility(View.VISIBLE);
                adapter.setType(OrderAdapter.PRINT);
                setShowCheckBox(true);
                break;
            // Leaves selection mode, clears the adapter's checks, resets both select-all labels to
            // zero selected and brings back the create/print bar.
            case R.id.ll_cancel:
                setShowCheckBox(false);
                if (adapter != null) {
                    adapter.cancleAll();
                }
                checkbox.setChecked(false);
                unRealName.setChecked(false);
                checkbox.setText("全选去打印(已选0)");
                unRealName.setText("全选去实名(已选0)");
                llCreatePrint.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_confirm:
                ArrayList<OrderRes> printsData = new ArrayList<>();
                ArrayList<OrderRes> jumpOutOfsData = new ArrayList<>();
                ArrayList<OutOfAreaBean> outOfsData = new ArrayList<>();
                // One-based position among the checked rows in list order. If the first and third
                // checked rows are out of area, their beans get indexes 1 and 3.
                int pos = 0;
                for (OrderRes item : adapter.getData()) {
                    if (item != null && item.isChecked()) {
                        pos++;
                        if (OrderHelper.isOutOfArea(delivery_alarm_open,
                                                    item.getDispAreaWorkStatusCode())) {
                            OutOfAreaBean outOfAreaBean = new OutOfAreaBean();
                            outOfAreaBean.setBillCode(item.getOrderId());
                            outOfAreaBean.setDispAreaWorkStatusDescription(item.getDispAreaWorkStatusDescription());
                            outOfAreaBean.setIndex(pos);
                            outOfsData.add(outOfAreaBean);
                        } else {
                            jumpOutOfsData.add(item);
                        }
                        // Every checked row goes into printsData whatever its area; jumpOutOfsData
                        // keeps only the rows that are not out of area.
                        printsData.add(item);
                    }
                }
                // An empty selection or more than 20 rows stops here, before any analytics event
                // or navigation.
                if (printsData.isEmpty()) {
                    MyToastUtils.showWarnToast("请选择要打印的订单");
                    return;
                }
                if (printsData.size() > 20) {
                    MyToastUtils.showWarnToast("单次最多打印20单");
                    return;
                }
                // The analytics event differs for the UNFINISHED tab ("0") and all other tabs.
                if ("0".equals(status)) {
                    MobclickAgent.onEvent(getContext(), "c2_ho_pldy_001");
                } else {
                    MobclickAgent.onEvent(getContext(), "c2_ho_pldy_002");
                }
                // When any selected row is out of area, the dialog decides which list is printed;
                // otherwise the whole selection goes straight to batch print.
                if (outOfsData.size() > 0) {
                    deliveryAlert(outOfsData, jumpOutOfsData, printsData);
                } else {
                    ARouter.getInstance()
                            .build("/home/BatchPrint")
                            .withParcelableArrayList("orderRes", printsData)
                            .navigation();
                }
                break;
            case R.id.ll_create_order:
                MobclickAgent.onEvent(getContext(), "c1_ho_006_008");
                ARouter.getInstance()
                        .build("/business/order/CreateOrder")
                        .withBoolean(NOTJUMP, true)
                        .navigation();
                break;
            // Real-name selection mirrors print mode: the real-name select-all box and the
            // real-name button replace the print ones.
            case R.id.ll_real_name:
                llCreatePrint.setVisibility(View.GONE);
                unRealName.setVisibility(View.VISIBLE);
                checkbox.setVisibility(View.GONE);
                llRm.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.GONE);
                adapter.setType(OrderAdapter.REALNAME);
                setShowCheckBox(true);
                break;
            case R.id.ll_rm:
                MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_plsm ");
                ArrayList<OrderRes> realNameList = new ArrayList<>();
                // Rows whose isAuth is "1" are skipped even when checked, so a selection made only
                // of such rows ends in the warning toast.
                for (OrderRes item : adapter.getData()) {
                    if (item != null &&
                        item.isChecked() &&
                        !TextUtils.equals("1", item.getIsAuth())) {
                        realNameList.add(item);
                    }
                }
                if (!realNameList.isEmpty()) {
                    ARouter.getInstance().build("/sto/real_name/sender").withParcelableArrayList("orders",
                                                                                                 realNameList).navigation();
                } else {
                    MyToastUtils.showWarnToast("请选择要实名的订单");
                }
                break;
            case R.id.unRealName:
                //全选
                if (adapter != null) {
                    // Passes the new state of the real-name select-all box to the adapter.
                    adapter.checkAllUnRealName(unRealName.isChecked());
                }
            default:
        }
    }

    /**
     * Confirm prints only the in-area rows, or shows a toast when none are left. Cancel prints the
     * full selection. With 5 rows checked and 2 out of area, confirm sends 3 rows and cancel sends
     * 5.
     */
    private void deliveryAlert(ArrayList<OutOfAreaBean> outOfsData,
                               ArrayList<OrderRes> jumpOutOfsData,
                               ArrayList<OrderRes> printsData) {
        PrintAlartDialog printAlartDialog = new PrintAlartDialog(getContext(), outOfsData);
        printAlartDialog.show();
        printAlartDialog.setOnResultListener(new PrintAlartDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                if (jumpOutOfsData != null && jumpOutOfsData.size() > 0) {
                    ARouter.getInstance()
                            .build("/home/BatchPrint")
                            .withParcelableArrayList("orderRes", jumpOutOfsData)
                            .navigation();
                } else {
                    MyToastUtils.showInfoToast("请选择要打印的订单");
                }
            }

            @Override
            public void onCancel() {
                ARouter.getInstance()
                        .build("/home/BatchPrint")
                        .withParcelableArrayList("orderRes", printsData)
                        .navigation();
            }
        });
    }

    /**
     * notifyDataSetChanged makes the visible rows rebind so their checkboxes appear or disappear;
     * the select-all bar is shown only while selecting.
     */
    private void setShowCheckBox(boolean showCheckBox) {
        adapter.setShowCheckBox(showCheckBox);
        adapter.notifyDataSetChanged();
        llAll.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the count into the title of whichever ViewPager page is current (0 待处理, 1 待打印, 2 已揽件)
     * and then redraws the tabs. A null response counts as 0, and totalNum must parse as a decimal
     * integer.
     */
    private void changeNum(NewOrderRes data) {
        if (getActivity() != null) {
            int num = 0;
            if (data != null) {
                num = Integer.parseInt(data.getTotalNum());
            }
            if (((OrdersActivity) getActivity()).viewPager.getCurrentItem() == 0) {
                ((OrdersActivity) getActivity()).titleList.set(0, "待处理" + "(" + num + ")");
            } else if (((OrdersActivity) getActivity()).viewPager.getCurrentItem() == 1) {
                ((OrdersActivity) getActivity()).titleList.set(1, "待打印" + "(" + num + ")");
            } else if (((OrdersActivity) getActivity()).viewPager.getCurrentItem() == 2) {
                ((OrdersActivity) getActivity()).titleList.set(2, "已揽件" + "(" + num + ")");
            }
            ((OrdersActivity) getActivity()).mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4.0F)));
        adapter = new OrderAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // onCheck gets the number of selected rows and updates the label for the current mode,
        // unchecking select-all at zero. isSelectAll makes the matching box follow the adapter's
        // all-checked state.
        adapter.setOnCheckedListener(new OrderAdapter.OnCheckedListener() {
            @Override
            public void onCheck(int index) {
                if (adapter.getType() == OrderAdapter.PRINT) {
                    checkbox.setText("全选去打印(已选" + index + ")");
                    if (index == 0) {
                        checkbox.setChecked(false);
                    }
                } else if (adapter.getType() == OrderAdapter.REALNAME) {
                    unRealName.setText("全选去实名(已选" + index + ")");
                    if (index == 0) {
                        unRealName.setChecked(false);
                    }
                }
            }

            @Override
            public void isSelectAll(boolean isCheck) {
                if (adapter.getType() == OrderAdapter.PRINT) {
                    checkbox.setChecked(isCheck);
                } else if (adapter.getType() == OrderAdapter.REALNAME) {
                    unRealName.setChecked(isCheck);
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Load-more bumps pageNum before fetching, and pull-to-refresh goes through refresh so
        // paging and selection state are reset.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Restarts from page 1: it re-enables load-more, clears the adapter's count and lastOrderRes,
     * resets the select-all box for the current mode, scrolls to the top and fetches. The null
     * guards let it run before the views are bound.
     */
    public void refresh() {
        pageNum = 1;
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        if (adapter != null) {
            adapter.count = 0;
            adapter.lastOrderRes = null;
            if (adapter.getType() == OrderAdapter.PRINT) {
                if (checkbox != null) {
                    checkbox.setText("全选去打印" + "(已选0)");
                    checkbox.setChecked(false);
                }
            } else if (adapter.getType() == OrderAdapter.REALNAME) {
                if (unRealName != null) {
                    unRealName.setText("全选去实名" + "(已选0)");
                    unRealName.setChecked(false);
                }
            }
        }
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
        getOrderList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        handleArguments();
        if (isVisibleToUser) {
            pageNum = 1;
            refresh();
        }
    }

    /**
     * status and printStatus are always taken from the arguments. sortField and beginTime are set
     * only while empty, so values chosen in the filter view survive later calls. For status "0"
     * this gives "取件时间" and the date from setDate(-2); otherwise it gives "完成时间" and today.
     */
    private void handleArguments() {
        this.status = getArguments().getString(FILTER_PARAM);
        if (TextUtils.isEmpty(sortField)) {
            sortField = !Objects.equals(status, UNFINISHED) ? "完成时间" : "取件时间";
        }
        this.printStatus = getArguments().getString(PRINT_STATUS);
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = Objects.equals(status, UNFINISHED) ? DateUtils.getStringByFormat(OrderHelper.setDate(-2),
                                                                                         "yyyy-MM-dd") : DateUtils.getStringByFormat(
                new Date(), "yyyy-MM-dd");
        }
    }

    public void getOrderList() {
        showLoading("");
        // Shows a loading indicator, then sends the current page and every filter field in a
        // single request.
        OrderHelper.getOrderList(getRequestId(),
                                 status,
                                 pageNum,
                                 beginTime,
                                 endTime,
                                 printStatus,
                                 payType,
                                 realNameStatus,
                                 payStatus,
                                 sortField,
                                 productType,
            new BaseResultCallBack<HttpResult<NewOrderRes>>() {
                @Override
                public void onSuccess(HttpResult<NewOrderRes> result) {
                    hideLoading();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    // The adapter changes only when HttpResultHandler accepts the result.
                    if (HttpResultHandler.handler(getContext(), result)) {
                        if (adapter != null) {
                            // Page 1 replaces the list contents, and later pages append to it.
                            if (pageNum == 1) {
                                adapter.getData().clear();
                            }
                            if (result.data != null && result.data.getList() != null) {
                                adapter.addData(result.data.getList());
                            }
                            // More pages are assumed only while every loaded page was full. With
                            // pageNum 2, 40 rows keep load-more on, while 35 rows end it. An empty
                            // first page gives 0 % 20 == 0 but 20 ≠ 0, so load-more also ends.
                            if (adapter.getData().size() % pageSize == 0 &&
                                pageSize * pageNum == adapter.getData().size()) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Shows the empty view in place of the list when no rows remain.
                            if (adapter.getData().isEmpty()) {
                                empty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Tab counts are refreshed only for a first-page response.
                        if (pageNum == 1) {
                            changeNum(result.data);
                        }
                    } else {
                        // Steps back so the next load-more asks for the same page again.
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
    public void onReqServer(String beginTime, String endTime, String payType, String payStatus, String realNameStatus, String sortField, String products) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.payType = turnPayType(payType);
        this.realNameStatus = turnRealName(realNameStatus);
        this.payStatus = turnPayStatus(payStatus);
        if (!TextUtils.isEmpty(sortField)) {
            this.sortField = sortField;
        }
        this.productType = turnParams(products);
        refresh();
        MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_dcl_001");
    }

    /**
     * "未支付" becomes "0" and "已支付" becomes "1"; anything else, including "全部", becomes "".
     */
    private String turnPayStatus(String parmas) {
        return Objects.equals("未支付", turnParams(parmas)) ? "0" : Objects.equals(
            "已支付",
            turnParams(parmas)) ? "1" : "";
    }

    /**
     * "已实名" becomes "1" and "未实名" becomes "0"; anything else becomes "".
     */
    private String turnRealName(String parmas) {
        return Objects.equals("已实名", turnParams(parmas)) ? "1" : Objects.equals(
            "未实名",
            turnParams(parmas)) ? "0" : "";
    }

    /**
     * "现付" → "1", "月结" → "2", "到付" → "3", "代收" → "4"; any other label becomes "".
     */
    private String turnPayType(String parmas) {
        return Objects.equals("现付", turnParams(parmas)) ? "1" : Objects.equals(
            "月结",
            turnParams(parmas)) ? "2" : Objects.equals("到付", turnParams(parmas)) ? "3" : Objects.equals(
            "代收",
            turnParams(parmas)) ? "4" : "";
    }

    /**
     * Null, empty and "全部" all become "", which the request treats as no filter; any other label
     * is returned unchanged.
     */
    private String turnParams(String parmas) {
        if (TextUtils.isEmpty(parmas)) {
            return "";
        } else if (TextUtils.equals("全部", parmas)) {
            return "";
        }
        return parmas;
    }
}
