/*
 * Looks up the four action TextViews of OrdersDetailsPresenter.ViewHolder in the popup's view
 * tree, assigns them to the holder, and clears them again on unbind.
 */
package cn.jaldavo.sxz.ui.home.mvp.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class OrdersDetailsPresenter$ViewHolder_ViewBinding implements Unbinder {
  private OrdersDetailsPresenter.ViewHolder target;

  @UiThread
  public OrdersDetailsPresenter$ViewHolder_ViewBinding(OrdersDetailsPresenter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails right away if the layout lacks the id or the view is not a
    // TextView, so a renamed layout id breaks this binding.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvOnceMore = Utils.findRequiredViewAsType(source, R.id.tv_once_more, "field 'tvOnceMore'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersDetailsPresenter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvDeal = null;
    target.tvOnceMore = null;
    target.tvCancle = null;
  }
}
