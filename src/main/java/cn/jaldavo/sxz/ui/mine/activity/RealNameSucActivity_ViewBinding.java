/*
 * Connects the three text views of RealNameSucActivity to its layout and releases them later. Each
 * id is looked up under the source view, which is the activity's decor view by default. unbind
 * nulls the fields, so a second unbind throws.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class RealNameSucActivity_ViewBinding implements Unbinder {
  private RealNameSucActivity target;

  @UiThread
  public RealNameSucActivity_ViewBinding(RealNameSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameSucActivity_ViewBinding(RealNameSucActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
    // contain all three.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_idNo, "field 'tvIdNo'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind fails at the check above.
    this.target = null;

    target.tvRealName = null;
    target.tvIdNo = null;
    target.tvMobile = null;
  }
}
