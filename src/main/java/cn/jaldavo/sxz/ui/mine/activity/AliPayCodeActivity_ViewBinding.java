package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for AliPayCodeActivity until unbind.
 */
public class AliPayCodeActivity_ViewBinding implements Unbinder {
  private AliPayCodeActivity target;

  @UiThread
  public AliPayCodeActivity_ViewBinding(AliPayCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayCodeActivity_ViewBinding(AliPayCodeActivity target, View source) {
    this.target = target;

    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tvMoney = null;
  }
}
