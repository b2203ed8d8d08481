package cn.jaldavo.sxz.ui.mine.fragment;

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
 * Holds the view lookups and click listeners for ValidatePasswordFragment until unbind.
 */
public class ValidatePasswordFragment_ViewBinding implements Unbinder {
  private ValidatePasswordFragment target;

  private View view_nexAction;

  @UiThread
  public ValidatePasswordFragment_ViewBinding(final ValidatePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", RectInputEditText.class);
    view = Utils.findRequiredView(source, R.id.nexAction, "field 'nexAction' and method 'onViewClicked'");
    target.nexAction = Utils.castView(view, R.id.nexAction, "field 'nexAction'", Button.class);
    view_nexAction = view;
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
    ValidatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.nexAction = null;
    view_nexAction.setOnClickListener(null);
    view_nexAction = null;
  }
}
