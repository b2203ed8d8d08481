/*
 * Binds UpdatePWActivity's three password fields and submit button to their views. Clicks on both
 * the submit button and the forget-password link go to the shared onViewClicked(View), which tells
 * them apart by view id. Both clicks pass through DebouncingOnClickListener. unbind clears every
 * field and listener, and throws if the bindings were already cleared.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.sxz.R;

public class UpdatePWActivity_ViewBinding implements Unbinder {
  private UpdatePWActivity target;

  private View view2131299090;

  private View view2131296890;

  @UiThread
  public UpdatePWActivity_ViewBinding(UpdatePWActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePWActivity_ViewBinding(final UpdatePWActivity target, View source) {
    this.target = target;

    View view;
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_oldPwd, "field 'editOldPwd'", RectInputEditText.class);
    target.editUserPwd = Utils.findRequiredViewAsType(source, R.id.edit_userPwd, "field 'editUserPwd'", RectInputEditText.class);
    target.editConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirmPwd, "field 'editConfirmPwd'", RectInputEditText.class);
    view = Utils.findRequiredView(source, R.id.updatePwAction, "field 'updatePwAction' and method 'onViewClicked'");
    // The submit view is both a bound field and a click source: it is cast to Button for
    // updatePwAction and also kept so unbind can remove its listener.
    target.updatePwAction = Utils.castView(view, R.id.updatePwAction, "field 'updatePwAction'", Button.class);
    view2131299090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPWAction, "method 'onViewClicked'");
    view2131296890 = view;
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
    UpdatePWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields means a second unbind call throws instead of touching
    // views.
    this.target = null;

    target.editOldPwd = null;
    target.editUserPwd = null;
    target.editConfirmPwd = null;
    target.updatePwAction = null;

    view2131299090.setOnClickListener(null);
    view2131299090 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
