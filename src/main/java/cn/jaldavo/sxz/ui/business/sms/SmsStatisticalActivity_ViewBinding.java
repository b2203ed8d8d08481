package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the view lookups for SmsStatisticalActivity until unbind.
 */
public class SmsStatisticalActivity_ViewBinding implements Unbinder {
  private SmsStatisticalActivity target;

  @UiThread
  public SmsStatisticalActivity_ViewBinding(SmsStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsStatisticalActivity_ViewBinding(final SmsStatisticalActivity target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsStatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mRecyclerView = null;
  }
}
