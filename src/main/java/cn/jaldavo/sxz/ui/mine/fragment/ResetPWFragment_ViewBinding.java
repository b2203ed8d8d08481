package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ResetPWFragment until unbind.
 */
public class ResetPWFragment_ViewBinding implements Unbinder {
  private ResetPWFragment target;

  private View view_getValidateAction;
  private View view_nextAction;

  @UiThread
  public ResetPWFragment_ViewBinding(final ResetPWFragment target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_description1, "field 'tvTips'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", RectInputEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.editUserPwd = Utils.findRequiredViewAsType(source, R.id.edit_userPwd, "field 'editUserPwd'", RectInputEditText.class);
    view = Utils.findRequiredView(source, R.id.getValidateAction, "field 'getValidateAction' and method 'onViewClicked'");
    target.getValidateAction = Utils.castView(view, R.id.getValidateAction, "field 'getValidateAction'", TextView.class);
    view_getValidateAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextAction, "field 'nextAction' and method 'onViewClicked'");
    target.nextAction = Utils.castView(view, R.id.nextAction, "field 'nextAction'", Button.class);
    view_nextAction = view;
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
    ResetPWFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.editAccount = null;
    target.etCode = null;
    target.editUserPwd = null;
    target.getValidateAction = null;
    target.nextAction = null;
    view_getValidateAction.setOnClickListener(null);
    view_getValidateAction = null;
    view_nextAction.setOnClickListener(null);
    view_nextAction = null;
  }
}
