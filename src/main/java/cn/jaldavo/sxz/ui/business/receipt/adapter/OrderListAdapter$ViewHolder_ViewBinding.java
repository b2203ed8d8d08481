/*
 * Binds the views of one order-list row to the holder's fields and later clears them. The
 * constructor looks up each view by id in the given row view and stores it on the holder. unbind
 * nulls those same fields and drops the holder reference, so it can succeed only once after
 * construction.
 */
package cn.jaldavo.sxz.ui.business.receipt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout; the quoted field name is
    // what that error reports.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'tvSenderName'", TextView.class);
    target.tvSenderMobile = Utils.findRequiredViewAsType(source, R.id.tvSenderMobile, "field 'tvSenderMobile'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.itemLine, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChecked = null;
    target.tvOrderId = null;
    target.tvSenderName = null;
    target.tvSenderMobile = null;
    target.tvPayPrice = null;
    target.tvHeaderTitle = null;
    target.itemLine = null;
  }
}
