/*
 * Binds the seven view fields of a CloudCallAdapter row holder to views found by id in the
 * inflated row, and clears them again on unbind. The constructor fills each field from the source
 * view. Unbind nulls the stored target first, so a second call throws instead of clearing twice.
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

public class CloudCallAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards; that null is how a repeated unbind
   * is detected.
   */
  private CloudCallAdapter.ViewHolder target;

  @UiThread
  public CloudCallAdapter$ViewHolder_ViewBinding(CloudCallAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of another class throws, and the quoted
    // text names the field in the message.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_waybillno = Utils.findRequiredViewAsType(source, R.id.et_waybillno, "field 'et_waybillno'", EditText.class);
    target.tv_idnum = Utils.findRequiredViewAsType(source, R.id.tv_idnum, "field 'tv_idnum'", TextView.class);
    target.iv_del_phone = Utils.findRequiredViewAsType(source, R.id.iv_del_phone, "field 'iv_del_phone'", ImageView.class);
    target.iv_del_waybillno = Utils.findRequiredViewAsType(source, R.id.iv_del_waybillno, "field 'iv_del_waybillno'", ImageView.class);
    // Both delete tap areas are cast to LinearLayout, so the row layout must declare them with
    // that type.
    target.rl_del_phone = Utils.findRequiredViewAsType(source, R.id.rl_del_phone, "field 'rl_del_phone'", LinearLayout.class);
    target.rl_del_waybillno = Utils.findRequiredViewAsType(source, R.id.rl_del_waybillno, "field 'rl_del_waybillno'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudCallAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind fail at the check above rather
    // than run again.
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
