package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for UpdatePhoneFragment until unbind.
 */
public class UpdatePhoneFragment_ViewBinding implements Unbinder {
  private UpdatePhoneFragment target;

  private View view_getCodeAction;
  private View view_confirmPhoneAction;

  @UiThread
  public UpdatePhoneFragment_ViewBinding(final UpdatePhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getCodeAction, "field 'getCodeAction' and method 'onViewClicked'");
    target.getCodeAction = Utils.castView(view, R.id.getCodeAction, "field 'getCodeAction'", RelativeLayout.class);
    view_getCodeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmPhoneAction, "field 'confirmPhoneAction' and method 'onViewClicked'");
    target.confirmPhoneAction = Utils.castView(view, R.id.confirmPhoneAction, "field 'confirmPhoneAction'", Button.class);
    view_confirmPhoneAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", RectInputEditText.class);
    target.editOldAccount = Utils.findRequiredViewAsType(source, R.id.edit_oldAccount, "field 'editOldAccount'", RectInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvMinutes = null;
    target.getCodeAction = null;
    target.confirmPhoneAction = null;
    target.editAccount = null;
    target.editOldAccount = null;
    view_getCodeAction.setOnClickListener(null);
    view_getCodeAction = null;
    view_confirmPhoneAction.setOnClickListener(null);
    view_confirmPhoneAction = null;
  }
}
