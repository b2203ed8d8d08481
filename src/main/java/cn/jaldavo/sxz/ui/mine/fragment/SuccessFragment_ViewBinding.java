/*
 * Finds the success icon and both text views of SuccessFragment by id through ButterKnife and
 * assigns them to its fields. A missing view, or one of the wrong type, fails with an error naming
 * the field.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class SuccessFragment_ViewBinding implements Unbinder {
  private SuccessFragment target;

  @UiThread
  public SuccessFragment_ViewBinding(SuccessFragment target, View source) {
    this.target = target;

    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvSuccessSecond = Utils.findRequiredViewAsType(source, R.id.tv_success_second, "field 'tvSuccessSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessFragment target = this.target;
    // Clears the fields only once; calling unbind again throws because the target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuccess = null;
    target.tvSuccess = null;
    target.tvSuccessSecond = null;
  }
}
