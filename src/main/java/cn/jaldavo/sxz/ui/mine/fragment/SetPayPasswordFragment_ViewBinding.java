package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.PayPasswordInput;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for SetPayPasswordFragment until unbind.
 */
public class SetPayPasswordFragment_ViewBinding implements Unbinder {
  private SetPayPasswordFragment target;

  @UiThread
  public SetPayPasswordFragment_ViewBinding(final SetPayPasswordFragment target, View source) {
    this.target = target;

    target.payInput = Utils.findRequiredViewAsType(source, R.id.payInput, "field 'payInput'", PayPasswordInput.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.keyBoardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyBoardView'", InputKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payInput = null;
    target.tvTip = null;
    target.tvDescription = null;
    target.keyBoardView = null;
  }
}
