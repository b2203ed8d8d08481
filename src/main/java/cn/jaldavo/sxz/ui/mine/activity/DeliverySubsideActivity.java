/*
 * Shows a postman's delivery subsidy report as one row per day for a chosen date range, with the
 * total count and fee above the list. init sets the default range, builds the date picker and the
 * adapter, and the adapter setup calls autoRefresh, whose refresh listener runs queryData with the
 * current sDate and eDate. A slide-down filter panel lets the user pick start and end dates.
 * Confirming a span over 30 days only warns; otherwise it refreshes and closes the panel. Tapping
 * a day row opens the detail screen with that day's date, count, fee and the logged-in user's
 * code.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.DeliverySubsideYInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 配送补贴
 */
@Route(path = "/user/report/DeliverySubside")
public class DeliverySubsideActivity extends MineBusinessActivity {

    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_totalCost)
    TextView tvTotalCost;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.filterView)
    RelativeLayout filterLayout;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_filterTime)
    TextView tvFilterTime;

    /**
     * Loaded once in initAnimal: the expand animation makes the filter panel visible when it
     * starts, and the collapse animation sets it to GONE when it ends.
     */
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;
    /**
     * Whether the filter panel is open; onViewClicked reads it to choose between collapsing and
     * expanding, and sets the label colour and arrow icon to match.
     */
    private boolean mIsExpand = false;
    private List<DeliverySubsideYInfo.ListBean> mData;
    private BaseQuickAdapter<DeliverySubsideYInfo.ListBean, BaseViewHolder> mAdapter;
    private User mUser;
    TimePickerView pvTime;
    /**
     * Current filter range, set by resetFilterDate and the picker callback. queryData formats them
     * as yyyyMMdd and the date-field clicks load them into the picker, so both must be non-null
     * before either runs.
     */
    private Date sDate, eDate;
    /**
     * Which field the picker is editing: 1 for start, 0 for end, -1 before any pick. The scroll
     * listener in setPickerView reads it to choose which stored date to compare against.
     */
    private int choseTimePicker = -1;
    WeakHashMap<String, String> params;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_subside;
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.confirmAction, R.id.resetAction, R.id.tv_startTime, R.id.filter_shade, R.id.tv_endTime, R.id.filterAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmAction:
                // When both dates are set and more than 30 days apart, warn and break, so the
                // panel stays open and no refresh starts.
                if (sDate != null && eDate != null && Math.abs(DateUtils.getOffectDay(eDate.getTime(), sDate.getTime())) > 30) {
                    MyToastUtils.showWarnToast("筛选最长间隔为30天");
                    break;
                }
                //友盟统计
                MobclickAgent.onEvent(this, "c2_pe_pfzb_002");
            // confirmAction has no break above, so a valid confirm falls through to here: it
            // applies the filter and then closes the panel. A plain filterAction tap only toggles
            // the panel.
            case R.id.filterAction:
                if (view.getId() == R.id.confirmAction) {
                    // The fast-click guard stops a double tap from starting a second refresh, but
                    // the panel toggle below still runs.
                    if (!ViewClickUtils.isFastClick()) {
                        tvFilterTime.setTextColor(getResources().getColor(R.color.color_0077FF));
                        tvFilterTime.setText(DateUtils.getStringByFormat(sDate, "yyyy.MM.dd") + "-" + DateUtils.getStringByFormat(eDate, "yyyy.MM.dd"));
                        // autoRefresh fires the listener set in initViewAdapter, which calls
                        // queryData with the newly picked range.
                        refreshLayout.autoRefresh();
                    }
                }
                // Flips the panel state: an open panel collapses with a grey label and down arrow,
                // and a closed one expands with a blue label and up arrow. After a confirm the
                // panel is open, so it collapses here.
                if (mIsExpand) {
                    tvFilter.setTextColor(Color.parseColor("#999999"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                    mIsExpand = false;
                    collapse();
                } else {
                    tvFilter.setTextColor(Color.parseColor("#0077FF"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_up_blue);
                    mIsExpand = true;
                    expand();
                }
                break;
            // Tapping the shade only ever closes the panel, never opens it.
            case R.id.filter_shade:
                if (!ViewClickUtils.isFastClick()) {
                    tvFilter.setTextColor(Color.parseColor("#999999"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                    mIsExpand = false;
                    collapse();
                }
                break;
            case R.id.resetAction:
                // Restores the default range and the grey summary label, but neither refreshes the
                // list nor closes the panel.
                resetFilterDate();
                break;
            //结束时间
            case R.id.tv_endTime:
                // Preloads the picker with the current end date and marks the end field as the one
                // being edited. tvEndTime is passed to show so that the select callback can tell
                // which field to write from the view's id.
                Calendar eca = Calendar.getInstance();
                eca.setTime(eDate);
                pvTime.setDate(eca);
                choseTimePicker = 0;
                pvTime.show(tvEndTime);
                break;
            //开始时间
            case R.id.tv_startTime:
                // Same as the end-date case, but for the start field, with choseTimePicker set to
                // 1.
                Calendar sca = Calendar.getInstance();
                sca.setTime(sDate);
                pvTime.setDate(sca);
                choseTimePicker = 1;
                pvTime.show(tvStartTime);
                break;
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters here. resetFilterDate sets sDate and eDate, and setPickerView builds
        // pvTime, before initViewAdapter calls autoRefresh, whose query reads those dates and
        // mUser.
        super.init(savedInstanceState);
        mUser = LoginUserManager.getInstance().getUser();
        initAnimal();
        resetFilterDate();
        setPickerView();
        initViewAdapter();
    }

    /**
     * 重置筛选时间
     */
    @SuppressLint("SetTextI18n")
    private void resetFilterDate() {
        // Default range: the end is three days before now and the start is the 1st of the end
        // date's month. With the end on the 17th, the range runs from the 1st to the 17th. When
        // today is the 1st to the 3rd, the end falls in the previous month and the start is that
        // month's 1st.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, -3);
        eDate = endDate.getTime();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(endDate.getTime());
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        sDate = startDate.getTime();

        tvStartTime.setText(DateUtils.getStringByFormat(sDate, "yyyy-MM-dd"));
        tvEndTime.setText(DateUtils.getStringByFormat(eDate, "yyyy-MM-dd"));

        // The summary label is grey for the default range; confirmAction turns it blue once a
        // range is applied.
        tvFilterTime.setTextColor(getResources().getColor(R.color.color_666666));
        tvFilterTime.setText(DateUtils.getStringByFormat(sDate, "yyyy.MM.dd") + "-" + DateUtils.getStringByFormat(eDate, "yyyy.MM.dd"));
    }

    /**
     * 初始化时间选择器
     */
    @SuppressLint("SetTextI18n")
    private void setPickerView() {
        // The picker allows dates from five months before the end bound up to three days before
        // now, so its upper bound equals the default end date from resetFilterDate.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, -3);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(endDate.getTime());
        startDate.add(Calendar.MONTH, -5);
        // The select callback receives the view that was passed to pvTime.show and writes the
        // picked date to the matching text field and stored date. No 30-day check happens here;
        // that is done on confirm and while scrolling.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            switch (v.getId()) {
                case R.id.tv_endTime:
                    tvEndTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    eDate = date;
                    break;
                case R.id.tv_startTime:
                    tvStartTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    sDate = date;
                    break;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, endDate) //设置最小最大时间
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .setTimeSelectChangeListener(date -> {
                    // While the wheels move, the candidate is compared with the other stored date.
                    // Editing the start (1) compares with eDate; any other value compares with
                    // sDate. Going over 30 days only shows a warning.
                    if (choseTimePicker == 1) {
                        if (eDate != null && Math.abs(DateUtils.getOffectDay(eDate.getTime(), date.getTime())) > 30) {
                            MyToastUtils.showWarnToast("最长间隔为30天");
                        }
                    } else {
                        if (sDate != null && Math.abs(DateUtils.getOffectDay(sDate.getTime(), date.getTime())) > 30) {
                            MyToastUtils.showWarnToast("最长间隔为30天");
                        }
                    }
                })
                .build();
    }

    /**
     * Sets up the list, item clicks, empty view and refresh control. It ends with autoRefresh,
     * which triggers the first query.
     */
    private void initViewAdapter() {
        mData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<DeliverySubsideYInfo.ListBean, BaseViewHolder>(R.layout.item_arrow_view_layout2, mData) {
            @Override
            protected void convert(BaseViewHolder helper, DeliverySubsideYInfo.ListBean item) {
                // Drops the first '-' segment of the date and turns the remaining dashes into
                // slashes, so YYYY-MM-DD becomes MM/DD. With no dash, indexOf gives -1 and the
                // whole string is kept; an empty or null date shows as blank.
                helper.setText(R.id.tv_date, !TextUtils.isEmpty(item.getAccountDate()) ? item.getAccountDate().substring(item.getAccountDate().indexOf("-") + 1, item.getAccountDate().length()).replace("-", "/") : "");
                helper.setText(R.id.tv_count, item.getQty());
                helper.setText(R.id.tv_cost, item.getFee());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Sends the row's accountDate with all dashes removed as cDate. The detail screen uses
            // it as both its begin and end date, together with this row's count and fee and the
            // logged-in user's code.
            DeliverySubsideYInfo.ListBean itemInfo = mData.get(position);
            //进入配送补贴明细
            ARouter.getInstance()
                    .build("/user/report/DeliverySubsideDetail")
                    .withString("cDate", itemInfo.getAccountDate().replace("-", ""))
                    .withString("totalCount", itemInfo.getQty())
                    .withString("totalCost", itemInfo.getFee())
                    .withString("postmanCode", mUser.getCode())
                    .navigation();
        });
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            queryData();
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because the whole range arrives in one response; no page parameters are
        // sent.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }

    /**
     * Requests rows for sDate to eDate and the logged-in user's code. On success the spinner stops
     * first. Totals and rows change only when HttpResultHandler.handler accepts the result, and a
     * null list leaves the previous rows shown. On failure the error is toasted and the list is
     * emptied, which shows the empty view.
     */
    private void queryData() {
        params = new WeakHashMap<>();
        params.put("beginDate", DateUtils.getStringByFormat(sDate, "yyyyMMdd"));
        params.put("endDate", DateUtils.getStringByFormat(eDate, "yyyyMMdd"));
        params.put("postmanCode", mUser.getCode());

        UserRemoteRequest.getDeliverySubsideYInfo(getRequestId(), params, new BaseResultCallBack<HttpResult<DeliverySubsideYInfo>>() {
            @Override
            public void onSuccess(HttpResult<DeliverySubsideYInfo> result) {
                refreshLayout.finishRefresh();
                if (HttpResultHandler.handler(DeliverySubsideActivity.this, result)) {
                    if (result.data != null) {
                        if (result.data.getProperties() != null) {
                            tvTotalCount.setText(result.data.getProperties().getTotalQty());
                            tvTotalCost.setText(result.data.getProperties().getTotalFee());
                        }
                        if (result.data.getList() != null) {
                            mData.clear();
                            mData.addAll(result.data.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                if (mData != null) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initAnimal() {
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Making the panel visible at the start lets the expand animation be seen.
                filterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only at the end keeps the panel visible while the collapse animation
                // plays.
                filterLayout.setVisibility(View.GONE);
            }
        });
    }

    public void collapse() {
        // Clearing first cancels any expand still running, so the collapse starts immediately.
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mCollapseAnimation);
    }

    public void expand() {
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mExpandAnimation);
    }

}
