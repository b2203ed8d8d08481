/*
 * Wires a PayBottomSheetDialog.BottomViewHolder to the views of an inflated layout and later
 * releases them. The constructor looks up every bound view by id in the source view and stores it
 * in the matching holder field. unbind clears the same fields and may run only once per binding.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class PayBottomSheetDialog$BottomViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PayBottomSheetDialog.BottomViewHolder target;

  @UiThread
  public PayBottomSheetDialog$BottomViewHolder_ViewBinding(PayBottomSheetDialog.BottomViewHolder target, View source) {
    this.target = target;

    // Butter Knife's required lookups fail with an exception naming the field when the id is
    // absent from source or the view has another type, so the layout must contain every id listed
    // here.
    target.tvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'tvScanPay'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rlScanPay = Utils.findRequiredViewAsType(source, R.id.rl_scan_pay, "field 'rlScanPay'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSendBill = Utils.findRequiredViewAsType(source, R.id.tv_send_bill, "field 'tvSendBill'", TextView.class);
    target.tvUnionpay = Utils.findRequiredViewAsType(source, R.id.tv_unionpay, "field 'tvUnionpay'", TextView.class);
    target.tv_cmb = Utils.findRequiredViewAsType(source, R.id.tv_cmb, "field 'tv_cmb'", TextView.class);
    // Only this view is taken as a plain View, so any view type fits here.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBottomSheetDialog.BottomViewHolder target = this.target;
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
    target.tv_cmb = null;
    target.line = null;
  }
}
