/*
 * Binds five views of ReciverReportDetailActivity to its fields: two total text views, a
 * RecyclerView, a SmartRefreshLayout and a label. unbind clears them again. The one-argument
 * constructor searches the activity's decor view. unbind may run only once, and afterwards the
 * binder holds no reference to the activity.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class ReciverReportDetailActivity_ViewBinding implements Unbinder {
  private ReciverReportDetailActivity target;

  @UiThread
  public ReciverReportDetailActivity_ViewBinding(ReciverReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciverReportDetailActivity_ViewBinding(ReciverReportDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, so the layout must define all
    // five views with exactly these types.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_totalCost, "field 'tvTotalCost'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciverReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call fails at the check above
    // instead of running again.
    this.target = null;

    // Dropping these view references leaves the activity with no binding to the views after
    // unbind.
    target.tvTotalCount = null;
    target.tvTotalCost = null;
    target.dataView = null;
    target.refreshLayout = null;
    target.tvLable3 = null;
  }
}
