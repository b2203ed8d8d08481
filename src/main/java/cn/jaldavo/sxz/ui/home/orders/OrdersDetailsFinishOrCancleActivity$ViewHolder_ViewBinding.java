/*
 * Binds and releases the two text views of the details popup's ViewHolder. The constructor finds
 * tv_once_more and tv_look in the given view and fails if either is missing or is not a TextView.
 * unbind nulls both fields.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class OrdersDetailsFinishOrCancleActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrdersDetailsFinishOrCancleActivity.ViewHolder target;

  @UiThread
  public OrdersDetailsFinishOrCancleActivity$ViewHolder_ViewBinding(
      OrdersDetailsFinishOrCancleActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvOnceMore = Utils.findRequiredViewAsType(source, R.id.tv_once_more, "field 'tvOnceMore'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersDetailsFinishOrCancleActivity.ViewHolder target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnceMore = null;
    target.tvLook = null;
  }
}
