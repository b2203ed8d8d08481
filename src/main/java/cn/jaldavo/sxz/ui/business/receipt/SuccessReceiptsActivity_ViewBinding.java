package cn.jaldavo.sxz.ui.business.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for SuccessReceiptsActivity until unbind.
 */
public class SuccessReceiptsActivity_ViewBinding implements Unbinder {
  private SuccessReceiptsActivity target;

  @UiThread
  public SuccessReceiptsActivity_ViewBinding(SuccessReceiptsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessReceiptsActivity_ViewBinding(final SuccessReceiptsActivity target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessReceiptsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.toolbarIcon = null;
  }
}
