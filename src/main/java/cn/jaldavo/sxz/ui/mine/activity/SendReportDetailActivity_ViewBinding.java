/*
 * Binds eight views of SendReportDetailActivity to its fields: total count and cost text views, a
 * RecyclerView, a SmartRefreshLayout, three label text views and a right icon. unbind clears them
 * again. The single-argument constructor uses the window's decor view as the search root. unbind
 * nulls the binder's own reference first, so it can succeed only once.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class SendReportDetailActivity_ViewBinding implements Unbinder {
  private SendReportDetailActivity target;

  @UiThread
  public SendReportDetailActivity_ViewBinding(SendReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendReportDetailActivity_ViewBinding(SendReportDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a different view type throws. The layout must
    // therefore supply all eight views with exactly these types.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_totalCost, "field 'tvTotalCost'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
    // The only view here that is not a TextView or a list container; its cast is checked against
    // ImageView.
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendReportDetailActivity target = this.target;
    // Stops a second unbind once the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.tvTotalCost = null;
    target.dataView = null;
    target.refreshLayout = null;
    target.tvLable1 = null;
    target.tvLable2 = null;
    target.tvLable3 = null;
    target.ivRightIcon = null;
  }
}
