/*
 * Fills the fields of ScreenView.ViewHolder from an inflated layout and nulls them again on
 * unbind. The constructor looks up each id under source and casts it to the field's type. A
 * missing required view makes ButterKnife's Utils throw with the quoted field name. unbind may run
 * only once, because target is cleared at the start of the first call.
 */
package cn.jaldavo.sxz.ui.home.view.deliveryfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ScreenView$ViewHolder_ViewBinding implements Unbinder {
  private ScreenView.ViewHolder target;

  @UiThread
  public ScreenView$ViewHolder_ViewBinding(ScreenView.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft0 = Utils.findRequiredViewAsType(source, R.id.tv_left0, "field 'tvLeft0'", TextView.class);
    target.tvCenter0 = Utils.findRequiredViewAsType(source, R.id.tv_center0, "field 'tvCenter0'", TextView.class);
    target.tvRight0 = Utils.findRequiredViewAsType(source, R.id.tv_right0, "field 'tvRight0'", TextView.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_left1, "field 'tvLeft1'", TextView.class);
    target.tvCenter1 = Utils.findRequiredViewAsType(source, R.id.tv_center1, "field 'tvCenter1'", TextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnComfirm = Utils.findRequiredViewAsType(source, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    // ivBack is looked up as a plain View, so no type cast is checked for it.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call throw
    // IllegalStateException.
    this.target = null;

    target.tvTitle = null;
    target.tvLeft0 = null;
    target.tvCenter0 = null;
    target.tvRight0 = null;
    target.tvLeft1 = null;
    target.tvCenter1 = null;
    target.btnReset = null;
    target.btnComfirm = null;
    target.ivBack = null;
  }
}
