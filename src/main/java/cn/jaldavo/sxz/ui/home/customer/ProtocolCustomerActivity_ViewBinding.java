package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for ProtocolCustomerActivity until unbind.
 */
public class ProtocolCustomerActivity_ViewBinding implements Unbinder {
  private ProtocolCustomerActivity target;

  @UiThread
  public ProtocolCustomerActivity_ViewBinding(ProtocolCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolCustomerActivity_ViewBinding(final ProtocolCustomerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvBadge = null;
  }
}
