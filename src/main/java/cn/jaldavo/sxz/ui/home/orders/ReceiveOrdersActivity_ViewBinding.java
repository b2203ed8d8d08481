/*
 * Looks up the views of a ReceiveOrdersActivity screen by resource id, stores them in the
 * activity's fields, and sends clicks on ten of them to the activity's single bindView method. The
 * constructor does every lookup and wires every listener in one pass, and unbind undoes this by
 * nulling the activity's fields and then detaching the listeners. The private View fields keep
 * their own references to the clickable views, because unbind clears the activity's fields before
 * it removes the listeners. unbind may run only once per instance; a second call throws.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ReceiveOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ReceiveOrdersActivity target;

  /**
   * Own reference to the clickable screening view, held so unbind can remove its listener. The
   * other View fields below do the same for their views.
   */
  private View ivScreeningView;

  private View ivRightIconView;

  private View ivCloseView;

  private View llCreateOrderView;

  private View llAllPrintView;

  private View etStartTimeView;

  private View etEndTimeView;

  private View btnResetView;

  private View btnFinishView;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  @UiThread
  public ReceiveOrdersActivity_ViewBinding(ReceiveOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveOrdersActivity_ViewBinding(final ReceiveOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_screening, "field 'ivScreening' and method 'bindView'");
    target.ivScreening = Utils.castView(view, R.id.iv_screening, "field 'ivScreening'", ImageView.class);
    ivScreeningView = view;
    // Butter Knife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one has been released on the main thread. doClick passes the tapped view itself, so
    // bindView receives all ten click sources and can only tell them apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'ivRightIcon' and method 'bindView'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    ivRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_create_order, "field 'llCreateOrder' and method 'bindView'");
    target.llCreateOrder = Utils.castView(view, R.id.ll_create_order, "field 'llCreateOrder'", LinearLayout.class);
    llCreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvAllPrint = Utils.findRequiredViewAsType(source, R.id.tv_all_print, "field 'tvAllPrint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_print, "field 'llAllPrint' and method 'bindView'");
    target.llAllPrint = Utils.castView(view, R.id.ll_all_print, "field 'llAllPrint'", LinearLayout.class);
    llAllPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // line is kept as a plain View, so no cast is done.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Start and end time are bound as TextView and made clickable, routing their taps to bindView
    // like the buttons.
    view = Utils.findRequiredView(source, R.id.et_startTime, "field 'etStartTime' and method 'bindView'");
    target.etStartTime = Utils.castView(view, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_endTime, "field 'etEndTime' and method 'bindView'");
    target.etEndTime = Utils.castView(view, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'bindView'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'bindView'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'bindView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrdersActivity target = this.target;
    // The first call sets target to null, so a second call throws here instead of touching views
    // that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so even if one of them throws, a retry still hits the
    // guard above.
    this.target = null;

    // Drops every view reference the constructor put into the activity.
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivScreening = null;
    target.ivRightIcon = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivClose = null;
    target.llTips = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llCreateOrder = null;
    target.tvAllPrint = null;
    target.llAllPrint = null;
    target.llBottom = null;
    target.line = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.btnReset = null;
    target.btnFinish = null;
    target.filter = null;
    target.ivBack = null;

    // Goes through the saved View fields, since the activity's fields were just nulled. Removing
    // the listener also drops its hold on the activity, which it reaches through the captured
    // target.
    ivScreeningView.setOnClickListener(null);
    ivScreeningView = null;
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llCreateOrderView.setOnClickListener(null);
    llCreateOrderView = null;
    llAllPrintView.setOnClickListener(null);
    llAllPrintView = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
