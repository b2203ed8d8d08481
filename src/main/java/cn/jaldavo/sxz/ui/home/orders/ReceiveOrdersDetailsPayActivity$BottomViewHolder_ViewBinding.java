/*
 * Binds the bottom view holder's fields to views found by id under a given root view, and sets
 * them back to null on unbind. The constructor must run before unbind, and unbind works once per
 * binding; a second call throws.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ReceiveOrdersDetailsPayActivity$BottomViewHolder_ViewBinding implements Unbinder {
  private ReceiveOrdersDetailsPayActivity.BottomViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view has another type. The quoted
   * field name goes into that error message.
   */
  @UiThread
  public ReceiveOrdersDetailsPayActivity$BottomViewHolder_ViewBinding(ReceiveOrdersDetailsPayActivity.BottomViewHolder target,
      View source) {
    this.target = target;

    target.tvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'tvScanPay'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rlScanPay = Utils.findRequiredViewAsType(source, R.id.rl_scan_pay, "field 'rlScanPay'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSendBill = Utils.findRequiredViewAsType(source, R.id.tv_send_bill, "field 'tvSendBill'", TextView.class);
    target.tvUnionpay = Utils.findRequiredViewAsType(source, R.id.tv_unionpay, "field 'tvUnionpay'", TextView.class);
    // line is kept as a plain View, so no type check is made for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrdersDetailsPayActivity.BottomViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.tvScanPay = null;
    target.tvCash = null;
    target.ivPay = null;
    target.tvRecommend = null;
    target.rlScanPay = null;
    target.tvCancel = null;
    target.tvSendBill = null;
    target.tvUnionpay = null;
    target.line = null;
  }
}
