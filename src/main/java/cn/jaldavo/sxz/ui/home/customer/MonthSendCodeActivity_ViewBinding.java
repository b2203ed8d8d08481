package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class MonthSendCodeActivity_ViewBinding implements Unbinder {
  private MonthSendCodeActivity target;

  @UiThread
  public MonthSendCodeActivity_ViewBinding(MonthSendCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthSendCodeActivity_ViewBinding(MonthSendCodeActivity target, View source) {
    this.target = target;

    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSendCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomer = null;
    target.tvCustomerCode = null;
    target.ivQrCode = null;
  }
}
