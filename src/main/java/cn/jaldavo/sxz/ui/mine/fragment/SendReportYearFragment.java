/*
 * Shows a courier's send statistics on one screen: a list of monthly totals grouped under year
 * headers, a line chart of the last seven days, and a slide-down filter panel. init wires the
 * views in a fixed order and then fires two requests through getSendReportByTime; the monthly
 * reply flows through analysisData into the list adapter, and the daily reply flows through
 * setLineChart and setAxis into the chart. The filter panel offers either a quick time tag or a
 * custom start/end date, and the two are mutually exclusive. Confirming the filter, or tapping a
 * month row, opens SendReportMouthFragment with a yyyyMMdd start and end.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.mine.entity.SendReportBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

public class SendReportYearFragment extends MineBusinessFragment {
    /**
     * Panel holding the filter controls; it is looked up in init because the animation listeners
     * and onKeyDown toggle its visibility.
     */
    View filterLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reciver_year_layout;
    }

    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.linechart_tip)
    TextView linechartTip;

    private Date sDate;
    private Date eDate;
    /*********************** 筛选项框start **********************/
    private List<LabelType> timeList;
    /**
     * Code of the selected quick time tag, or empty when none is selected; doFilterData compares
     * it against "1", "2" and "3".
     */
    private String selectType = "";
    private BaseQuickAdapter mTimeAdapter;
    private BaseQuickAdapter mDataAdapter;
    /**
     * Tracks whether the filter panel is open, so a click on the filter bar knows whether to
     * collapse or expand it.
     */
    private boolean mIsExpand = false;
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;

    /*********************** 筛选项框end **********************/

    public static SendReportYearFragment newInstance() {
        return new SendReportYearFragment();
    }

    @OnClick({R.id.confirmAction, R.id.filterAction, R.id.filter_shade, R.id.resetAction, R.id.tv_endTime,
            R.id.tv_startTime})
    public void onViewClicked(View view) {
        // The confirm and filter-bar buttons share one branch, so confirming also closes the panel
        // through the same toggle below.
        switch (view.getId()) {
            case R.id.confirmAction:
            case R.id.filterAction:
                if (view.getId() == R.id.confirmAction) {
                    if (sDate != null && eDate != null) {
                        // A span over 92 days shows a toast and breaks out before the toggle, so
                        // the panel stays open for the user to correct the dates.
                        if (Math.abs(DateUtils.getOffectDay(eDate.getTime(), sDate.getTime())) > 92) {// 最多不超过3个月
                            MyToastUtils.showWarnToast("账单选择跨度最多为3个月");
                            break;
                        }
                    }
                    // The fast-click guard only protects the navigation; the panel toggle below
                    // still runs on a rapid second tap.
                    if (!ViewClickUtils.isFastClick()) {
                        doFilterData();
                    }
                }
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
            case R.id.filter_shade:
                if (!ViewClickUtils.isFastClick()) {
                    tvFilter.setTextColor(Color.parseColor("#999999"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                    mIsExpand = false;
                    collapse();
                }
                break;
            // Clears both kinds of filter, the custom dates and the quick tag, without closing the
            // panel.
            case R.id.resetAction://重置所有筛选条件
                resetFilterDate();
                resetFilterTimeTag();
                break;
            case R.id.tv_endTime:
                // The id recorded here is read by the picker's change listener, and the TextView
                // passed to show comes back as the view in the select callback, which decides
                // which date field is written.
                choseTimePicker = 2;
                pvTime.show(tvEndTime);
                break;
            case R.id.tv_startTime:
                choseTimePicker = 1;
                pvTime.show(tvStartTime);
                break;
        }
    }

    /*********************** 日期选择框 **********************/
    TimePickerView pvTime;
    /**
     * The picker's change listener treats any value other than 1 as the end date.
     */
    private int choseTimePicker = -1;//1为起始时间 2为结束时间
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;

    private User user;

    @Override
    public void init(Bundle savedInstanceState) {
        // The order matters: setFilterView must create timeList and mTimeAdapter before any picker
        // callback calls resetFilterTimeTag, and initDataView must create mData and mDataAdapter
        // before the replies reach analysisData.
        super.init(savedInstanceState);
        filterLayout = contentView.findViewById(R.id.filterLayout);
        // When no user is logged in, both report requests below do nothing and the list and chart
        // stay empty.
        user = LoginUserManager.getInstance().getUser();
        linechartTip.setText("近一周签收量");
        initAnimal();
        setFilterView();
        setPickerView();
        initDataView();
        getSendReportByYear();
        getSendReportByWeek();
        mLineChart.setNoDataText("暂无数据");
        mLineChart.invalidate();
    }

    private void setFilterView() {
        // Builds one unselected tag for each FilterTimeEnum2 constant. Each tag carries that
        // constant's code, which later becomes selectType.
        timeList = new ArrayList<>();
        //初始化筛选时间列表
        for (CommonEnum.FilterTimeEnum2 typeEnum : CommonEnum.FilterTimeEnum2.values()) {
            timeList.add(new LabelType(typeEnum.getName(), typeEnum.getCode(), false));
        }
        rvType.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvType.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(11)));
        // Each bind re-attaches the click listener. A tap deselects every tag and clears any
        // custom dates, so quick tags and custom dates never coexist, then marks only the tapped
        // tag and redraws the grid.
        mTimeAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, timeList) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
                helper.setText(R.id.tv_item, item.getTypeName());
                if (item.isSelect()) {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_pick);
                } else {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_grey);
                }
                helper.getView(R.id.tv_item).setOnClickListener(v -> {
                    for (LabelType type : timeList) {
                        type.setSelect(false);
                    }
                    resetFilterDate();
                    selectType = item.getTypeCode();
                    item.setSelect(true);
                    notifyDataSetChanged();
                });
            }
        };
        rvType.setAdapter(mTimeAdapter);
    }

    private void doFilterData() {
        // Runs when no custom date has been chosen. It derives the range from the quick tag; if no
        // tag is selected either, both strings stay empty and are passed on as they are.
        if (sDate == null && eDate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            String sDateStr = "";
            String eDateStr = "";
            if ("1".equals(selectType)) {//最近一天
                // "1" means yesterday alone: the start and end are the same yyyyMMdd day.
                calendar.add(Calendar.DATE, -1);
                Date seDate = calendar.getTime();
                sDateStr = DateUtils.getStringByFormat(seDate, "yyyyMMdd");
                eDateStr = sDateStr;
            } else if ("2".equals(selectType)) {//最近一周
                // The local sDate and eDate shadow the fields, so the custom-date fields remain
                // null. The range ends on the Sunday that DateUtils reports for the date seven
                // days ago and starts six days earlier, which gives seven days.
                Date nowDate = DateUtils.addDay(calendar.getTime(), -7);
                Date eDate = DateUtils.getWeekSunday(nowDate);
                Date sDate = DateUtils.addDay(eDate, -6);
                sDateStr = DateUtils.getStringByFormat(sDate, "yyyyMMdd");
                eDateStr = DateUtils.getStringByFormat(eDate, "yyyyMMdd");
            } else if ("3".equals(selectType)) {//最近一个月
                calendar.add(Calendar.MONTH, -1);
                sDateStr = DateUtils.getStringByFormat(calendar.getTime(), "yyyyMMdd");
                // Calendar.MONTH is zero-based, hence the +1. The range runs from today's
                // day-of-month one month back to the last day of that month; the dashes in
                // DateUtils' result are removed to get yyyyMMdd.
                String date = DateUtils.getLastDayOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                eDateStr = date.replace("-", "");
            }
            showFragment(SendReportMouthFragment.newInstance(sDateStr, eDateStr, ""));
        } else {
            // When only one custom date was picked, that single day is used for both ends. The
            // TextViews already hold yyyyMMdd text, so no formatting is needed.
            String sDateStr = "".equals(tvStartTime.getText().toString()) ? tvEndTime.getText().toString()
                    : tvStartTime.getText().toString();
            String eDateStr = "".equals(tvEndTime.getText().toString()) ? tvStartTime.getText().toString() :
                    tvEndTime.getText().toString();
            showFragment(SendReportMouthFragment.newInstance(sDateStr, eDateStr, ""));
        }
    }

    @SuppressLint("SetTextI18n")
    private void setPickerView() {
        // The selectable range starts two years back, but never before
        // StoSpUtils.getAppPlayTime(), and ends yesterday, so today cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -2);
        if (startDate.getTime().getTime() < StoSpUtils.getAppPlayTime()) {
            startDate.setTimeInMillis(StoSpUtils.getAppPlayTime());
        }
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, -1);
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            // A confirmed pick writes both the visible text and the Date field. It then clears the
            // quick tags, because a custom date overrides them.
            switch (v.getId()) {
                case R.id.tv_endTime:
                    tvEndTime.setText(DateUtils.getStringByFormat(date, "yyyyMMdd"));
                    eDate = date;
                    break;
                case R.id.tv_startTime:
                    tvStartTime.setText(DateUtils.getStringByFormat(date, "yyyyMMdd"));
                    sDate = date;
                    break;
            }
            resetFilterTimeTag();
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)
                .setOutSideColor(0xFFFFFF)
                .setDecorView(null)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (choseTimePicker == 1) {
                            if (eDate != null) {
                                if (Math.abs(DateUtils.getOffectDay(eDate.getTime(),
                                        date.getTime())) > 30) {//最多不超过30天
                                    MyToastUtils.showWarnToast("自定义时间，最长间隔为30天");
                                }
                            }
                        } else {
                            if (sDate != null) {
                                if (Math.abs(DateUtils.getOffectDay(sDate.getTime(),
                                        date.getTime())) > 30) {//最多不超过30天
                                    MyToastUtils.showWarnToast("自定义时间，最长间隔为30天");
                                }
                            }
                        }
                    }
                }).build();
    }

    /**
     * Nulls both fields and blanks both TextViews, so doFilterData falls back to the quick-tag
     * branch.
     */
    private void resetFilterDate() {
        sDate = null;
        eDate = null;
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * Besides deselecting the tags, this empties selectType, so doFilterData produces empty
     * strings unless custom dates exist.
     */
    private void resetFilterTimeTag() {
        for (LabelType type : timeList) {
            type.setSelect(false);
        }
        selectType = "";
        mTimeAdapter.notifyDataSetChanged();
    }

    private void initAnimal() {
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        // The expand listener makes the panel visible as the animation starts, so the slide-in can
        // be seen.
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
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

            // The collapse listener hides the panel only at the end, so it stays visible while it
            // slides out; onKeyDown relies on that final GONE state.
            @Override
            public void onAnimationEnd(Animation animation) {
                filterLayout.setVisibility(View.GONE);
            }
        });
    }

    public void collapse() {
        // Clearing first cancels any running expand or collapse, so a quick toggle does not let
        // the stale animation's end listener hide the panel afterwards.
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mCollapseAnimation);
    }

    public void expand() {
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mExpandAnimation);
    }

    /***********************************************************
     *                          寄件报表type模块
     ************************************************************/
    public static final int DATEDMS_DAY = 1;    // 按天
    /**
     * Value sent as dateDms for monthly grouping; DATEDMS_DAY asks for daily grouping.
     */
    public static final int DATEDMS_MOUTH = 3;  // 按月

    private float eventY;
    /**
     * Mixed list: String entries are year headers and SendReportBean.ListBean entries are month
     * rows. analysisData fills it, and the adapter shares the same list instance.
     */
    private List<Object> mData;

    private void initDataView() {
        mData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mDataAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout
                .item_arrow_view_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Both row layouts live in one item view: a month row shows the child part
                // labelled with the month and quantity, and any other item shows the group part
                // with the year.
                if (item instanceof SendReportBean.ListBean) {
                    SendReportBean.ListBean bean = (SendReportBean.ListBean) item;
                    helper.getView(R.id.childItem).setVisibility(View.VISIBLE);
                    helper.getView(R.id.groupItem).setVisibility(View.GONE);
                    ((ArrowCommonView) helper.getView(R.id.arrowItem)).setDesText(convertDate(bean.getAccountDate
                            ()) + "月");
                    ((ArrowCommonView) helper.getView(R.id.arrowItem)).setNotesText(bean.getQty() + "单");
                } else {
                    String year = item.toString() + "年";
                    helper.getView(R.id.childItem).setVisibility(View.GONE);
                    helper.getView(R.id.groupItem).setVisibility(View.VISIBLE);
                    helper.setText(R.id.groupItem, year);
                }
            }
        });
        mDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only month rows respond to clicks, because header positions hold Strings.
            if (mData.get(position) instanceof SendReportBean.ListBean) {
                SendReportBean.ListBean bean = (SendReportBean.ListBean) mData.get(position);
                if (!ViewClickUtils.isFastClick()) {
                    // accountDate is read as yyyy-MM: appending "-01" and removing dashes gives
                    // yyyyMM01 as the first day. The same string parsed as a month gives the last
                    // day, and the row quantity is passed along too.
                    String sDate = (bean.getAccountDate() + "-01").replace("-", "");
                    Date eDate = DateUtils.getDateByFormat(bean.getAccountDate(), "yyyy-MM");
                    String eDateStr = DateUtils.getLastDayOfDate(eDate, "yyyyMMdd");
                    showFragment(SendReportMouthFragment.newInstance(sDate, eDateStr, bean.getQty()+""));
                }
            }
        });
        mDataAdapter.bindToRecyclerView(recyclerView);
        mDataAdapter.setEmptyView(R.layout.no_view_data_layout);
    }

    /**
     * Takes characters 5 to 7, which for a yyyy-MM value are the two month digits; an empty or
     * null date gives an empty label.
     */
    private String convertDate(String date) {
        String str = "";
        if (!TextUtils.isEmpty(date)) {
            str = date.substring(5, 7);
        }
        return str;
    }

    /**
     * 查询寄件经营数据按照时间维度统计
     */
    private void getSendReportByYear() {
        if (user != null) {
            // showLoading here is paired with hideLoading in both callbacks, so the spinner clears
            // on success and on failure.
            showLoading("");
            Calendar startCalendar = Calendar.getInstance();
            // Requests monthly totals from six months ago up to today.
            startCalendar.add(Calendar.MONTH, -6);
            String startTime = DateUtils.getStringByFormat(startCalendar.getTime(), "yyyyMMdd");
            String endTime = DateUtils.getStringByFormat(new Date(), "yyyyMMdd");
            getSendReportByTime(DATEDMS_MOUTH, startTime, endTime, new BaseResultCallBack<HttpResult<SendReportBean>>() {
                @Override
                public void onSuccess(HttpResult<SendReportBean> result) {
                    hideLoading();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        if (result.data != null && result.data.getList() != null) {
                            // A reply with no data or no list leaves the previous rows as they
                            // were.
                            analysisData(result.data.getList());
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * 解析数据
     */
    private void analysisData(List<SendReportBean.ListBean> data) {
        // Relies on the list being ordered by date, since a header is inserted only when the year
        // differs from the previous record's year. For example, three records in one year and two
        // in the next produce seven rows: a header, three months, a header, two months. Every
        // accountDate must have at least four characters.
        if (data != null) {
            String lastDate = "";
            mData.clear();
            for (SendReportBean.ListBean it : data) {
                String date = it.getAccountDate().substring(0, 4);
                if (!date.equals(lastDate)) {
                    mData.add(date);
                    lastDate = date;
                }
                mData.add(it);
            }
            mDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询寄件经营数据按照时间维度统计
     */
    private void getSendReportByWeek() {
        if (user != null) {
            Calendar startCalendar = Calendar.getInstance();
            // Requests daily totals for the last seven days up to today, without a loading
            // indicator; a failure is ignored and leaves the chart as it was.
            String startTime = DateUtils.getStringByFormat(DateUtils.addDay(startCalendar.getTime(), -7), "yyyyMMdd");
            String endTime = DateUtils.getStringByFormat(new Date(), "yyyyMMdd");

            getSendReportByTime(DATEDMS_DAY, startTime, endTime, new BaseResultCallBack<HttpResult<SendReportBean>>() {
                @Override
                public void onSuccess(HttpResult<SendReportBean> result) {
                    if (HttpResultHandler.handler(getContext(), result)) {
                        // This passes when the chart is bound and the list is present, and it skips
                        // drawing once the activity is finishing. Any exception from building the
                        // chart is logged, leaving the previous chart or the no-data text.
                        if (result.data != null && (mLineChart != null && result.data.getList() != null)
                                && getActivity() != null && !getActivity().isFinishing()) {
                            try {
                                setLineChart(result.data.getList());
                            } catch (Exception e) {
                                Log.e("SendReportYearFragment", "setLineChart failed", e);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                }
            });
        }
    }

    /**
     * 查询寄件经营数据按照时间维度统计
     *
     * @param time 时间维度
     */
    private void getSendReportByTime(int time, String startTime, String endTime, BaseResultCallBack<HttpResult<SendReportBean>> baseResultCallBack) {
        // Every call sends the same dataDms and feeCodes; only the date range and dateDms vary
        // between the monthly and daily queries.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("beginDate", startTime);
        map.put("endDate", endTime);
        // Reads user.getCode() without a null check, so callers must first confirm the user is
        // present, as both request methods do.
        map.put("postmanCode", user.getCode());
        map.put("dateDms", time + "");
        map.put("dataDms", "2");
        map.put("feeCodes", "030201");// 经营数据统计类型
        // getRequestId() supplies the request identifier.
        UserRemoteRequest.querySendReportByTime(getRequestId(), map, baseResultCallBack);
    }

    /// ---------------------折线图的运用-----------------
    private static final int[] COLORS = new int[]{Color.rgb(78, 203, 203), Color.rgb(72, 162, 253),
            Color.rgb(251, 212, 65), Color.rgb(243, 102, 126)};
    /**
     * Created in setLineChart, before setAxis installs the y formatter that reads it when labels
     * are drawn.
     */
    DecimalFormat mFormat;

    private void setLineChart(List<SendReportBean.ListBean> lineData) {
        mFormat = new DecimalFormat("#,###,##");
        List<SendReportBean.ListBean> data = new ArrayList<>();
        // Builds exactly seven points, oldest first, by looking up DateUtils.getPastDate(i) for i
        // from 6 down to 0 among the returned records. A day with no record gets a new bean that
        // carries only the date, so the x positions always match the seven calendar days.
        for (int i = 6; i >= 0; i--) {
            boolean ishas = false;
            for (SendReportBean.ListBean lineDatum1 : lineData) {
                if (DateUtils.getPastDate(i).equals(lineDatum1.getAccountDate())) {
                    SendReportBean.ListBean lineDatum = lineDatum1;
                    data.add(lineDatum);
                    ishas = true;
                    break;
                }
            }
            if (!ishas) {
                SendReportBean.ListBean listBean = new SendReportBean.ListBean();
                listBean.setAccountDate(DateUtils.getPastDate(i));
                data.add(listBean);
            }
        }

        ArrayList<Entry> signValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The x value is the list index 0 to 6, which the x-axis formatter uses to look the
            // date back up.
            signValues.add(new Entry(i, data.get(i).getQty()));
        }
        List<List<Entry>> entriesList = new ArrayList<>();
        // At most one entry list exists, so only one data set is built and only COLORS[0] is ever
        // used.
        if (!signValues.isEmpty()) {
            entriesList.add(signValues);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < entriesList.size(); i++) {
            LineDataSet set1 = new LineDataSet(entriesList.get(i), "签收量");
            set1.setDrawIcons(false);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            //配置曲线点点的颜色
            set1.setCircleColor(COLORS[i]);
            //点点的内圆颜色
            set1.setCircleColorHole(COLORS[i]);
            //设置曲线的宽度
            set1.setLineWidth(1.5f);
            //配置曲线的颜色
            set1.setColor(COLORS[i]);
            // 设置点点的半径
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(0x000000);
            // 设置曲线填充
            set1.setDrawFilled(true);
            set1.setFillAlpha(40);
            dataSets.add(set1); // 添加data
        }

        // 配置坐标轴
        setAxis(data);

        //描述
        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);

        // Per-point value labels are turned off, so quantities are read from the left y-axis only.
        LineData mLineData = new LineData(dataSets);
        mLineData.setDrawValues(false);
        mLineChart.setData(mLineData);
        //图例位置
        Legend l = mLineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //图例在图表的内部
        l.setDrawInside(true);
        //是否支持拖动
        mLineChart.setDragEnabled(false);
        //是否两指缩放
        mLineChart.setDoubleTapToZoomEnabled(false);
        //是否xy轴双方向缩放
        mLineChart.setPinchZoom(false);
        //无数据时的提示
        mLineChart.setNoDataText("暂无数据");
        //清除高亮
        mLineChart.highlightValues(null);
        //刷新图表
        mLineChart.invalidate();

    }

    /*******************************
     * 坐标轴
     ***********************************************/
    private void setAxis(final List<SendReportBean.ListBean> lineData) {
        // 自定义x轴坐标值
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float label value is truncated to an index into the seven-item list. The
                // first five characters of the date are dropped, and an empty date stays empty.
                String result = lineData.get((int) value).getAccountDate();
                if (result.length() > 0) {
                    result = result.substring(5, result.length());
                }
                return result;
            }
        };

        //1. 得到 x 轴的样式配置对象
        XAxis xAxis = mLineChart.getXAxis();
        //2. 设置 x 轴坐标之间的最小间隔
        xAxis.setGranularity(1f);
        // 设置显示值
        xAxis.setValueFormatter(formatter);

        //3. 设置 x 轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setEnabled(true);
        //隐藏网格
        xAxis.setDrawGridLines(false);
        //绘制 x 轴所在直线
        xAxis.setDrawAxisLine(true);
        //绘制标签
        xAxis.setDrawLabels(true);
        // 设置 x 轴颜色
        xAxis.setAxisLineColor(Color.rgb(233, 233, 233));
        xAxis.setAxisLineWidth(1);


        //4.隐藏右边坐标轴
        YAxis yAxisRight = mLineChart.getAxisRight();
        // Only the left axis is used, matching the data set's LEFT dependency.
        yAxisRight.setEnabled(false);

        IAxisValueFormatter yFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The value is truncated to an int, so labels show whole quantities.
                return mFormat.format((int) value);
            }
        };
        //左Y轴
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        //绘制y轴所在直线
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setValueFormatter(yFormatter);
        mLineChart.invalidate();
    }

    /**
     * Back handling: an open panel is collapsed instead of leaving the screen, and only when it is
     * already gone does the back press reach the activity.
     */
    public void onKeyDown() {
        if (filterLayout.getVisibility() == View.VISIBLE) {
            if (!ViewClickUtils.isFastClick()) {
                tvFilter.setTextColor(Color.parseColor("#999999"));
                ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                mIsExpand = false;
                collapse();
            }
        } else {
            mContext.onBackPressed();
        }
    }
}
