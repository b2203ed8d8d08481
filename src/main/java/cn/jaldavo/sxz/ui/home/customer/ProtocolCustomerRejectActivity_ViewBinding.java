/*
 * Wires each bound field of the reject screen to its view by id and clears them again on unbind.
 * The one-argument constructor uses the activity's window decor view as the root to search. Each
 * lookup requires the view to exist with the expected type, and the field name is passed along for
 * the error report. Unbinding is allowed once: it drops the target reference and nulls every
 * field, and a second call throws IllegalStateException.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.FlowTagLayout;

public class ProtocolCustomerRejectActivity_ViewBinding implements Unbinder {
  private ProtocolCustomerRejectActivity target;

  @UiThread
  public ProtocolCustomerRejectActivity_ViewBinding(ProtocolCustomerRejectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolCustomerRejectActivity_ViewBinding(ProtocolCustomerRejectActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not the
    // given type.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
    target.etCause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'etCause'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ftl = Utils.findRequiredViewAsType(source, R.id.ftl, "field 'ftl'", FlowTagLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolCustomerRejectActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so that any later call hits the check above.
    this.target = null;

    target.tvLabel = null;
    target.tvCustomer = null;
    target.tvCustomerName = null;
    target.tvCustomerCode = null;
    target.etCause = null;
    target.tvCount = null;
    target.ftl = null;
    target.btnSubmit = null;
  }
}
