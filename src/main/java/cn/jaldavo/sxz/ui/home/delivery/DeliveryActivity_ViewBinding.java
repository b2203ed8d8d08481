/*
 * Connects DeliveryActivity's annotated view fields and its click handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each id, casts the view to the
 * field's type and assigns it. Four of those views also get a debouncing click listener that
 * forwards to target.bindView. unbind may run only once: it nulls the target's fields, clears the
 * four listeners and drops the saved views.
 */
package cn.jaldavo.sxz.ui.home.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.deliveryfilter.FilterView;

public class DeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what marks the bindings as already
   * cleared.
   */
  private DeliveryActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View ivRightIconView;

  private View ivScanView;

  private View tvCancelView;

  private View tvInfoView;

  @UiThread
  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'ivRightIcon' and method 'bindView'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    ivRightIconView = view;
    // The debouncing listener ignores a second click that arrives before the first one's handling
    // is released, so a quick double tap calls bindView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", FilterView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'bindView'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'bindView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_info, "field 'tvInfo' and method 'bindView'");
    target.tvInfo = Utils.castView(view, R.id.title_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryActivity target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tab = null;
    target.viewPager = null;
    target.filterView = null;
    target.etSearch = null;
    target.ivScan = null;
    target.tvCancel = null;
    target.tvInfo = null;
    target.toolbar2 = null;

    // Listeners are removed through the saved views because the target's own fields are already
    // null at this point.
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}
