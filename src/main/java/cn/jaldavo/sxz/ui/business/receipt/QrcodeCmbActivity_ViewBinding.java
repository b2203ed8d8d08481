/*
 * Binds QrcodeCmbActivity's seven view fields to their layout ids and clears them again on unbind,
 * in ButterKnife's Unbinder form.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class QrcodeCmbActivity_ViewBinding implements Unbinder {
  private QrcodeCmbActivity target;

  @UiThread
  public QrcodeCmbActivity_ViewBinding(QrcodeCmbActivity target) {
    // Without an explicit root view, the activity window's decor view is searched, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeCmbActivity_ViewBinding(QrcodeCmbActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or belongs to a view of another
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvScanDescribe = Utils.findRequiredViewAsType(source, R.id.tvScanDescribe, "field 'tvScanDescribe'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvTimeCmb = Utils.findRequiredViewAsType(source, R.id.tvTimeCmb, "field 'tvTimeCmb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeCmbActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references once unbind has run.
    target.tv_title = null;
    target.tv_subtitle = null;
    target.iv_qrCode = null;
    target.tvMoney = null;
    target.tvScanDescribe = null;
    target.llBottomBtn = null;
    target.tvTimeCmb = null;
  }
}
