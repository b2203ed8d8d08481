/*
 * Shows a logged-in user's bill charts: two pie charts split one month's income and expenditure by
 * category, and a line chart tracks both over several months. init reads the user, builds a
 * year-month picker and loads the current month; picking another month updates yearAndMoth and
 * loads again. getRespChartData fetches one RespChartBean and passes it to setPieChartData and
 * setLineChart, which turn its string maps into MonthData lists and then chart entries. The pie
 * charts are cleared and rebuilt on every load, while the line chart's two data sets are created
 * on the first load and refilled afterwards.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.UserApi;
import cn.jaldavo.sxz.ui.mine.entity.MonthData;
import cn.jaldavo.sxz.ui.mine.entity.RespChartBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 1.账单折线图 2.饼图
 */
@Route(path = "/user/report/BillTable")
public class BillTableActivity extends MineBusinessActivity {
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.pieChart_disburse)
    PieChart mDisbusePieChart;
    @BindView(R.id.pieChart_income)
    PieChart mIncomePieChart;
    @BindView(R.id.lineChart)
    LineChart mLineChart;


    /**
     * Year-month picker, built once in setPickerView; onViewClicked shows it only while mIsExpand
     * is false.
     */
    TimePickerView pvTime;

    String yearAndMoth = "";//yyyy-MM


    /**
     * Logged-in user set in init; its id is the first argument of every chart request.
     */
    User user;
    /**
     * Line colours by data-set index: entry 0 is income and entry 1 is expenditure. setLineChart
     * builds exactly two sets, so only the first two entries are read.
     */
    private static final int[] COLORS = {
            Color.rgb(78, 203, 203),
            Color.rgb(72, 162, 253),
            Color.rgb(251, 212, 65),
            Color.rgb(243, 102, 126)
    };
    /**
     * 日期整理状态(true:展开，false:收起)
     */
    private boolean mIsExpand = false;
    /**
     * Y-axis number format, created in setAxis and read by the y formatter each time the left axis
     * draws its labels.
     */
    DecimalFormat mFormat;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_table;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Order matters: the request below needs user, and pvTime must exist before the date
        // action can show it.
        user = LoginUserManager.getInstance().getUser();
        setPickerView();
        // Starts on the current month in yyyy-MM, the same form the picker writes back, so the
        // first load shows this month.
        yearAndMoth = DateUtils.getStringByFormat(new Date(), "yyyy-MM");
        tvDate2.setText(yearAndMoth);
        getRespChartData();


    }


    /**
     * Runs only for billDateAction. A tap while the picker is open does nothing; the picker's
     * dismiss listener restores the collapsed look and resets mIsExpand.
     */
    @OnClick({R.id.billDateAction})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.billDateAction:

                // tvDate2 is passed to show, so the picker's select callback receives it as v and
                // matches the tv_date2 case.
                if (!mIsExpand) {
                    tvDate2.setTextColor(Color.parseColor("#0077FF"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_up_blue);
                    mIsExpand = true;
                    //显示日期对话框
                    pvTime.show(tvDate2);

                }
                break;
        }
    }


    /**
     * Builds pvTime once. The picker shows only year and month columns. Its range runs from five
     * months before now to now, so six months can be picked, the current one included. A pick
     * writes the month to tvDate2 and yearAndMoth and reloads the charts.
     */
    @SuppressLint("SetTextI18n")
    private void setPickerView() {
        //选取时间,区间
        Date cdate = new Date();
        //起始日期
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(cdate);
        startDate.add(Calendar.MONTH, -5);
        //结束日期
        final Calendar endDate = Calendar.getInstance();
        endDate.setTime(cdate);

        // tvDate1 shows the selectable range as start month, 一, current month, both in yyyy-MM.
        tvDate1.setText(DateUtils.getStringByFormat(startDate.getTime(), "yyyy-MM") + "一" + DateUtils.getStringByFormat(cdate, "yyyy-MM"));

        pvTime = new TimePickerBuilder(this, (date, v) -> {
            switch (v.getId()) {
                // Only a pick shown from tvDate2 is handled; yearAndMoth is read back from the
                // text, so both hold the same yyyy-MM value.
                case R.id.tv_date2:
                    tvDate2.setText(DateUtils.getStringByFormat(date, "yyyy-MM"));
                    yearAndMoth = tvDate2.getText().toString();
                    getRespChartData();
                    break;

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();

        // When the picker is dismissed, tvDate2 turns grey, the arrow points down and mIsExpand is
        // cleared, so the next tap on the date action can open the picker again.
        pvTime.setOnDismissListener(o -> {
            tvDate2.setTextColor(Color.parseColor("#999999"));
            ivFilter.setImageResource(R.drawable.arrow_point_to_down);
            mIsExpand = false;
        });

    }


    /**
     * 请求折线图与饼图数据
     */
    private void getRespChartData() {
        // Fetches chart data for yearAndMoth. Network work runs on the io scheduler and results
        // arrive on the main thread, where the chart methods touch views. The loading indicator
        // shows on subscribe and hides after success or error. The subscription is tied to this
        // activity's lifecycle.
        ApiFactory.getApiService(UserApi.class).getTradingRecordChart(user.getId(), "EMPLOYEE", yearAndMoth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingProgress(""))
                .doAfterTerminate(() -> hideLoadingProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(httpResult -> {
                    // The charts change only when HttpResultHandler.handler accepts the result;
                    // otherwise the previous month's charts stay. Pie charts are filled before the
                    // line chart.
                    if (HttpResultHandler.handler(getContext(), httpResult)) {
                        setPieChartData(httpResult.data);
                        setLineChart(httpResult.data);
                    }

                }, throwable -> {
                    // A failure only shows this toast; no chart is cleared here.
                    MyToastUtils.showErrorToast("获取数据失败");
                });
    }


    /**
     * java保留两位小数且四舍五入的方法
     * 采用java.math.BigDecimal类
     */
    public static float convertFloat(String s) {
        // Rounds half up to two decimal places before narrowing to float; e.g. "12.345" becomes
        // 12.35 and "12.344" becomes 12.34. Text that isn't a decimal number makes BigDecimal
        // throw NumberFormatException.
        float f = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        return f;
    }

    /**
     * 设置饼状图数据
     */
    private void setPieChartData(RespChartBean respChartBean) {
        // A null bean leaves both pie charts as they were. Each map links a category key to an
        // amount string, and each category becomes at most one slice.
        if (respChartBean != null) {
            Map<String, String> incomeMap = respChartBean.getPieChartIncomeMap();
            Map<String, String> expendMap = respChartBean.getPieChartExpendMap();
            // A null or empty map clears this chart, so it shows the no-data text instead of the
            // previous month's slices.
            if (incomeMap != null && incomeMap.size() > 0) {
                List<MonthData> incomeData = new ArrayList<>();
                // Each known key becomes one labelled slice. bOthers falls to default and is shown
                // as 其他 with its amount once; other unlisted keys are dropped.
                for (String in : incomeMap.keySet()) {
                    MonthData data = new MonthData();
                    String value = "";
                    switch (in) {
                        case "bPrePaid"://充值金额
                            data.setLabel("充值");
                            value = incomeMap.get("bPrePaid");
                            break;
                        case "bSitePrePaid"://网点充值
                            data.setLabel("网点充值");
                            value = incomeMap.get("bSitePrePaid");
                            break;
                        case "bReceiver"://收件
                            data.setLabel("收件");
                            value = incomeMap.get("bReceiver");
                            break;
                        case "bSendFee"://派费
                            data.setLabel("派费");
                            value = incomeMap.get("bSendFee");
                            break;
                        case "bAgency"://代收货款
                            data.setLabel("代收货款");
                            value = incomeMap.get("bAgency");
                            break;
                        case "bSubsidy"://其它补助
                            data.setLabel("其他补助");
                            value = incomeMap.get("bSubsidy");
                            break;
                        case "bSystemRefund"://系统退款
                            data.setLabel("系统退款");
                            value = incomeMap.get("bSystemRefund");
                            break;
                        case "bRedEnvelope"://红包
                            data.setLabel("红包");
                            value = incomeMap.get("bRedEnvelope");
                            break;
                        default:
                            data.setLabel("其他");
                            value = "bOthers".equals(in) ? incomeMap.get("bOthers") : "";
                            break;
                    }
                    // Empty or zero amounts are left out, so "0.00" gives no slice; an amount that
                    // isn't a number makes Float.parseFloat throw.
                    if (!TextUtils.isEmpty(value) && Float.parseFloat(value) != 0.0f) {
                        data.setValue(Float.parseFloat(value));
                        incomeData.add(data);
                    }
                }
                // clear() must come before setPieChart, because setPieChart sets data only when
                // there are entries; without it an empty month would keep the old slices.
                mIncomePieChart.clear();
                setPieChart(mIncomePieChart, incomeData, 1);
            } else {
                mIncomePieChart.clear();
                setPieChart(mIncomePieChart, new ArrayList<>(), 1);
            }
            if (expendMap != null && expendMap.size() > 0) {
                List<MonthData> expendData = new ArrayList<>();
                for (String in : expendMap.keySet()) {
                    MonthData eData = new MonthData();
                    String value = "";
                    // There is no default branch, so any other key leaves value empty and the
                    // check below drops it.
                    switch (in) {
                        case "bElectronicOrder"://电子面单
                            eData.setLabel("电子面单");
                            value = expendMap.get("bElectronicOrder");
                            break;
                        case "bWithdraw"://提现
                            eData.setLabel("提现");
                            value = expendMap.get("bWithdraw");
                            break;
                        case "bMessage"://通信
                            eData.setLabel("通信");
                            value = expendMap.get("bMessage");
                            break;
                    }
                    if (!TextUtils.isEmpty(value) && Float.parseFloat(value) != 0.0f) {
                        eData.setValue(Float.parseFloat(value));
                        expendData.add(eData);
                    }
                }

                mDisbusePieChart.clear();
                setPieChart(mDisbusePieChart, expendData, 2);
            } else {
                mDisbusePieChart.clear();
                setPieChart(mDisbusePieChart, new ArrayList<>(), 2);
            }

        }

    }

    /**
     * Builds one PieDataSet from the list and styles the chart: values are drawn outside the
     * slices on leader lines, with no hole, legend or description. When incomeOrExpend is 1 the
     * income no-data text is used; any other value gets the expenditure one.
     */
    private void setPieChart(PieChart pieChart, List<MonthData> mMonthData, int incomeOrExpend) {
        if (pieChart == null || mMonthData == null) return;
        PieData mPieData = new PieData();
        List<PieEntry> mEntry = new ArrayList<>();
        for (MonthData monthData : mMonthData) {
            // The drawable given to each entry is never drawn, since setDrawIcons(false) is set on
            // the data set.
            PieEntry entry = new PieEntry(monthData.getValue(), monthData.getLabel(), getResources().getDrawable(R.drawable.star));
            mEntry.add(entry);
        }
        PieDataSet mDataSet = new PieDataSet(mEntry, "");
        mDataSet.setDrawIcons(false);
        //设置饼块之间的间隔
        mDataSet.setSliceSpace(3f);
        mDataSet.setIconsOffset(new MPPointF(0, 40));
        mDataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slice colours come from these library palettes in this order, then holo blue; slices
        // take them by position.
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        mDataSet.setColors(colors);
        //设置数据
        mDataSet.setValueLinePart1OffsetPercentage(80.f);
        mDataSet.setValueLinePart1Length(0.6f);
        mDataSet.setValueLinePart2Length(.6f);
        mDataSet.setValueLineWidth(0.5f);
        mDataSet.setValueLineColor(Color.rgb(51, 51, 51));
        mDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        mPieData.setDataSet(mDataSet);
        //文本
        mPieData.setValueTextSize(10f);
        List<Integer> textColors = new ArrayList<>();
        textColors.add(Color.BLACK);
        mPieData.setValueTextColors(textColors);
        //设置值格式化程序
        mPieData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            // E.g. a 充值 slice of 120.5 is labelled 充值：￥120.5; the amount is the parsed float, not
            // rounded.
            return ((PieEntry) entry).getLabel() + "：￥" + value;
        });
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(false);
        // Radius 0 with the hole disabled draws a full pie rather than a ring.
        pieChart.setHoleRadius(0);
        pieChart.setDrawHoleEnabled(false);
        //设置旋转角度为零
        pieChart.setRotationAngle(0);
        pieChart.setExtraOffsets(20, 0, 20, 5);
        // With no entries no data is set, so the cleared chart shows the no-data text chosen next.
        if (!mEntry.isEmpty()) {
            pieChart.setData(mPieData);
        }

        if (incomeOrExpend == 1)
            pieChart.setNoDataText("暂无收入数据");
        else
            pieChart.setNoDataText("暂无支出数据");
        // Drops any slice selection left from earlier data before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
    }


    /**
     * Plots monthly income and expenditure from the month, income and expend lists of linearGraph,
     * read position by position. If the map is empty or the three lists differ in length, both
     * sets end up with no points.
     */
    private void setLineChart(RespChartBean respChartBean) {
        Map<String, List<String>> map = respChartBean.getLinearGraph();
        List<MonthData> incomeData = new ArrayList<>();
        List<MonthData> expendData = new ArrayList<>();
        List<String> month = null;
        if (map != null && map.size() > 0) {
            month = map.get("month");
            List<String> income = map.get("income");
            List<String> expend = map.get("expend");
            int msize = month.size();
            int asize = income.size();
            int esize = expend.size();
            if (msize == asize && msize == esize) {
                for (int i = 0; i < msize; i++) {
                    String label = month.get(i);
                    String incomeValue = income.get(i);
                    String expendValue = expend.get(i);
                    // A month with an empty label, income or expenditure is skipped. Its index i is
                    // still kept as the x value, so the other points stay at their month's position.
                    if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(incomeValue) && !TextUtils.isEmpty(expendValue)) {
                        // Amounts are rounded to two places by convertFloat. i, the month's
                        // position in the list, becomes the x value, which setAxis maps back to
                        // that month's label.
                        incomeData.add(new MonthData(label, convertFloat(incomeValue), i));
                        expendData.add(new MonthData(label, convertFloat(expendValue), i));
                    }
                }
            }

        }
        List<Entry> incomeValues = new ArrayList<>();
        List<Entry> expendValues = new ArrayList<>();
        // incomeData and expendData always grow together, so their sizes match and one index walks
        // both.
        int size = incomeData.size();
        for (int i = 0; i < size; i++) {
            incomeValues.add(new Entry(incomeData.get(i).getIndex(), incomeData.get(i).getValue()));
            expendValues.add(new Entry(expendData.get(i).getIndex(), expendData.get(i).getValue()));
        }
        List<List<Entry>> entriesList = new ArrayList<>();
        entriesList.add(incomeValues);
        entriesList.add(expendValues);
        // Reuses the existing sets. Index 0 is income and index 1 is expenditure, matching the
        // order in entriesList. Colours and legend stay as first configured; the x-axis labels
        // follow the new months.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            // The count is two here, since the creating branch below makes exactly two sets, so
            // entriesList has a list for each index.
            for (int i = 0; i < mLineChart.getData().getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) mLineChart.getData().getDataSetByIndex(i);
                set.setValues(entriesList.get(i));
            }
            // When no months come back, the x-axis formatter keeps the previous month list.
            if (month != null && month.size() > 0)
                setAxis(month);
            // Both notify calls follow setValues so the chart recomputes its data bounds before it
            // redraws.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            List<ILineDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < entriesList.size(); i++) {
                // Set 0 is labelled 收入 and set 1 支出. Each uses the matching COLORS entry for its
                // line, circles and fill.
                LineDataSet set = new LineDataSet(entriesList.get(i), i == 0 ? "收入" : "支出");
                set.setDrawIcons(false);
                set.setAxisDependency(YAxis.AxisDependency.LEFT);
                // 设置颜色
                set.setCircleColor(COLORS[i]);
                set.setCircleColorHole(COLORS[i]);
                set.setLineWidth(1.5f);
                set.setColor(COLORS[i]);
                set.setCircleRadius(4f);
                set.setDrawCircleHole(false);
                // 高亮线显示的颜色
                set.setHighLightColor(Color.TRANSPARENT);
                set.setDrawFilled(true);
                set.setFillAlpha(40);
                dataSets.add(set);
            }
            LineData mLineData = new LineData(dataSets);
            // Point values are hidden, so amounts show only through the left-axis labels; dragging
            // and double-tap zoom are also turned off below.
            mLineData.setDrawValues(false);
            mLineChart.getDescription().setEnabled(false);
            mLineChart.setDragEnabled(false);
            mLineChart.setDoubleTapToZoomEnabled(false);
            if (month != null && month.size() > 0)
                setAxis(month);
            Legend l = mLineChart.getLegend();

            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(true);
            mLineChart.setData(mLineData);
            mLineChart.highlightValues(null);
            mLineChart.invalidate();
        }
        // Redraws after either branch, so new or refilled values appear.
        mLineChart.invalidate();
    }

    /**
     * Sets up both axes for the given months. Granularity 1 keeps x labels on whole indexes, which
     * are the positions in month. The right axis is hidden, matching the sets' LEFT dependency.
     */
    private void setAxis(List<String> month) {
        mFormat = new DecimalFormat("#,###.##");
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // For a label in yyyy-MM form, substring(5) drops the year and dash and keeps the
                // two month digits, so 04 is shown as 04月.
                String result = month.get((int) value).substring(5);
                return result + "月";
            }
        };
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisLineColor(Color.rgb(233, 233, 233));
        xAxis.setAxisLineWidth(1);
        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisRight.setEnabled(false);
        IAxisValueFormatter yFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // E.g. 12345.6 shows as ￥12,345.6 and 1000 as ￥1,000; at most two decimals are
                // kept.
                return "￥" + mFormat.format(value);
            }
        };
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setValueFormatter(yFormatter);
    }
}
