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

/**
 * Holds the view lookups and click listeners for AddAccountActivity until unbind.
 */
public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  private View view_addUserAction;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", RectInputEditText.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", RectInputEditText.class);
    target.editUserPwd = Utils.findRequiredViewAsType(source, R.id.edit_userPwd, "field 'editUserPwd'", RectInputEditText.class);
    view = Utils.findRequiredView(source, R.id.addUserAction, "field 'addUserAction' and method 'onViewClicked'");
    target.addUserAction = Utils.castView(view, R.id.addUserAction, "field 'addUserAction'", Button.class);
    view_addUserAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.editUserName = null;
    target.editUserPwd = null;
    target.addUserAction = null;
    view_addUserAction.setOnClickListener(null);
    view_addUserAction = null;
  }
}
