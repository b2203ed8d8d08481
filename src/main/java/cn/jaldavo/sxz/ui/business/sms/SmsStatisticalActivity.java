/*
 * Shows sent-message statistics: a line chart of counts per period and a sectioned list of the
 * same periods. init prepares the list and then calls countSent. On a successful response,
 * countSent fills the chart through setLineChart and appends one header plus one row per item to
 * mData, the list the adapter already holds. Tapping a row opens the details route with that row's
 * createTime. convertFloat turns count strings into chart values, and setAxis labels the x
 * positions from the same createTime list.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.RespCountSentBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.sms.adapter.SmsSectionAdapter;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter route path under which other screens open this activity.
 */
@Route(path = "/business/sms/SmsStatistical")
public class SmsStatisticalActivity extends FBusinessActivity {
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter receives this same list object, so results must be added to it, not assigned as
     * a new list, or the adapter would not see them.
     */
    private List<MySection> mData = null;
    private SmsSectionAdapter sectionAdapter = null;

    /**
     * Indexed by data set number; setLineChart builds only one set, so only the first color is
     * used.
     */
    private final int[] COLORS = {
            Color.rgb(72, 162, 253),
            Color.rgb(78, 203, 203)
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_statistical;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // setRV must come before countSent, because the response callback writes into mData and
        // sectionAdapter.
        setRV();
        countSent();
    }

    private void setRV() {
        mData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Adds a 1-pixel divider of the given color between rows.
        mRecyclerView.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.color_D8D8D8)));
        sectionAdapter = new SmsSectionAdapter(
                R.layout.item_group_sms_layout,
                R.layout.item_group_sms_header_layout,
                mData);
        mRecyclerView.setAdapter(sectionAdapter);

        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose t is null carry no entity and are ignored; only rows built from an
                // entity have a TITLE to pass on.
                if (mData.get(position).t == null) {
                    return;
                }
                // Passes the row's TITLE, which countSent set to the item's createTime, as the
                // month extra.
                ARouter.getInstance().build("/business/sms/SmsStatisticalDetails")
                        .withString("month", (String) mData.get(position).t.getField(MultipleFields.TITLE))
                        .navigation();
            }
        });
        // Binds the adapter to the view before setEmptyView, whose layout-id form needs the bound
        // RecyclerView; the empty layout shows while mData has no rows.
        sectionAdapter.bindToRecyclerView(mRecyclerView);
        sectionAdapter.setEmptyView(R.layout.no_view_data_layout);
    }

    private void countSent() {
        // The loading indicator is hidden in both callbacks, whatever the outcome.
        showLoadingProgress("");
        SmsAndCallRemoteRequest.countSent(getRequestId(), new BaseResultCallBack<HttpResult<List<RespCountSentBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RespCountSentBean>> result) {
                SmsStatisticalActivity.this.hideLoadingProgress();
                // When the handler rejects the result, the server's resMessage is shown as an
                // error toast and nothing is drawn.
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<RespCountSentBean> list = result.data;
                    // A null or empty list leaves both the chart and the list untouched, so only
                    // the empty view remains.
                    if (list == null || list.isEmpty())
                        return;
                    setLineChart(list);
                    List<MySection> data = new ArrayList<>();
                    MySection group;
                    for (int i = 0; i < list.size(); i++) {
                        // Each row shows createTime as its title and the count with the suffix 条.
                        // An empty count becomes 0, so "12" shows as 12条 and "" as 0条.
                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                .setItemType(1)
                                .setField(MultipleFields.TITLE, list.get(i).getCreateTime())
                                .setField(MultipleFields.VALUE, String.format("%s条", TextUtils.isEmpty(list.get(i).getCount()) ? "0" : list.get(i).getCount()))
                                .build();
                        data.add(new MySection(entity));
                    }
                    // A single year header taken from the first four characters of the first
                    // item's createTime is placed before all rows, even if the items span several
                    // years. A createTime shorter than four characters throws here.
                    group = new MySection(true, String.format("%s", list.get(0).getCreateTime().substring(0, 4)));
                    mData.add(group);
                    mData.addAll(data);
                    sectionAdapter.notifyDataSetChanged();
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                SmsStatisticalActivity.this.hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * An empty or null string gives 0. Other values are parsed as BigDecimal and rounded half-up
     * to two decimals, e.g. "3.145" gives 3.15. Non-numeric text throws NumberFormatException.
     */
    private static float convertFloat(String value) {
        // 空的条数按 0 处理
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.floatValue();
    }

    private void setLineChart(List<RespCountSentBean> list) {
        final List<String> month = new ArrayList();
        //发送条数
        final ArrayList<Entry> sentValues = new ArrayList<Entry>();

        for (int i = 0, size = list.size(); i < size; i++) {
            // The x value is the item's position, which setAxis maps back to a label. The icon is
            // attached but not drawn, because setDrawIcons(false) is set below.
            sentValues.add(new Entry(i, convertFloat(list.get(i).getCount()), getResources().getDrawable(R.drawable.star)));
            month.add(list.get(i).getCreateTime());
        }

        //设置lineChart的数据集合
        List<List<Entry>> entriesList = new ArrayList<>();
        entriesList.add(sentValues);

        // On a repeat call, the existing data sets are reused and only their values are replaced.
        // Set i takes entriesList.get(i), so the chart must hold no more sets than entriesList,
        // which has one entry here. The axis formatter keeps the month list from the first build.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {

            for (int i = 0; i < mLineChart.getData().getDataSetCount(); i++) {

                LineDataSet set = (LineDataSet) mLineChart.getData().getDataSetByIndex(i);
                set.setValues(entriesList.get(i));
            }

            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();

        } else {
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            // Builds one data set per entry list; its position picks the color from COLORS.
            for (int i = 0; i < entriesList.size(); i++) {
                LineDataSet set1;
                set1 = new LineDataSet(entriesList.get(i), "");
                set1.setDrawIcons(false);
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                set1.setCircleColor(COLORS[i]);
                set1.setCircleColorHole(COLORS[i]);
                set1.setLineWidth(1f);
                set1.setColor(COLORS[i]);
                set1.setCircleRadius(2f);
                set1.setDrawCircleHole(false);
                // A highlight color of 0 is fully transparent, so tapping a point shows no visible
                // highlight line.
                set1.setHighLightColor(0);
                dataSets.add(set1);
            }
            // create a data object with the data sets
            LineData mLineData = new LineData(dataSets);
            // Hides the number drawn above each point.
            mLineData.setDrawValues(false);
            //折线图图标描述
            Description description = new Description();
            description.setText("");
            mLineChart.setDescription(description);
            //设置折线不可拖动
            mLineChart.setDragEnabled(false);
            //设置不可缩放
            mLineChart.setDoubleTapToZoomEnabled(false);
            //设置x轴标注
            if (month != null && month.size() > 0) {
                // month has one label per entry, and it is non-empty because countSent returns
                // early on an empty list.
                setAxis(month);
            }
            //图例
            setLegend();

            mLineChart.setData(mLineData);
            // Clears any earlier highlight before the redraw.
            mLineChart.highlightValues(null);
            mLineChart.invalidate();
        }
        mLineChart.invalidate();
    }

    private void setAxis(final List<String> month) {
        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an entry index; values outside the list give an
                // empty label.
                int index = (int) value;
                if (index < 0 || index >= month.size()) {
                    return "";
                }
                // Drops the first five characters and appends 月. For a seven-character createTime
                // this gives its last two characters plus 月. A createTime shorter than five
                // characters throws.
                String result = month.get(index).substring(5);
                return result + "月";
            }
        };
        /*更改x轴坐标详细情况*/
        XAxis xAxis = mLineChart.getXAxis();
        // A granularity of 1 keeps labels on whole x values, matching the integer entry positions.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//控制X轴的位置
        xAxis.setEnabled(true);//是否显示轴
        xAxis.setDrawGridLines(false);//是否绘制网格线
        xAxis.setDrawAxisLine(true);//是否绘制坐标轴的线，即含有坐标的那条线
        xAxis.setDrawLabels(true); //是X轴值是否显示
        xAxis.setAxisLineColor(Color.rgb(102, 102, 102));//设置x轴颜色
        xAxis.setAxisLineWidth(2);//坐标轴线的宽度
        /* 隐藏右侧y轴 */
        YAxis xAxis_r = mLineChart.getAxisRight();
        // Only the left axis stays visible, and it is drawn without its axis line and grid lines.
        xAxis_r.setEnabled(false);

        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
    }

    private void setLegend() {

        Legend legend = mLineChart.getLegend();
        //不显示图例
        legend.setEnabled(false);

    }

}
