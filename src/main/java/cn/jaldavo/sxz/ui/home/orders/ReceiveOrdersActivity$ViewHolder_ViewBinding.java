/*
 * ButterKnife binding for ReceiveOrdersActivity.ViewHolder: the constructor finds the title text
 * view and the divider in the row view and stores them on the holder, and unbind clears them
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

public class ReceiveOrdersActivity$ViewHolder_ViewBinding implements Unbinder {
  private ReceiveOrdersActivity.ViewHolder target;

  @UiThread
  public ReceiveOrdersActivity$ViewHolder_ViewBinding(ReceiveOrdersActivity.ViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups, so a view that is missing from the row fails with the quoted
    // field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrdersActivity.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.line = null;
  }
}
