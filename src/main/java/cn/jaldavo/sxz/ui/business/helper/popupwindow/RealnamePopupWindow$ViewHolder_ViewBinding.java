/*
 * Binds each view of a RealnamePopupWindow.ViewHolder from an inflated layout by resource id and
 * releases those references again. The constructor fills every field of the target, and unbind
 * clears them and can succeed only once per binding.
 */
package cn.jaldavo.sxz.ui.business.helper.popupwindow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public final class RealnamePopupWindow$ViewHolder_ViewBinding implements Unbinder {
  private RealnamePopupWindow.ViewHolder target;

  @UiThread
  public RealnamePopupWindow$ViewHolder_ViewBinding(RealnamePopupWindow.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type, so a layout missing any of these seven views cannot be bound.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    // This field is bound from the rcv_goodstype id, not an id matching its name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_goodstype, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RealnamePopupWindow.ViewHolder target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etName = null;
    target.etIdCard = null;
    target.etMobile = null;
    target.tvTip = null;
    target.ivDel = null;
    target.recyclerView = null;
  }
}
