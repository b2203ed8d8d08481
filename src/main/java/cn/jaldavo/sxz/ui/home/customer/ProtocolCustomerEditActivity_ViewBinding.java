package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the view lookups and click listeners for ProtocolCustomerEditActivity until unbind.
 */
public class ProtocolCustomerEditActivity_ViewBinding implements Unbinder {
  private ProtocolCustomerEditActivity target;

  private View view_toolbar_right;
  private View view_rl_settlement_type;
  private View view_rl_region;

  @UiThread
  public ProtocolCustomerEditActivity_ViewBinding(ProtocolCustomerEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolCustomerEditActivity_ViewBinding(final ProtocolCustomerEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etEmployeeName = Utils.findRequiredViewAsType(source, R.id.et_employeeName, "field 'etEmployeeName'", EditText.class);
    target.tvBillPeriod = Utils.findRequiredViewAsType(source, R.id.tv_billPeriod, "field 'tvBillPeriod'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.etCustomerLinkMan = Utils.findRequiredViewAsType(source, R.id.et_customerLinkMan, "field 'etCustomerLinkMan'", EditText.class);
    target.etCustomerMobile = Utils.findRequiredViewAsType(source, R.id.et_customerMobile, "field 'etCustomerMobile'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'etCustomerName'", EditText.class);
    target.etCustomerFullName = Utils.findRequiredViewAsType(source, R.id.et_customerFullName, "field 'etCustomerFullName'", EditText.class);
    target.tvRegions = Utils.findRequiredViewAsType(source, R.id.tv_regions, "field 'tvRegions'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_settlement_type, "method 'onViewClicked'");
    view_rl_settlement_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'onViewClicked'");
    view_rl_region = view;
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
    ProtocolCustomerEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRight = null;
    target.tvRightBtn = null;
    target.toolbarTitle = null;
    target.etCompanyName = null;
    target.etEmployeeName = null;
    target.tvBillPeriod = null;
    target.switchButton = null;
    target.etCustomerLinkMan = null;
    target.etCustomerMobile = null;
    target.etCustomerName = null;
    target.etCustomerFullName = null;
    target.tvRegions = null;
    target.etAddress = null;
    target.etRemark = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
    view_rl_settlement_type.setOnClickListener(null);
    view_rl_settlement_type = null;
    view_rl_region.setOnClickListener(null);
    view_rl_region = null;
  }
}
