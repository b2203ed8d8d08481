/*
 * Binds the eight view fields of ProtocolCustomerDetailsHZFragment to views found by id in the
 * inflated layout and clears them again on unbind. The constructor must run on the UI thread after
 * inflation, and unbind may be called once per binding.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.sxz.R;

public class ProtocolCustomerDetailsHZFragment_ViewBinding implements Unbinder {
    private ProtocolCustomerDetailsHZFragment target;

    @UiThread
    public ProtocolCustomerDetailsHZFragment_ViewBinding(ProtocolCustomerDetailsHZFragment target, View source) {
        this.target = target;

        target.hclName = Utils.findRequiredViewAsType(source, R.id.hcl_name, "field 'hclName'", HCommonLinearLayout.class);
        target.hclTell = Utils.findRequiredViewAsType(source, R.id.hcl_tell, "field 'hclTell'", HCommonLinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.hclOrgName = Utils.findRequiredViewAsType(source, R.id.hcl_org_name, "field 'hclOrgName'", HCommonLinearLayout.class);
        target.hclEmpName = Utils.findRequiredViewAsType(source, R.id.hcl_emp_name, "field 'hclEmpName'", HCommonLinearLayout.class);
        target.hclType = Utils.findRequiredViewAsType(source, R.id.hcl_type, "field 'hclType'", HCommonLinearLayout.class);
        target.hclService = Utils.findRequiredViewAsType(source, R.id.hcl_service, "field 'hclService'", HCommonLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtocolCustomerDetailsHZFragment target = this.target;
        // A second unbind fails here, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeat call is rejected.
        this.target = null;

        // Nulling the fields releases the views so the fragment keeps no references to a destroyed
        // layout.
        target.hclName = null;
        target.hclTell = null;
        target.tvAddress = null;
        target.tvMark = null;
        target.hclOrgName = null;
        target.hclEmpName = null;
        target.hclType = null;
        target.hclService = null;
    }
}
