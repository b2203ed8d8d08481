/*
 * Binds the four option labels of the search-type popup into a SearchOrdersActivity.ViewHolder,
 * and clears them again on unbind.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class SearchOrdersActivity$ViewHolder_ViewBinding implements Unbinder {
  private SearchOrdersActivity.ViewHolder target;

  /**
   * Looks up each label under source by its id and stores it in the holder. A missing view or one
   * of the wrong type fails here, and the error quotes the field description.
   */
  @UiThread
  public SearchOrdersActivity$ViewHolder_ViewBinding(SearchOrdersActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybillNo, "field 'tvWaybillNo'", TextView.class);
    target.tvTakecode = Utils.findRequiredViewAsType(source, R.id.tv_takecode, "field 'tvTakecode'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
  }

  /**
   * Works once per binding: the target reference is cleared first, so a second call finds null and
   * throws instead of nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchOrdersActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvWaybillNo = null;
    target.tvTakecode = null;
    target.tvSendName = null;
  }
}
