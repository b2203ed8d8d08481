package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for ViewHolder until unbind.
 */
public class AddCommonCustomerOrDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private AddCommonCustomerOrDetailsActivity.ViewHolder target;

  @UiThread
  public AddCommonCustomerOrDetailsActivity$ViewHolder_ViewBinding(final AddCommonCustomerOrDetailsActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommonCustomerOrDetailsActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvDelete = null;
  }
}
