package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for ProtocolCustomerDetailsRefuseFragment until unbind.
 */
public class ProtocolCustomerDetailsRefuseFragment_ViewBinding implements Unbinder {
  private ProtocolCustomerDetailsRefuseFragment target;

  @UiThread
  public ProtocolCustomerDetailsRefuseFragment_ViewBinding(final ProtocolCustomerDetailsRefuseFragment target, View source) {
    this.target = target;

    target.tvRefuseCause = Utils.findRequiredViewAsType(source, R.id.tv_refuse_cause, "field 'tvRefuseCause'", TextView.class);
    target.hclName = Utils.findRequiredViewAsType(source, R.id.hcl_name, "field 'hclName'", HCommonLinearLayout.class);
    target.hclTell = Utils.findRequiredViewAsType(source, R.id.hcl_tell, "field 'hclTell'", HCommonLinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolCustomerDetailsRefuseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefuseCause = null;
    target.hclName = null;
    target.hclTell = null;
    target.tvAddress = null;
  }
}
