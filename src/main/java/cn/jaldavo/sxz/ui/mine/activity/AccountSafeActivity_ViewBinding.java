package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for AccountSafeActivity until unbind.
 */
public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View view_certificationAction;
  private View view_updatePWAction;
  private View view_updatePhoneAction;
  private View view_deviceListAction;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    target.personNumAction = Utils.findRequiredViewAsType(source, R.id.personNumAction, "field 'personNumAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certificationAction, "field 'certificationAction' and method 'onViewClicked'");
    target.certificationAction = Utils.castView(view, R.id.certificationAction, "field 'certificationAction'", ArrowCommonView.class);
    view_certificationAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePWAction, "method 'onViewClicked'");
    view_updatePWAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePhoneAction, "method 'onViewClicked'");
    view_updatePhoneAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceListAction, "method 'onViewClicked'");
    view_deviceListAction = view;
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
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personNumAction = null;
    target.certificationAction = null;
    view_certificationAction.setOnClickListener(null);
    view_certificationAction = null;
    view_updatePWAction.setOnClickListener(null);
    view_updatePWAction = null;
    view_updatePhoneAction.setOnClickListener(null);
    view_updatePhoneAction = null;
    view_deviceListAction.setOnClickListener(null);
    view_deviceListAction = null;
  }
}
