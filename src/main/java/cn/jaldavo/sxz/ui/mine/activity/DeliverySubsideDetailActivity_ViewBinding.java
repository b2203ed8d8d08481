/*
 * Binds DeliverySubsideDetailActivity's seven view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws an exception naming the field if a view is absent or has the wrong
 * type. unbind nulls every field.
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

public class DeliverySubsideDetailActivity_ViewBinding implements Unbinder {
  private DeliverySubsideDetailActivity target;

  @UiThread
  public DeliverySubsideDetailActivity_ViewBinding(DeliverySubsideDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverySubsideDetailActivity_ViewBinding(DeliverySubsideDetailActivity target,
      View source) {
    this.target = target;

    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_totalCost, "field 'tvTotalCost'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverySubsideDetailActivity target = this.target;
    // Clearing target below makes any second unbind fail here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLable1 = null;
    target.tvLable2 = null;
    target.tvLable3 = null;
    target.tvTotalCount = null;
    target.tvTotalCost = null;
    target.dataView = null;
    target.refreshLayout = null;
  }
}
