/*
 * Wires each annotated view field of ProtocolCustomerDetailsSHFragment to its view in the inflated
 * layout, and clears them again on unbind. The constructor looks up nine views by resource id and
 * assigns them to the target's fields. unbind nulls those same fields and drops the target
 * reference, so any later call to unbind throws instead of running twice.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.sxz.R;

public class ProtocolCustomerDetailsSHFragment_ViewBinding implements Unbinder {
  private ProtocolCustomerDetailsSHFragment target;

  @UiThread
  public ProtocolCustomerDetailsSHFragment_ViewBinding(ProtocolCustomerDetailsSHFragment target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and names the field in its message.
    target.hclName = Utils.findRequiredViewAsType(source, R.id.hcl_name, "field 'hclName'", HCommonLinearLayout.class);
    target.hclTell = Utils.findRequiredViewAsType(source, R.id.hcl_tell, "field 'hclTell'", HCommonLinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.hclOrgName = Utils.findRequiredViewAsType(source, R.id.hcl_org_name, "field 'hclOrgName'", HCommonLinearLayout.class);
    target.hclEmpName = Utils.findRequiredViewAsType(source, R.id.hcl_emp_name, "field 'hclEmpName'", HCommonLinearLayout.class);
    target.hclType = Utils.findRequiredViewAsType(source, R.id.hcl_type, "field 'hclType'", HCommonLinearLayout.class);
    target.sbService = Utils.findRequiredViewAsType(source, R.id.sb_service, "field 'sbService'", SwitchButton.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvHZ = Utils.findRequiredViewAsType(source, R.id.tv_h_z, "field 'tvHZ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolCustomerDetailsSHFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
    this.target = null;

    target.hclName = null;
    target.hclTell = null;
    target.tvAddress = null;
    target.hclOrgName = null;
    target.hclEmpName = null;
    target.hclType = null;
    target.sbService = null;
    target.tvRefuse = null;
    target.tvHZ = null;
  }
}
