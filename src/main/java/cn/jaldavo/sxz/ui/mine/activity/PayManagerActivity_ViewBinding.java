package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for PayManagerActivity until unbind.
 */
public class PayManagerActivity_ViewBinding implements Unbinder {
  private PayManagerActivity target;

  private View view_payPWAction;
  private View view_alipayBindAction;

  @UiThread
  public PayManagerActivity_ViewBinding(PayManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayManagerActivity_ViewBinding(final PayManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.payPWAction, "field 'payPWAction' and method 'onViewClicked'");
    target.payPWAction = Utils.castView(view, R.id.payPWAction, "field 'payPWAction'", ArrowCommonView.class);
    view_payPWAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipayBindAction, "field 'alipayBindAction' and method 'onViewClicked'");
    target.alipayBindAction = Utils.castView(view, R.id.alipayBindAction, "field 'alipayBindAction'", ArrowCommonView.class);
    view_alipayBindAction = view;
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
    PayManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPWAction = null;
    target.alipayBindAction = null;
    view_payPWAction.setOnClickListener(null);
    view_payPWAction = null;
    view_alipayBindAction.setOnClickListener(null);
    view_alipayBindAction = null;
  }
}
