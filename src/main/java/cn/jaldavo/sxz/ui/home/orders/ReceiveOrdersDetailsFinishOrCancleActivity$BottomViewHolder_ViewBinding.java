/*
 * Binds the views of the payment bottom sheet's holder. The constructor finds each view by id
 * inside the inflated source view and stores it on the holder, and unbind clears every one of
 * those fields. Each lookup is required, so a missing id, or a view of another type, makes the
 * constructor throw with the quoted field name in the message. The holder is referenced only until
 * unbind, which may run once.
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

public class ReceiveOrdersDetailsFinishOrCancleActivity$BottomViewHolder_ViewBinding implements Unbinder {
  private ReceiveOrdersDetailsFinishOrCancleActivity.BottomViewHolder target;

  @UiThread
  public ReceiveOrdersDetailsFinishOrCancleActivity$BottomViewHolder_ViewBinding(ReceiveOrdersDetailsFinishOrCancleActivity.BottomViewHolder target,
      View source) {
    this.target = target;

    // Every view is searched within source, so the holder's layout must contain all nine ids.
    target.tvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'tvScanPay'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rlScanPay = Utils.findRequiredViewAsType(source, R.id.rl_scan_pay, "field 'rlScanPay'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSendBill = Utils.findRequiredViewAsType(source, R.id.tv_send_bill, "field 'tvSendBill'", TextView.class);
    target.tvUnionpay = Utils.findRequiredViewAsType(source, R.id.tv_unionpay, "field 'tvUnionpay'", TextView.class);
    // line is bound as a plain View, so no type check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrdersDetailsFinishOrCancleActivity.BottomViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
