/*
 * Wires BillTableActivity to its layout: each annotated field gets the view with the matching id,
 * and clicks on billDateAction go to onViewClicked. unbind reverses this by nulling the fields and
 * removing the click listener.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class BillTableActivity_ViewBinding implements Unbinder {
  private BillTableActivity target;

  /**
   * Holds the view that got the click listener, so unbind can remove the listener from it.
   */
  private View view2131296386;

  @UiThread
  public BillTableActivity_ViewBinding(BillTableActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTableActivity_ViewBinding(final BillTableActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when source has no view with the id or the view has another type; the
    // quoted text names the field in that failure.
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.mDisbusePieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_disburse, "field 'mDisbusePieChart'", PieChart.class);
    target.mIncomePieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_income, "field 'mIncomePieChart'", PieChart.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.billDateAction, "method 'onViewClicked'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillTableActivity target = this.target;
    // unbind can run only once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate1 = null;
    target.mLineChart = null;
    target.tvDate2 = null;
    target.mDisbusePieChart = null;
    target.mIncomePieChart = null;
    target.ivFilter = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
