/*
 * Shows a receiving report by month, grouped under year headers, together with a line chart of the
 * last seven days, and lets the user open a detail report for a chosen period. On init it loads
 * the logged-in user, builds the sliding filter panel, the preset-period tags, the date picker and
 * the month list, and then fires two requests. The year request fills the list through
 * analysisData, and the week request fills the chart through setLineChart and setAxis. The filter
 * state is shared: picking a date clears the selected tag, and picking a tag clears both dates.
 * doFilterData turns whichever is active into a date range for ReciverReportMouthFragment.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.mine.entity.ReciverReportWInfo;
import cn.jaldavo.sxz.ui.mine.entity.ReciverReportYInfo;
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

/**
 * 接件日报表-年
 */
public class ReciverReportYearFragment extends MineBusinessFragment {

    /**
     * Holds the last-seven-days curve; it is rebuilt completely on each setLineChart call.
     */
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    /**
     * Not bound by annotation; init looks it up in contentView, and only the animation listeners
     * change its visibility.
     */
    View filterLayout;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.rv_type)
    RecyclerView rvType;

    private User user;
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;
    /**
     * Whether the filter panel is open; the toggle branch reads it, and the shade, confirm and
     * back-key paths set it to false.
     */
    private boolean mIsExpand = false;
    /**
     * Dates picked in the picker, or null when none was picked or after a reset; if either is
     * non-null, doFilterData takes the custom-range branch.
     */
    private Date sDate, eDate;
    private BaseQuickAdapter mTimeAdapter, mDataAdapter;
    /**
     * One LabelType per FilterTimeEnum2 value; the click handler and resetFilterTimeTag keep at
     * most one of them selected.
     */
    private List<LabelType> timeList;
    TimePickerView pvTime;
    /**
     * Code of the selected tag, or "" when none is selected; doFilterData acts only on "1", "2"
     * and "3".
     */
    private String selectType = "";
    /**
     * Which field opened the picker: 1 for start, 2 for end, -1 before any use; the change
     * listener uses it to choose the opposite stored date to compare against.
     */
    private int choseTimePicker = -1;

    /**
     * Mixed rows for the list: String year headers interleaved with ReciverReportYInfo month rows,
     * as built by analysisData.
     */
    private List<Object> mdata;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reciver_year_layout;
    }

    public static ReciverReportYearFragment newInstance() {
        return new ReciverReportYearFragment();
    }

    /**
     * Indexed by data-set position; setLineChart builds at most one set, so only the first colour
     * is used.
     */
    private static final int[] COLORS = new int[]{
            Color.rgb(78, 203, 203), Color.rgb(72, 162, 253), Color.rgb(251, 212, 65), Color.rgb(243, 102, 126)
    };
    /**
     * Created in setLineChart before setAxis installs the y formatter that reads it, so the
     * formatter always finds it set.
     */
    DecimalFormat mFormat;

    /**
     * confirmAction and filterAction share the panel toggle; confirm first checks the span and
     * applies the filter. A span over 92 days (30*3+2) breaks out early, so the panel stays open
     * and nothing is opened. For example, picked dates 95 days apart only show the warning.
     */
    @OnClick({R.id.filter_shade, R.id.filterAction, R.id.resetAction, R.id.confirmAction, R.id.tv_endTime, R.id.tv_startTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmAction:
            case R.id.filterAction:
                if (view.getId() == R.id.confirmAction) {
                    if (sDate != null && eDate != null) {
                        if (Math.abs(DateUtils.getOffectDay(
                                eDate.getTime(), sDate.getTime())) > 30 * 3 + 2) {
                            MyToastUtils.showWarnToast("账单选择跨度最多为3个月");
                            break;
                        }
                    }
                    // A fast repeat click skips the navigation but still toggles the panel below.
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
            // Tapping the shade outside the panel only closes it; no filter is applied.
            case R.id.filter_shade:
                if (!ViewClickUtils.isFastClick()) {
                    tvFilter.setTextColor(Color.parseColor("#999999"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                    mIsExpand = false;
                    collapse();
                }
                break;
            // Reset clears both the custom dates and the preset tag, leaving no filter chosen.
            case R.id.resetAction:
                resetFilterDate();
                resetFilterTimeTag();
                break;
            // choseTimePicker must be set before show so the change listener compares against the
            // right bound; the view passed to show comes back as v in the select callback.
            case R.id.tv_endTime:
                choseTimePicker = 2;
                pvTime.show(tvEndTime);
                break;
            case R.id.tv_startTime:
                choseTimePicker = 1;
                pvTime.show(tvStartTime);
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        filterLayout = contentView.findViewById(R.id.filterLayout);
        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        initAnimal();
        setFilterView();
        setPickerView();
        initDataView();
        //调取接口
        getRecReportByYear();
        getRecReportByWeek();
    }

    /**
     * Builds a three-column grid of preset-period tags from FilterTimeEnum2; the selected tag
     * draws the pick background, and the others draw grey.
     */
    private void setFilterView() {
        timeList = new ArrayList<>();
        LabelType labelType;
        for (CommonEnum.FilterTimeEnum2 typeEnum : CommonEnum.FilterTimeEnum2.values()) {
            labelType = new LabelType(typeEnum.getName(), typeEnum.getCode(), false);
            timeList.add(labelType);
        }
        rvType.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvType.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(11)));
        mTimeAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, timeList) {

            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
                helper.setText(R.id.tv_item, item.getTypeName());
                if (item.isSelect()) {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_pick);
                } else {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_grey);
                }
                // The listener is re-attached on each bind. It deselects every tag and clears both
                // dates, so a tag and a custom range are never active together.
                helper.getView(R.id.tv_item).setOnClickListener((v) -> {
                    for (LabelType type : timeList) {
                        type.setSelect(false);
                    }
                    //清空开始时间和结束时间
                    resetFilterDate();
                    selectType = item.getTypeCode();
                    item.setSelect(true);
                    notifyDataSetChanged();
                });
            }
        };
        rvType.setAdapter(mTimeAdapter);
    }

    /**
     * With no dates picked, the range comes from the server time. "1" gives yesterday for both
     * ends. "2" gives day D-7 to D-1 when today is D. "3" gives the first to the last day of the
     * previous month. With no tag selected either, both strings stay "" and the detail fragment
     * still opens with them.
     */
    private void doFilterData() {
        if (sDate == null && eDate == null) {
            //默认时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeSyncManager.getInstance(getContext()).getServerTime());
            String sDateStr = "", eDateStr = "";
            if ("1".equals(selectType)) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                sDateStr = DateUtils.getStringByFormat(calendar.getTime(), "yyyy-MM-dd");
                eDateStr = sDateStr;
            } else if ("2".equals(selectType)) {
                Date sdate = DateUtils.addDay(calendar.getTime(), -7);
                sDateStr = DateUtils.getStringByFormat(sdate, "yyyy-MM-dd");
                eDateStr = DateUtils.getStringByFormat(DateUtils.addDay(sdate, 6), "yyyy-MM-dd");
            } else if ("3".equals(selectType)) {
                calendar.add(Calendar.MONTH, -1);
                sDateStr = DateUtils.getStringByFormat(calendar.getTime(), "yyyy-MM") + "-01";
                eDateStr = DateUtils.getLastDayOfDate(calendar.getTime(), "yyyy-MM-dd");
            }
            showFragment(ReciverReportMouthFragment.newInstance(sDateStr, eDateStr, ""));
        } else {
            //自选时间
            showFragment(ReciverReportMouthFragment.newInstance("".equals(tvStartTime.getText().toString()) ?
                            tvEndTime.getText().toString() : tvStartTime.getText().toString(),
                    "".equals(tvEndTime.getText().toString()) ? tvStartTime.getText().toString() :
                            tvEndTime.getText().toString(), ""
            ));
        }
    }


    /**
     * Builds a year-month-day picker limited to the span from two years ago, but not before
     * StoSpUtils.getAppPlayTime, up to yesterday. Selecting a date stores it, shows it as
     * yyyy-MM-dd and clears any preset tag.
     */
    @SuppressLint("SetTextI18n")
    private void setPickerView() {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -2);
        if (startDate.getTime().getTime() < StoSpUtils.getAppPlayTime()) {
            startDate.setTimeInMillis(StoSpUtils.getAppPlayTime());
        }
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_MONTH, -1);

        pvTime = new TimePickerBuilder(mContext, (date, v) -> {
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
            resetFilterTimeTag();
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Only warns when the scrolled date is more than 30 days from the other
                        // bound; it does not stop the selection.
                        if (choseTimePicker == 1) {
                            if (eDate != null) {
                                if (Math.abs(DateUtils.getOffectDay(
                                        eDate.getTime(), date.getTime())) > 30) {
                                    MyToastUtils.showWarnToast("最长间隔为30天");
                                }
                            }
                        } else {
                            if (sDate != null) {
                                if (Math.abs(DateUtils.getOffectDay(
                                        sDate.getTime(), date.getTime())) > 30) {
                                    MyToastUtils.showWarnToast("最长间隔为30天");
                                }
                            }
                        }
                    }
                }).build();
    }

    /**
     * Clears both the stored dates and their labels, so doFilterData falls back to the preset
     * branch.
     */
    private void resetFilterDate() {
        sDate = null;
        eDate = null;
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * Deselects every tag and sets selectType back to "", then redraws the grid.
     */
    private void resetFilterTimeTag() {
        for (LabelType type : timeList) {
            type.setSelect(false);
        }
        selectType = "";
        mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * The expand listener shows the panel when the animation starts so it is visible while sliding
     * in. The collapse listener hides it only at the end so it stays visible while sliding out.
     */
    private void initAnimal() {
        //展开动画设置
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                filterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //收缩动画监听
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * clearAnimation cancels a running expand, so rapid toggles do not overlap animations on the
     * same view.
     */
    public void collapse() {
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mCollapseAnimation);
    }

    public void expand() {
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mExpandAnimation);
    }


    /**
     * Uses one item layout for both row kinds and switches between childItem and groupItem on each
     * bind, because recycled views keep the last visibility.
     */
    private void initDataView() {
        mdata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mDataAdapter = new BaseQuickAdapter<Object,
                BaseViewHolder>(R.layout.item_arrow_view_layout, mdata) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                if (item instanceof ReciverReportYInfo) {
                    ReciverReportYInfo bean = (ReciverReportYInfo) item;
                    helper.getView(R.id.childItem).setVisibility(View.VISIBLE);
                    helper.getView(R.id.groupItem).setVisibility(View.GONE);
                    ((ArrowCommonView) helper.getView(R.id.arrowItem)).
                            setDesText(convertDate(bean.getMonth()) + "月");
                    ((ArrowCommonView) helper.getView(R.id.arrowItem)).setNotesText(bean.getConsigncount() + "单");
                } else {
                    // Any non-month row is a year header String from analysisData, shown with a 年
                    // suffix.
                    String year = item.toString() + "年";
                    helper.getView(R.id.childItem).setVisibility(View.GONE);
                    helper.getView(R.id.groupItem).setVisibility(View.VISIBLE);
                    helper.setText(R.id.groupItem, year);
                }
            }
        });
        // Only month rows navigate. A month M in yyyy-MM form opens the detail fragment with M-01
        // and the last day of M as the range, and its count as text.
        mDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mdata.get(position) instanceof ReciverReportYInfo) {
                ReciverReportYInfo bean = (ReciverReportYInfo) mdata.get(position);
                if (!ViewClickUtils.isFastClick()) {
                    showFragment(ReciverReportMouthFragment.newInstance(bean.getMonth() + "-01", DateUtils.getLastDayOfDate(
                            DateUtils.getDateByFormat(bean.getMonth(), "yyyy-MM"), "yyyy-MM-dd"), "" + bean.getConsigncount()));
                }
            }
        });
        // bindToRecyclerView comes before setEmptyView because the adapter inflates the empty
        // layout against its bound RecyclerView.
        mDataAdapter.bindToRecyclerView(recyclerView);
        mDataAdapter.setEmptyView(R.layout.no_view_data_layout);
    }

    /**
     * Returns the text after the last "-", so a yyyy-MM value yields the MM part. Null or empty
     * input yields "", and a value with no "-" comes back whole.
     */
    private String convertDate(String date) {
        String str = "";
        if (!TextUtils.isEmpty(date)) {
            str = date.substring(date.lastIndexOf("-") + 1, date.length());
        }
        return str;
    }


    //获取接件日报表-年
    private void getRecReportByYear() {
        // Success does not hide the loading view here; the week request's callbacks hide it, and
        // only failure here hides it directly.
        showLoading("");
        UserRemoteRequest.getRecReportByYear(user.getRealName(), user.getCompanyName(), new BaseResultCallBack<HttpResult<List<ReciverReportYInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<ReciverReportYInfo>> result) {
                // When HttpResultHandler rejects the result, the list is left unchanged.
                if (!HttpResultHandler.handler(getContext(), result)) {
                    return;
                }
                if (result.data != null) {
                    analysisData(result.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                hideLoading();
            }
        });
    }

    /**
     * Inserts a year header whenever the year prefix changes, so the months must arrive with each
     * year's entries adjacent. For example, A-11, A-12, B-01 becomes A, A-11, A-12, B, B-01.
     */
    private void analysisData(List<ReciverReportYInfo> data) {
        if (data == null) {
            return;
        }
        String lastDate = "";
        mdata.clear();
        for (ReciverReportYInfo it : data) {
            // The year is the text before the last "-"; a month value with no "-" makes
            // substring(0, -1) throw.
            String date = it.getMonth().substring(0, it.getMonth().lastIndexOf("-"));
            if (!date.equals(lastDate)) {
                mdata.add(date);
                lastDate = date;
            }
            mdata.add(it);
        }
        mDataAdapter.notifyDataSetChanged();
    }

    //查询一周接件趋势接口
    private void getRecReportByWeek() {
        UserRemoteRequest.getRecReportByWeek(getRequestId(), user.getRealName(), user.getCompanyName(), new BaseResultCallBack<HttpResult<List<ReciverReportWInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<ReciverReportWInfo>> result) {
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    setLineChart(result.data);
                }
                // Runs whether or not the result was accepted, closing the loading view opened by
                // the year request.
                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
            }
        });
    }

    /**
     * Builds one point per day for the last seven days, oldest first, stepping i from 6 down to 0
     * through DateUtils.getPastDate(i). A day with no server entry gets a placeholder that carries
     * only its scandate. A day with two server entries adds both, so the series can hold more than
     * seven points.
     */
    private void setLineChart(List<ReciverReportWInfo> lineData) {
        mFormat = new DecimalFormat("#,###,##");
        List<ReciverReportWInfo> data = new ArrayList<>();
        if (data != null) {
            for (int i = 6; i >= 0; i--) {
                boolean ishas = false;
                for (ReciverReportWInfo lineDatum : lineData) {
                    if (DateUtils.getPastDate(i).equals(lineDatum.getScandate())) {
                        ishas = true;
                        data.add(lineDatum);
                    }
                }
                if (!ishas) {
                    ReciverReportWInfo reciverReportWInfo = new ReciverReportWInfo();
                    reciverReportWInfo.setScandate(DateUtils.getPastDate(i));
                    data.add(reciverReportWInfo);
                }
            }
        }
        // The x value is the list position, which is how the x-axis formatter maps a value back to
        // a date.
        List<Entry> dataValues = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            dataValues.add(new Entry(i, data.get(i).getConsigncount()));
        }
        List<List<Entry>> entriesList = new ArrayList<>();
        // An empty series adds no data set, so the chart receives empty LineData.
        if (!dataValues.isEmpty()) {
            entriesList.add(dataValues);
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < entriesList.size(); i++) {
            LineDataSet set1 = new LineDataSet(entriesList.get(i), "揽收量");
            set1.setDrawIcons(false);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setCircleColor(COLORS[i]);
            set1.setCircleColorHole(COLORS[i]);
            set1.setLineWidth(1.5f);
            set1.setColor(COLORS[i]);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(Color.TRANSPARENT);

            set1.setDrawFilled(true);
            // A fill alpha of 40 out of 255 gives a faint area under the line.
            set1.setFillAlpha(40);
            dataSets.add(set1);
        }
        setAxis(data);
        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        mLineChart.setDragEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setNoDataText("暂无数据");
        LineData mLineData = new LineData(dataSets);
        mLineData.setDrawValues(false);
        mLineChart.setData(mLineData);

        Legend l = mLineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);

        // Clears any highlighted point, then redraws with the new data.
        mLineChart.highlightValues(null);
        mLineChart.invalidate();
    }

    /**
     * The x formatter maps an x index back to its scandate and drops the first five characters, so
     * yyyy-MM-dd shows as MM-dd; an empty scandate shows "". Granularity 1 keeps the labels on
     * whole positions, so (int) value indexes real entries.
     */
    private void setAxis(final List<ReciverReportWInfo> lineData) {
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String result = lineData.get((int) (value)).getScandate();
                return result.length() > 0 ? result.substring(5, result.length()) : "";
            }
        };
        // x axis value
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(formatter);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisLineColor(Color.rgb(233, 233, 233));
        xAxis.setAxisLineWidth(1);

        // right y axis
        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisRight.setEnabled(false);

        // left y axis
        IAxisValueFormatter yFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mFormat.format((int) value);
            }
        };

        YAxis yAxisLeft = mLineChart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setValueFormatter(yFormatter);
    }

    /**
     * A back key press closes the filter panel when it is visible; otherwise it passes to the
     * activity's back handling.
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
