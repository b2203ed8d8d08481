/*
 * Binds the two text views of the top-right popup's holder by id from the inflated source view,
 * and clears them on unbind. A missing or mistyped view makes binding throw. Calling unbind a
 * second time throws IllegalStateException, because the first call nulls the target reference.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ReceiveOrdersDetailsFinishOrCancleActivity$ViewHolder_ViewBinding implements Unbinder {
  private ReceiveOrdersDetailsFinishOrCancleActivity.ViewHolder target;

  @UiThread
  public ReceiveOrdersDetailsFinishOrCancleActivity$ViewHolder_ViewBinding(ReceiveOrdersDetailsFinishOrCancleActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOnceMore = Utils.findRequiredViewAsType(source, R.id.tv_once_more, "field 'tvOnceMore'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrdersDetailsFinishOrCancleActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.tvOnceMore = null;
    target.tvLook = null;
  }
}
