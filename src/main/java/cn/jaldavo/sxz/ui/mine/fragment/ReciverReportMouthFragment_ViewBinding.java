package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for ReciverReportMouthFragment until unbind.
 */
public class ReciverReportMouthFragment_ViewBinding implements Unbinder {
  private ReciverReportMouthFragment target;

  @UiThread
  public ReciverReportMouthFragment_ViewBinding(final ReciverReportMouthFragment target, View source) {
    this.target = target;

    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_totalCost, "field 'tvTotalCost'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciverReportMouthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.tvTotalCost = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.refreshLayout = null;
    target.dataView = null;
  }
}
