/*
 * Connects EBayActivity's view fields and click handler to its layout, and later disconnects them.
 * A constructor looks up each view by id and stores it in the activity's field. It also routes
 * clicks on four of those views to the activity's bindView. unbind reverses all of this and may
 * run only once per instance.
 */
package cn.jaldavo.sxz.ui.home.ebay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class EBayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private EBayActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View ivRightIconView;

  private View llCreateOrderView;

  private View llScanOrderView;

  private View ivCloseView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public EBayActivity_ViewBinding(EBayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EBayActivity_ViewBinding(final EBayActivity target, View source) {
    this.target = target;

    View view;
    // The Butter Knife lookup helpers throw IllegalStateException, naming the field, when a view
    // is missing or of the wrong type. A layout change therefore fails at bind time rather than
    // later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Views with a click handler are first found as plain views and then cast, so the same
    // reference can take the listener.
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'ivRightIcon' and method 'bindView'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    ivRightIconView = view;
    // The debouncing listener drops any further clicks that arrive before the main thread's next
    // pass, so a double tap calls bindView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_create_order, "field 'llCreateOrder' and method 'bindView'");
    target.llCreateOrder = Utils.castView(view, R.id.ll_create_order, "field 'llCreateOrder'", LinearLayout.class);
    llCreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_order, "field 'llScanOrder' and method 'bindView'");
    target.llScanOrder = Utils.castView(view, R.id.ll_scan_order, "field 'llScanOrder'", LinearLayout.class);
    llScanOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'bindView'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and listener so the views and the activity can be released. A second
   * call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EBayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.llCreateOrder = null;
    target.toolbarIcon = null;
    target.llScanOrder = null;
    target.ivClose = null;
    target.llTips = null;
    target.llBottom = null;

    // Clearing the listeners stops the old views from calling back into the activity.
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
    llCreateOrderView.setOnClickListener(null);
    llCreateOrderView = null;
    llScanOrderView.setOnClickListener(null);
    llScanOrderView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
