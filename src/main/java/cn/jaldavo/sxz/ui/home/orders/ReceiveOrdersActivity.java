/*
 * Shows the orders the user has taken as four tabbed lists (all, unfinished, finished, cancelled),
 * each an OrdersFragment held in a ViewPager. The activity owns the shared query state: the status
 * code for the current tab, the timeType filter mode and an optional start and end date. callResut
 * copies that state into the visible fragment and makes it reload from page one. A filter panel
 * with a date picker edits the dates; finishing it validates the range and reloads, while
 * resetting only marks a reload for when the panel is closed. Tab titles get counts from a remote
 * request, and a result from order creation or a bus event also triggers a reload.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.home.adpter.CommenFragmentPagerAdapter;
import cn.jaldavo.sxz.ui.home.entity.CountEntity;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 我接单的订单
 **/
@Route(path = "/order/list")
public class ReceiveOrdersActivity extends MineBusinessActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.ll_create_order)
    LinearLayout llCreateOrder;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_screening)
    ImageView ivScreening;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_all_print)
    LinearLayout llAllPrint;
    @BindView(R.id.tv_all_print)
    TextView tvAllPrint;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.filter)
    LinearLayout filter;
    /**
     * Four OrdersFragment instances, one per tab and in the same order as titleList; switchContent
     * fills it, and onPageSelected and callResut index it by page position.
     */
    private List<Fragment> fragments;
    public CommenFragmentPagerAdapter mAdapter;
    /**
     * Tab titles; initTitle adds four entries so that getOrderCount can later overwrite indexes 1
     * to 3 with counts.
     */
    public List<String> titleList = new ArrayList<>();

    //全部
    public static final String ALL = "";
    //未完成
    public static final String UNFINISHED = "0";
    //已完成
    public static final String FINISHED = "1";
    //已取消
    public static final String CANCEL = "2";

    /**
     * Status sent with the next reload; init recomputes it from the starting tab and each page
     * change updates it.
     */
    private String state = UNFINISHED;//初始化的跳转

    /**
     * Current tab index, read by the batch print button to choose where to go.
     */
    private int pos;
    public boolean first = true;
    /**
     * Filter mode handed to the fragments and to setIvScreen: 0 means no date filter, 2 a custom
     * date range set by btn_finish, and 1 shows the filter icon disabled.
     */
    public String timeType = "0";

    /**
     * Request code for the create-order screen; onActivityResult reloads when that screen returns
     * RESULT_OK.
     */
    private final static int REFRESH = 1;
    public final static String NOTJUMP = "notJump";//不要跳转到详情

    /**
     * Set by the reset button, so that closing the panel with the back icon reloads with the
     * cleared filter.
     */
    boolean refresh = false;
    /**
     * Tracks whether the filter panel is visible; only showOrhideFilter flips it, so it must stay
     * in step with the panel's real visibility.
     */
    private boolean show = false;
    private int choseTimePicker = -1;
    /**
     * Chosen start and end dates, null until picked or after a reset; fragments get them as
     * yyyy-MM-dd, or as an empty string when null.
     */
    private Date sDate, eDate;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Tab to open first; 1 is used when the extra is missing.
        pos = getIntent().getIntExtra("pos", 1);
        initTitle();
        fragments = new ArrayList<>();
        // The adapter is given titleList and fragments, and they are later changed in place, so
        // notifyDataSetChanged is called after each change.
        mAdapter = new CommenFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragments);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(pos);
        viewPager.setOffscreenPageLimit(3);
        // Builds the fragments after the adapter is attached, then tells the adapter through
        // notifyDataSetChanged.
        switchContent();
        // Called after initTitle has filled titleList, because the callback replaces entries 1 to
        // 3.
        getOrderCount();
        setPickerView();
        // Maps the starting tab to its status: 0 to ALL, 2 to FINISHED, 3 to CANCEL, and any other
        // value, including 1, to UNFINISHED.
        state = pos == 0 ? ALL : pos == 2 ? FINISHED : pos == 3 ? CANCEL : UNFINISHED;
        // Added after setCurrentItem(), so it does not fire for the starting page. state is set
        // from the starting tab above until the user changes tabs.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                OrdersFragment ordersFragment = (OrdersFragment) fragments.get(position);
                // A fragment whose own timeType is 1 keeps it; every other fragment takes the
                // activity's current mode, so the tabs share one filter.
                if (!FINISHED.equals(ordersFragment.timeType)) {
                    ordersFragment.timeType = timeType;
                }
                // Dates are copied again on each page change, but only as values: no reload is
                // started here.
                ordersFragment.beginTime = sDate != null ? DateUtils.getStringByFormat(sDate, "yyyy-MM-dd") : "";
                ordersFragment.endTime = eDate != null ? DateUtils.getStringByFormat(eDate, "yyyy-MM-dd") : "";
                // The filter icon follows the fragment's mode, so it turns disabled on a tab whose
                // mode is 1.
                setIvScreen(ordersFragment.timeType);
                // Updating pos makes the batch print button act for the tab now shown.
                pos = position;

                switch (position) {
                    case 0:
                        //全部
                        MobclickAgent.onEvent(getContext(), "c1_ho_006_001");
                        // Tabs 0 and 3 show the customer scan-to-order action, and tabs 1 and 2
                        // show batch printing.
                        setAllPrintButton(false);
                        state = ALL;
                        break;
                    case 1:
                        //未完成
                        MobclickAgent.onEvent(getContext(), "c1_ho_006_002");
                        setAllPrintButton(true);
                        state = UNFINISHED;
                        break;
                    case 2:
                        //已完成
                        MobclickAgent.onEvent(getContext(), "c1_ho_006_003");
                        setAllPrintButton(true);
                        state = FINISHED;
                        break;
                    case 3:
                        //已取消
                        MobclickAgent.onEvent(getContext(), "c1_ho_006_004");
                        setAllPrintButton(false);
                        state = CANCEL;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tip bar shows until it is closed. Closing it writes IS_ONCE_KEY as false.
        if (SPUtils.getInstance(DELETE_TIPS).getBoolean(IS_ONCE_KEY, true)) {
            llTips.setVisibility(View.VISIBLE);
        } else {
            llTips.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the bottom action's label and left icon between batch printing (true) and customer
     * scan ordering (false); bindView picks the destination from pos, not from this label.
     */
    private void setAllPrintButton(boolean isPrint) {
        if (isPrint) {
            tvAllPrint.setText("批量打印");
            CommonUtils.setDrawableLeft(tvAllPrint, R.mipmap.printing3x);
        } else {
            tvAllPrint.setText("客户扫码下单");
            CommonUtils.setDrawableLeft(tvAllPrint, R.mipmap.scan_gray3x);
        }
    }


    @OnClick({R.id.ll_create_order, R.id.iv_close, R.id.iv_rightIcon, R.id.iv_screening,
            R.id.iv_back, R.id.et_startTime, R.id.et_endTime, R.id.btn_reset, R.id.btn_finish, R.id.ll_all_print})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.ll_all_print:
                // Tab 1 opens batch printing with no pos extra and tab 2 adds pos 1; both pass the
                // current mode and dates, and any other tab opens the QR code page.
                if (pos == 1) {
                    ARouter.getInstance().build("/home/AllPrint")
                            .withString("timeType", timeType)
                            .withString("beginTime", DateUtils.getStringByFormat(sDate, "yyyy-MM-dd"))
                            .withString("endTime", DateUtils.getStringByFormat(eDate, "yyyy-MM-dd"))
                            .navigation();
                } else if (pos == 2) {
                    ARouter.getInstance().build("/home/AllPrint").withInt("pos", 1)
                            .withString("timeType", timeType)
                            .withString("beginTime", DateUtils.getStringByFormat(sDate, "yyyy-MM-dd"))
                            .withString("endTime", DateUtils.getStringByFormat(eDate, "yyyy-MM-dd"))
                            .navigation();
                } else {
                    ARouter.getInstance().build("/user/info/MineQCCode")
                            .navigation();
                }
                break;
            case R.id.ll_create_order:
                MobclickAgent.onEvent(getContext(), "c1_ho_006_008");
                // Started for a result with REFRESH, so a successful creation reloads the current
                // tab; NOTJUMP is passed as true.
                ARouter.getInstance().build("/business/order/CreateOrder")
                        .withBoolean(NOTJUMP, true)
                        .navigation(getContext(), REFRESH);
                break;
            case R.id.btn_reset:
                // Clears the filter without reloading; the reload happens when the panel is closed
                // with the back icon.
                sDate = null;
                eDate = null;
                etStartTime.setText("");
                etEndTime.setText("");
                timeType = "0";
                refresh = true;
                break;
            case R.id.btn_finish:
                // A single picked date is refused; both dates or neither are accepted.
                if (sDate == null && eDate != null) {
                    MyToastUtils.showWarnToast("请选择开始时间");
                    return;
                } else if (sDate != null && eDate == null) {
                    MyToastUtils.showWarnToast("请选择结束时间");
                    return;
                } else if (eDate != null && sDate != null) {
                    // Range check on the value DateUtils.getOffectDay gives for end and start: a
                    // negative result is refused, and so is any result whose magnitude is 3 or
                    // more.
                    long offectDay = DateUtils.getOffectDay(eDate.getTime(), sDate.getTime());
                    if (offectDay < 0) {
                        MyToastUtils.showWarnToast("结束时间要大于开始时间");
                        return;
                    }
                    if (Math.abs(DateUtils.getOffectDay(eDate.getTime(), sDate.getTime())) >= 3) {
                        MyToastUtils.showWarnToast("时间跨度3天");
                        return;
                    }
                    // A valid pair of dates switches the mode to custom range.
                    timeType = "2";
                }

                // With no dates the mode goes back to 0, even if it was 2 before.
                if (eDate == null && sDate == null) {
                    timeType = "0";
                }
                setIvScreen(timeType);
                // Reloads the current tab, then toggles the panel, which closes it when finish was
                // tapped from the open panel.
                callResut();
                showOrhideFilter();
                break;
            case R.id.iv_rightIcon:
                ARouter.getInstance().build("/home/SearchOrders")
                        .navigation();
                break;
            case R.id.iv_screening:
                showOrhideFilter();
                break;
            // The back icon is visible only while the panel is open, so this toggle closes the
            // panel; a pending reset is applied here and the flag cleared.
            case R.id.iv_back:
                showOrhideFilter();
                if (refresh) {
                    callResut();
                    setIvScreen(timeType);
                    refresh = false;
                }
                break;
            case R.id.et_startTime:
                // The picker callback chooses sDate or eDate from the view passed to show(), not
                // from choseTimePicker.
                choseTimePicker = 2;
                pvTime.show(etStartTime);
                break;
            case R.id.et_endTime:
                choseTimePicker = 1;
                pvTime.show(etEndTime);
                break;
            case R.id.iv_close:
                // Stores the dismissal, so init hides the tip bar on later visits.
                SPUtils.getInstance(DELETE_TIPS).put(IS_ONCE_KEY, false);
                llTips.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Sets the filter icon for a mode; values other than 0, 1 or 2 leave the icon as it was.
     */
    public void setIvScreen(String timeType) {
        if ("0".equals(timeType)) {
            ivScreening.setImageResource(R.mipmap.filter_gray3x);
            ivScreening.setClickable(true);
        } else if ("1".equals(timeType)) {
            ivScreening.setImageResource(R.mipmap.filter_no_click3x);
            ivScreening.setClickable(false);
        } else if ("2".equals(timeType)) {
            ivScreening.setImageResource(R.mipmap.filter_orange3x);
            ivScreening.setClickable(true);
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and leaves the activity only when the panel is
        // hidden.
        if (show) {
            showOrhideFilter();
            return;
        }
        super.onBackPressed();
    }

    private void showOrhideFilter() {
        show = !show;
        if (show) {
            filter.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            filter.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the time 31 days before now, in milliseconds, used as the other possible earliest
     * pickable date.
     */
    private long setStartDate() {
        Date nowDate = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(nowDate);
        calendar.add(Calendar.DATE, -31); //日期向前推31天
        return calendar.getTime().getTime();
    }

    TimePickerView pvTime;

    @SuppressLint("SetTextI18n")
    private void setPickerView() {

        //月份年份日期选择器
        Calendar now_last_time = Calendar.getInstance();
        // The earliest pickable date is two years ago, but if that is before
        // StoSpUtils.getAppPlayTime() the range starts 31 days ago instead.
        now_last_time.add(Calendar.YEAR, -2);
        if (now_last_time.getTime().getTime() < StoSpUtils.getAppPlayTime()) {
            now_last_time.setTimeInMillis(setStartDate());
        }
        // The latest pickable date is the moment the picker is built.
        Calendar now_time = Calendar.getInstance();
        // 时间选择器
        pvTime = new TimePickerBuilder(getContext(), (date, v) -> {
            if (v.getId() == R.id.et_startTime) {
                sDate = date;
                etStartTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));

            } else if (v.getId() == R.id.et_endTime) {
                eDate = date;
                etEndTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(now_last_time, now_time)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    private static final String DELETE_TIPS = "delete_tips";
    private static final String IS_ONCE_KEY = "is_once_key";

    /**
     * Row holder with a title and a divider; ButterKnife fills it through
     * ReceiveOrdersActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Requests the unfinished, completed and cancelled counts for the logged-in user's code and
     * writes them into tab titles 1 to 3; tab 0 keeps its plain label.
     */
    private void getOrderCount() {
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        HomeRemoteRequest.getOrderCount(getRequestId(), params, new BaseResultCallBack<HttpResult<CountEntity>>() {
            @Override
            public void onSuccess(HttpResult<CountEntity> response) {
                // Titles change only when HttpResultHandler accepts the response and data is
                // present; otherwise the zero counts from initTitle remain.
                if (HttpResultHandler.handler(getContext(), response)) {
                    if (response.data != null) {

                        titleList.set(1, ("未完成(" + CommonUtils.checkIsNull(response.data.getUnfinishedCount()) + ")"));
                        titleList.set(2, ("已完成(" + CommonUtils.checkIsNull(response.data.getCompletedCount()) + ")"));
                        titleList.set(3, ("已取消(" + CommonUtils.checkIsNull(response.data.getCanceledCount()) + ")"));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                MobclickAgent.reportError(getContext(), "face-sxz/order/getOrderCount" + msg);

            }
        });
    }

    private void initTitle() {
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.mipmap.search_gray3x);
        titleList.add("全部订单");
        titleList.add("未完成(0)");
        titleList.add("已完成(0)");
        titleList.add("已取消(0)");
    }

    private void setTabWidth() {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.setIndicator(tabLayout, 5);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading indicator is shown on the first resume only, and onDestroy hides it.
        if (first) {
            showLoadingProgress("");
            first = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingProgress();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders;
    }

    @Override
    public void setListener() {
    }


    /**
     * Reloads the visible tab with the activity's filter: it resets paging to page 1, copies
     * status, mode and dates, and clears the no-more-data mark. It scrolls to the top when those
     * views exist, then fetches.
     */
    private void callResut() {
        OrdersFragment ordersFragment = (OrdersFragment) fragments.get(viewPager.getCurrentItem());
        ordersFragment.pageNum = 1;
        // state follows the selected tab, so the status matches the fragment being reloaded.
        ordersFragment.status = state;
        ordersFragment.timeType = timeType;
        ordersFragment.beginTime = sDate != null ? DateUtils.getStringByFormat(sDate, "yyyy-MM-dd") : "";
        ordersFragment.endTime = eDate != null ? DateUtils.getStringByFormat(eDate, "yyyy-MM-dd") : "";
        if (ordersFragment.refreshLayout != null) {
            ordersFragment.refreshLayout.setNoMoreData(false);
        }
        if (ordersFragment.recyclerView != null) {
            ordersFragment.recyclerView.smoothScrollToPosition(0);
        }
        ordersFragment.getOrderList();
    }

    /**
     * Creates the four fragments in tab order; the third gets FINISHED as its second argument only
     * when the activity starts on tab 2.
     */
    private void switchContent() {
        fragments.clear();
        fragments.add(OrdersFragment.newInstance(ALL, ""));
        fragments.add(OrdersFragment.newInstance(UNFINISHED, ""));
        fragments.add(OrdersFragment.newInstance(FINISHED, pos == 2 ? FINISHED : ""));
        fragments.add(OrdersFragment.newInstance(CANCEL, ""));
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean useEventBus() {
        // Turns on delivery of bus events to receiveEvent.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REFRESH:
                if (resultCode == RESULT_OK) {
                    callResut();
                }
                break;
            default:

        }
    }

    @Override
    protected void receiveEvent(Event event) {
        // Null events are ignored, and the refresh code reloads the current tab.
        if (event == null) return;
        switch (event.getCode()) {
            case TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT:
                callResut();
                break;
        }
    }

}
