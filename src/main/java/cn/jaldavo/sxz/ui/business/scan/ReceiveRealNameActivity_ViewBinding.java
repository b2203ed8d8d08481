package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for ReceiveRealNameActivity until unbind.
 */
public class ReceiveRealNameActivity_ViewBinding implements Unbinder {
  private ReceiveRealNameActivity target;

  @UiThread
  public ReceiveRealNameActivity_ViewBinding(ReceiveRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveRealNameActivity_ViewBinding(final ReceiveRealNameActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_goodstype, "field 'recyclerView'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etName = null;
    target.etIdCard = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.btnSubmit = null;
    target.llCamera = null;
  }
}
