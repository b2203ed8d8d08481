package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ChoosePaymentDialog until unbind.
 */
public class ChoosePaymentDialog_ViewBinding implements Unbinder {
  private ChoosePaymentDialog target;

  private View view_clickCash;
  private View view_clickAlipay;
  private View view_closeAction;
  private View view_shadeView;
  private View view_clickCmb;

  @UiThread
  public ChoosePaymentDialog_ViewBinding(final ChoosePaymentDialog target, View source) {
    this.target = target;

    View view;
    target.iv_cash_ok = Utils.findRequiredViewAsType(source, R.id.iv_cash_ok, "field 'iv_cash_ok'", ImageView.class);
    target.iv_alipay_ok = Utils.findRequiredViewAsType(source, R.id.iv_alipay_ok, "field 'iv_alipay_ok'", ImageView.class);
    target.iv_cmb_ok = Utils.findRequiredViewAsType(source, R.id.iv_cmb_ok, "field 'iv_cmb_ok'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clickCash, "method 'onViewClicked'");
    view_clickCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickAlipay, "method 'onViewClicked'");
    view_clickAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAction, "method 'onViewClicked'");
    view_closeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadeView, "method 'onViewClicked'");
    view_shadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickCmb, "method 'onViewClicked'");
    view_clickCmb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cash_ok = null;
    target.iv_alipay_ok = null;
    target.iv_cmb_ok = null;
    view_clickCash.setOnClickListener(null);
    view_clickCash = null;
    view_clickAlipay.setOnClickListener(null);
    view_clickAlipay = null;
    view_closeAction.setOnClickListener(null);
    view_closeAction = null;
    view_shadeView.setOnClickListener(null);
    view_shadeView = null;
    view_clickCmb.setOnClickListener(null);
    view_clickCmb = null;
  }
}
