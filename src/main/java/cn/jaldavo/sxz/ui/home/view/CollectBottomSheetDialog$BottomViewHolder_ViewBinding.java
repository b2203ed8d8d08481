/*
 * Connects the view fields of CollectBottomSheetDialog.BottomViewHolder to the views of an
 * inflated layout, and releases them later. The constructor looks up each field's view by id in
 * source and stores it on the holder. unbind clears the holder's fields and this object's
 * reference to the holder. unbind may run only once, and the holder's fields stay null after it.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class CollectBottomSheetDialog$BottomViewHolder_ViewBinding implements Unbinder {
  private CollectBottomSheetDialog.BottomViewHolder target;

  @UiThread
  public CollectBottomSheetDialog$BottomViewHolder_ViewBinding(CollectBottomSheetDialog.BottomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the quoted field name is used in that error message.
    target.tvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'tvScanPay'", TextView.class);
    target.ivScanPay = Utils.findRequiredViewAsType(source, R.id.iv_scan_pay, "field 'ivScanPay'", ImageView.class);
    target.llScanPay = Utils.findRequiredViewAsType(source, R.id.ll_scan_pay, "field 'llScanPay'", LinearLayout.class);
    target.ivUnionpay = Utils.findRequiredViewAsType(source, R.id.iv_unionpay, "field 'ivUnionpay'", ImageView.class);
    target.llUnionpay = Utils.findRequiredViewAsType(source, R.id.ll_unionpay, "field 'llUnionpay'", LinearLayout.class);
    target.ivCmb = Utils.findRequiredViewAsType(source, R.id.iv_cmb, "field 'ivCmb'", ImageView.class);
    target.llCmb = Utils.findRequiredViewAsType(source, R.id.ll_cmb, "field 'llCmb'", LinearLayout.class);
    // line is stored as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.ivCash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'ivCash'", ImageView.class);
    target.llCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
    target.tvSendBill = Utils.findRequiredViewAsType(source, R.id.tv_send_bill, "field 'tvSendBill'", TextView.class);
    target.ivSendBill = Utils.findRequiredViewAsType(source, R.id.iv_send_bill, "field 'ivSendBill'", ImageView.class);
    target.llSendBill = Utils.findRequiredViewAsType(source, R.id.ll_send_bill, "field 'llSendBill'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectBottomSheetDialog.BottomViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the holder's references to the views, so the holder no longer
    // keeps them alive.
    target.tvScanPay = null;
    target.ivScanPay = null;
    target.llScanPay = null;
    target.ivUnionpay = null;
    target.llUnionpay = null;
    target.ivCmb = null;
    target.llCmb = null;
    target.line = null;
    target.tvCash = null;
    target.ivCash = null;
    target.llCash = null;
    target.tvSendBill = null;
    target.ivSendBill = null;
    target.llSendBill = null;
  }
}
