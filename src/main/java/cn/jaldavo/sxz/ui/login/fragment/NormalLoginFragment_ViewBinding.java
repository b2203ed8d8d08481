package cn.jaldavo.sxz.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for NormalLoginFragment until unbind.
 */
public class NormalLoginFragment_ViewBinding implements Unbinder {
  private NormalLoginFragment target;

  private View view_loginAction;
  private View view_forgetPWAction;
  private View view_yszcAction;

  @UiThread
  public NormalLoginFragment_ViewBinding(final NormalLoginFragment target, View source) {
    this.target = target;

    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", RectInputEditText.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", RectInputEditText.class);
    target.editUserPwd = Utils.findRequiredViewAsType(source, R.id.edit_userPwd, "field 'editUserPwd'", RectInputEditText.class);
    view = Utils.findRequiredView(source, R.id.loginAction, "field 'loginAction' and method 'onViewClicked'");
    target.loginAction = Utils.castView(view, R.id.loginAction, "field 'loginAction'", Button.class);
    view_loginAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPWAction, "method 'onViewClicked'");
    view_forgetPWAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszcAction, "method 'onViewClicked'");
    view_yszcAction = view;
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
    NormalLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.editUserName = null;
    target.editUserPwd = null;
    target.loginAction = null;
    view_loginAction.setOnClickListener(null);
    view_loginAction = null;
    view_forgetPWAction.setOnClickListener(null);
    view_forgetPWAction = null;
    view_yszcAction.setOnClickListener(null);
    view_yszcAction = null;
  }
}
