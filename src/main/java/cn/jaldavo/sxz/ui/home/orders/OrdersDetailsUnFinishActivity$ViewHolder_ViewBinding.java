/*
 * ButterKnife binding for OrdersDetailsUnFinishActivity.ViewHolder. The constructor finds four
 * required TextViews inside the given view and stores them on the holder, and unbind clears them
 * again.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class OrdersDetailsUnFinishActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrdersDetailsUnFinishActivity.ViewHolder target;

  @UiThread
  public OrdersDetailsUnFinishActivity$ViewHolder_ViewBinding(OrdersDetailsUnFinishActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so Utils.findRequiredViewAsType fails when the id is missing from
    // source. The quoted field name goes into that failure message.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvOnceMore = Utils.findRequiredViewAsType(source, R.id.tv_once_more, "field 'tvOnceMore'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersDetailsUnFinishActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvDeal = null;
    target.tvOnceMore = null;
    target.tvCancle = null;
  }
}
