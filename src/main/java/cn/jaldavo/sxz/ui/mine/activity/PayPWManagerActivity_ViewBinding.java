package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for PayPWManagerActivity until unbind.
 */
public class PayPWManagerActivity_ViewBinding implements Unbinder {
  private PayPWManagerActivity target;

  private View view_setPayPWAction;
  private View view_updatePayPWAction;
  private View view_resetPayPWAction;

  @UiThread
  public PayPWManagerActivity_ViewBinding(PayPWManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPWManagerActivity_ViewBinding(final PayPWManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setPayPWAction, "method 'onViewClicked'");
    view_setPayPWAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePayPWAction, "method 'onViewClicked'");
    view_updatePayPWAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPayPWAction, "method 'onViewClicked'");
    view_resetPayPWAction = view;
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
    PayPWManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_setPayPWAction.setOnClickListener(null);
    view_setPayPWAction = null;
    view_updatePayPWAction.setOnClickListener(null);
    view_updatePayPWAction = null;
    view_resetPayPWAction.setOnClickListener(null);
    view_resetPayPWAction = null;
  }
}
