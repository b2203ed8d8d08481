package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the view lookups and click listeners for SendReportYearFragment until unbind.
 */
public class SendReportYearFragment_ViewBinding implements Unbinder {
  private SendReportYearFragment target;

  private View view_tv_startTime;
  private View view_tv_endTime;
  private View view_confirmAction;
  private View view_filterAction;
  private View view_filter_shade;
  private View view_resetAction;

  @UiThread
  public SendReportYearFragment_ViewBinding(final SendReportYearFragment target, View source) {
    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.linechartTip = Utils.findRequiredViewAsType(source, R.id.linechart_tip, "field 'linechartTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view_tv_startTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view_tv_endTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmAction, "method 'onViewClicked'");
    view_confirmAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterAction, "method 'onViewClicked'");
    view_filterAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_shade, "method 'onViewClicked'");
    view_filter_shade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetAction, "method 'onViewClicked'");
    view_resetAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendReportYearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.rvType = null;
    target.recyclerView = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.linechartTip = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    view_tv_startTime.setOnClickListener(null);
    view_tv_startTime = null;
    view_tv_endTime.setOnClickListener(null);
    view_tv_endTime = null;
    view_confirmAction.setOnClickListener(null);
    view_confirmAction = null;
    view_filterAction.setOnClickListener(null);
    view_filterAction = null;
    view_filter_shade.setOnClickListener(null);
    view_filter_shade = null;
    view_resetAction.setOnClickListener(null);
    view_resetAction = null;
  }
}
