/*
 * Binds four text views of the order view holder by id from a root view and clears those fields on
 * unbind, which may only be called once.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ReceiveOrdersDetailsPayActivity$ViewHolder_ViewBinding implements Unbinder {
  private ReceiveOrdersDetailsPayActivity.ViewHolder target;

  /**
   * Lookups run in order and stop at the first id that is absent or not a TextView, leaving the
   * later fields unset.
   */
  @UiThread
  public ReceiveOrdersDetailsPayActivity$ViewHolder_ViewBinding(ReceiveOrdersDetailsPayActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvOnceMore = Utils.findRequiredViewAsType(source, R.id.tv_once_more, "field 'tvOnceMore'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrdersDetailsPayActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the holder's four fields are null, so holder code that touches them after unbind
    // sees null.
    this.target = null;

    target.tvEdit = null;
    target.tvDeal = null;
    target.tvOnceMore = null;
    target.tvCancle = null;
  }
}
