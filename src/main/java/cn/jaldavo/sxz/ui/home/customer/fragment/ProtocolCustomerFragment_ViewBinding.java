package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ProtocolCustomerFragment until unbind.
 */
public class ProtocolCustomerFragment_ViewBinding implements Unbinder {
  private ProtocolCustomerFragment target;

  private View view_shareAction;
  private View view_showDeviceAction;
  private View view_printAction;

  @UiThread
  public ProtocolCustomerFragment_ViewBinding(final ProtocolCustomerFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shareAction, "method 'onViewClicked'");
    view_shareAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showDeviceAction, "method 'onViewClicked'");
    view_showDeviceAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printAction, "method 'onViewClicked'");
    view_printAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvCompanyName = null;
    target.ivQrCode = null;
    view_shareAction.setOnClickListener(null);
    view_shareAction = null;
    view_showDeviceAction.setOnClickListener(null);
    view_showDeviceAction = null;
    view_printAction.setOnClickListener(null);
    view_printAction = null;
  }
}
