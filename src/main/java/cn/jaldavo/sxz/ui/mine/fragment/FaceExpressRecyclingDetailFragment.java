/*
 * Shows a paged list of recovered waybill records for the logged-in user within a date range, with
 * a collapsible panel for picking that range. init sets a default range, builds the animations and
 * date picker, then sets up the list, whose auto refresh calls getFaceExpressData with pageNum 1;
 * load-more bumps pageNum and appends the next page. The total from the server is kept and sent
 * back when fetching later pages. Confirming the panel checks sDate and eDate, orders them into
 * startTimeStr and endTimeStr and refreshes, while mIsExpand and the two animations keep the
 * panel's shown state and its visibility in step.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressRecyclingInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceExpressRecyclingDetailFragment extends MineBusinessFragment {

    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.filterAction)
    LinearLayout filterAction;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filter_shade)
    RelativeLayout filterShade;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.ll_custom_time)
    LinearLayout llCustomTime;
    @BindView(R.id.resetAction)
    Button resetAction;
    @BindView(R.id.confirmAction)
    Button confirmAction;
    @BindView(R.id.filterView)
    RelativeLayout filterLayout;
    private BaseQuickAdapter<FaceExpressRecyclingInfo.ListBean, BaseViewHolder> mDataAdapter;

    /**
     * Set to 0 before the start picker is shown and 1 before the end picker, so the scroll
     * listener knows which already-chosen date to compare against.
     */
    private int choseTimePicker = 0;
    private TimePickerView pvTime;
    /**
     * Raw picks from the panel; they only affect the query once confirm copies them into the time
     * strings. Null means nothing picked, which reset restores.
     */
    private Date sDate, eDate;
    private User user;
    /**
     * The range actually sent as startTime and endTime, always in yyyy-MM-dd form.
     */
    private String endTimeStr;
    private String startTimeStr;

    private Animation mExpandAnimation; //筛选框展开动画效果
    private Animation mCollapseAnimation; //筛选框折叠动画效果
    private boolean mIsExpand = false; //筛选项是否是展开的标识
    /**
     * One-based page index; refresh resets it to 1 and load-more increments it before fetching.
     */
    private int pageNum = 1;
    /**
     * Null until a response carries a total; only sent with requests for pages after the first.
     */
    private Integer total = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_express_recycling_detail;
    }

    public static FaceExpressRecyclingDetailFragment newInstance() {
        return new FaceExpressRecyclingDetailFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        user = LoginUserManager.getInstance().getUser();
        // Default window ends yesterday and starts one month before today, so the first load
        // covers roughly the last month.
        endTimeStr = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DAY_OF_MONTH, -1);
        startTimeStr = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.MONTH, -1);

        // The displayed range swaps dashes for dots, e.g. 2-part strings joined as "start - end".
        tvSelectTime.setText(String.valueOf(
                startTimeStr.replace("-", ".") + " - " + endTimeStr.replace("-", ".")));
        // The list is set up last because its auto refresh fetches at once and needs user and both
        // time strings already set.
        initAnimal();
        setPickerView();

        initRv();
    }

    /**
     * One shared picker serves both date fields; the range runs from six months before yesterday
     * up to yesterday, so today and later can't be picked.
     */
    private void setPickerView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_MONTH, -1);
        startDate.setTime(endDate.getTime());
        startDate.add(Calendar.MONTH, -6);
        // v is the view passed to pvTime.show, so its id decides which field and which of sDate or
        // eDate receives the chosen date.
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            switch (v.getId()) {
                case R.id.tv_startTime:
                    tvStartTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    sDate = date;
                    break;
                case R.id.tv_endTime:
                    tvEndTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    eDate = date;
                    break;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)// 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .setTimeSelectChangeListener(date1 -> {
                    // 与另一端已选日期的间隔超过31天时提示
                    if (choseTimePicker == 1) {
                        // While scrolling the end picker the candidate is compared with sDate;
                        // this only warns, and the 31-day limit is enforced on confirm.
                        if (sDate != null) {
                            // Math.abs is used because either pick may be the earlier one; confirm
                            // swaps them later if needed.
                            int offectDay = DateUtils.getOffectDay(sDate.getTime(), date1.getTime());
                            if (Math.abs(offectDay) > 31) {
                                MyToastUtils.showWarnToast("最长间隔为31天");
                            }
                        }
                    } else {
                        // While scrolling the start picker the candidate is compared with eDate
                        // instead.
                        if (eDate != null) {
                            int offectDay = DateUtils.getOffectDay(eDate.getTime(), date1.getTime());
                            if (Math.abs(offectDay) > 31) {
                                MyToastUtils.showWarnToast("最长间隔为31天");
                            }
                        }
                    }
                })
                .build();
    }


    private void initRv() {


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerSpace(1));
        // Each row shows the recovery time as yyyy-MM-dd with slashes instead of dashes, or an
        // empty string when the time is missing, plus the bill code.
        mDataAdapter = new BaseQuickAdapter<FaceExpressRecyclingInfo.ListBean, BaseViewHolder>(R.layout.item_face_express_recycling_detail) {
            @Override
            protected void convert(BaseViewHolder helper, FaceExpressRecyclingInfo.ListBean item) {

                if (TextUtils.isEmpty(item.getRecoveryTime())) {
                    helper.setText(R.id.tvTime, "");
                } else {
                    helper.setText(R.id.tvTime, DateUtils.formatDateStr2Desc(item.getRecoveryTime(),
                            "yyyy-MM-dd").replace("-", "/"));
                }
                helper.setText(R.id.tvWaybillNo, item.getBillCode());

            }
        };

        recyclerView.setAdapter(mDataAdapter);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so binding
        // has to come before it.
        mDataAdapter.bindToRecyclerView(recyclerView);
        mDataAdapter.setEmptyView(R.layout.no_view_data_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getFaceExpressData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getFaceExpressData();
            }
        });
        // autoRefresh fires onRefresh, which resets pageNum to 1 and loads the first page.
        refreshLayout.autoRefresh();
    }

    private void getFaceExpressData() {

        Map<String, Object> map = new HashMap<>();
        map.put("userName", user.getRealName());
        map.put("siteName", user.getCompanyName());
        map.put("startTime", startTimeStr);
        map.put("endTime", endTimeStr);
        map.put("pageNum", pageNum);
        // Page 1 never sends total, so each refresh lets the server count afresh; later pages
        // reuse the last count.
        if (total != null && pageNum != 1) {
            map.put("total", total);
        }

        UserRemoteRequest.getFaceExpressRecycling(getRequestId(), map, new BaseResultCallBack<HttpResult<FaceExpressRecyclingInfo>>() {

            @Override
            public void onSuccess(HttpResult<FaceExpressRecyclingInfo> result) {

                if (HttpResultHandler.handler(mContext, result)) {
                    FaceExpressRecyclingInfo data = result.data;

                    if (data != null) {
                        total = data.getTotal();
                        List<FaceExpressRecyclingInfo.ListBean> list = data.getList();
                        // A page of fewer than 10 rows is taken as the last one: e.g. 7 rows on
                        // page 1 marks no more data, while 10 rows re-enables load-more after an
                        // earlier end.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                            if (list.size() < 10) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                            // Page 1 replaces the adapter's rows; later pages are appended with
                            // addData.
                            mDataAdapter.setNewData(list);
                        } else {
                            refreshLayout.finishLoadMore();
                            if (list.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            mDataAdapter.addData(list);
                        }
                        // The summary shows the server's total for the whole range, not the number
                        // of rows loaded so far.
                        tvTotalNum.setText(String.valueOf("合计数量：" + String.valueOf(total) + "单"));

                    } else {
                        // With no data, both refresh and load-more are ended and load-more is put
                        // in the no-more-data state, which a later page-1 response of 10 or more
                        // rows clears.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToastUtils.showErrorToast(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    /**
     * filterAction only toggles the panel; confirmAction first validates and applies the picks,
     * then falls through to the same toggle. Each failed check breaks out with a warning, leaving
     * the panel and the applied range as they were.
     */
    @OnClick({R.id.filterAction, R.id.filter_shade, R.id.tv_startTime, R.id.tv_endTime,
            R.id.resetAction, R.id.confirmAction})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.filterAction:
            case R.id.confirmAction:
                if (view.getId() == R.id.confirmAction) {
                    if (sDate == null) {
                        MyToastUtils.showWarnToast("请选择起始时间");
                        break;
                    } else if (eDate == null) {
                        MyToastUtils.showWarnToast("请选择结束时间");
                        break;
                    } else if (Math.abs(DateUtils.getOffectDay(eDate.getTime(),
                            sDate.getTime())) > 31) {
                        MyToastUtils.showWarnToast("筛选最长间隔为31天");
                        break;
                    } else if (eDate.getTime() >= sDate.getTime()) {
                        startTimeStr = DateUtils.getStringByFormat(sDate, "yyyy-MM-dd");
                        endTimeStr = DateUtils.getStringByFormat(eDate, "yyyy-MM-dd");
                    } else {
                        startTimeStr = DateUtils.getStringByFormat(eDate, "yyyy-MM-dd");
                        endTimeStr = DateUtils.getStringByFormat(sDate, "yyyy-MM-dd");
                    }
                    tvSelectTime.setText(String.valueOf(
                            startTimeStr.replace("-", ".") + " - " + endTimeStr.replace("-", ".")));
                    // A fast repeat click only skips the reload; the new range text is already
                    // shown and the panel still toggles.
                    if (!ViewClickUtils.isFastClick()) {
                        refreshLayout.autoRefresh();
                    }
                }
                // The arrow icon and label colour are switched together with mIsExpand so they
                // match the panel's state.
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
            // Tapping the shade always collapses and clears mIsExpand, unless it is a fast repeat
            // click.
            case R.id.filter_shade:
                if (!ViewClickUtils.isFastClick()) {
                    tvFilter.setTextColor(Color.parseColor("#999999"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                    mIsExpand = false;
                    collapse();
                }
                break;

            case R.id.resetAction:
                resetFilterDate();
                break;
            case R.id.tv_startTime:
                // The id of the view passed to show is what the selection callback switches on.
                choseTimePicker = 0;
                pvTime.show(tvStartTime);
                break;
            case R.id.tv_endTime:
                choseTimePicker = 1;
                pvTime.show(tvEndTime);
                break;
        }
    }

    /**
     * 重置筛选项时间
     */
    private void resetFilterDate() {
        // Clears only the pending picks; the applied range and the list stay as last confirmed.
        sDate = null;
        eDate = null;
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    private void initAnimal() {
        //初始化展开动画
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The panel is made visible when expanding starts, so the animation can be seen.
                filterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        //初始化折叠动画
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
                // The panel is hidden only when collapsing ends, so it stays on screen during the
                // animation.
                filterLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 折叠动画
     */
    public void collapse() {
        // Any running animation on the panel is cleared before the new one starts.
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mCollapseAnimation);
    }

    /**
     * 展开动画
     */
    public void expand() {
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mExpandAnimation);
    }


    /**
     * Back first closes an open panel, resetting the label and arrow; only when the panel is
     * hidden is the press passed to the host.
     */
    public void onKeyDown() {
        if (filterLayout.getVisibility() == View.VISIBLE) {
            tvFilter.setTextColor(Color.parseColor("#999999"));
            ivFilter.setImageResource(R.drawable.arrow_point_to_down);
            mIsExpand = false;
            collapse();
        } else {
            mContext.onBackPressed();
        }

    }
}
