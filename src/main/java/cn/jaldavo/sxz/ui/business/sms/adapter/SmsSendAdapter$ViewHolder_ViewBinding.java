/*
 * Binds each view field of an SmsSendAdapter.ViewHolder to the view with the matching id inside
 * the row's item view, and clears those fields again on unbind. The constructor fills the fields
 * once, and unbind releases them and drops the holder reference. A second unbind call fails, so
 * each binding can be released only once.
 */
package cn.jaldavo.sxz.ui.business.sms.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class SmsSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmsSendAdapter.ViewHolder target;

  @UiThread
  public SmsSendAdapter$ViewHolder_ViewBinding(SmsSendAdapter.ViewHolder target, View source) {
    // The target is kept so unbind can null the same holder's fields later.
    this.target = target;

    // Each lookup must find a view of the given type under source, or the lookup throws and the
    // holder is not usable.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_waybillno = Utils.findRequiredViewAsType(source, R.id.et_waybillno, "field 'et_waybillno'", EditText.class);
    target.tv_idnum = Utils.findRequiredViewAsType(source, R.id.tv_idnum, "field 'tv_idnum'", TextView.class);
    target.iv_del_phone = Utils.findRequiredViewAsType(source, R.id.iv_del_phone, "field 'iv_del_phone'", ImageView.class);
    target.iv_del_waybillno = Utils.findRequiredViewAsType(source, R.id.iv_del_waybillno, "field 'iv_del_waybillno'", ImageView.class);
    target.rl_del_phone = Utils.findRequiredViewAsType(source, R.id.rl_del_phone, "field 'rl_del_phone'", LinearLayout.class);
    target.rl_del_waybillno = Utils.findRequiredViewAsType(source, R.id.rl_del_waybillno, "field 'rl_del_waybillno'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsSendAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call reaches this check
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_waybillno = null;
    target.tv_idnum = null;
    target.iv_del_phone = null;
    target.iv_del_waybillno = null;
    target.rl_del_phone = null;
    target.rl_del_waybillno = null;
  }
}
