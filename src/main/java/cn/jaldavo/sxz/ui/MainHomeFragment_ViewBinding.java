/*
 * Connects the views of a MainHomeFragment layout to the fragment's fields and routes clicks on
 * thirteen of them to the fragment's single bindView(View) method. The constructor looks up each
 * view by id under the given root and casts it to the field's type. For each clickable view, it
 * also stores the view in a private field here so its listener can be removed later. unbind()
 * reverses this: it clears the fragment's fields, detaches every stored listener and drops the
 * references. It may run only once per binding, because it nulls the target first and checks for
 * that.
 */
package cn.jaldavo.sxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

import com.youth.banner.Banner;

/**
 * Implements Unbinder so whoever holds this object can release all bound views and listeners with
 * one unbind() call.
 */
public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind() sets it to null and uses that null as the marker
   * that the bindings were already cleared.
   */
  private MainHomeFragment target;

  /**
   * Each View field below holds a view that got a click listener, kept only so unbind() can remove
   * that listener. All thirteen are non-null from the end of construction until unbind().
   */
  private View filpperView;

  private View tvMoreView;

  private View llQrCodeView;

  private View tvStartOrderView;

  private View llIncomeView;

  private View llExpendView;

  private View llReceiveFinishView;

  private View llSignView;

  private View llReceiveView;

  private View llDeliveryView;

  private View tvSearch2View;

  private View ivScan2View;

  private View llMes2View;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id under source makes Utils
   * throw, and a view of another class makes the cast fail. The layout and the fragment's field
   * types must therefore change together. The quoted strings only name the field or method in that
   * error message.
   */
  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field. The same instance therefore gets the listener and is the one stored for
    // unbind().
    view = Utils.findRequiredView(source, R.id.filpper, "field 'filpper' and method 'bindView'");
    target.filpper = Utils.castView(view, R.id.filpper, "field 'filpper'", ViewFlipper.class);
    filpperView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches bindView once. Since every listener here calls the
    // same bindView, the fragment must tell the sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'bindView'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qrCode, "field 'llQrCode' and method 'bindView'");
    target.llQrCode = Utils.castView(view, R.id.ll_qrCode, "field 'llQrCode'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_order, "field 'tvStartOrder' and method 'bindView'");
    target.tvStartOrder = Utils.castView(view, R.id.tv_start_order, "field 'tvStartOrder'", TextView.class);
    tvStartOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'bindView'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expend, "field 'llExpend' and method 'bindView'");
    target.llExpend = Utils.castView(view, R.id.ll_expend, "field 'llExpend'", LinearLayout.class);
    llExpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receive_finish, "field 'llReceiveFinish' and method 'bindView'");
    target.llReceiveFinish = Utils.castView(view, R.id.ll_receive_finish, "field 'llReceiveFinish'", LinearLayout.class);
    llReceiveFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'bindView'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receive, "field 'llReceive' and method 'bindView'");
    target.llReceive = Utils.castView(view, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    llReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvDeliveryCount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count, "field 'tvDeliveryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'bindView'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    llDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // The views from here through llSearch2 get no click handler and are only assigned to fragment
    // fields.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.ivDot2 = Utils.findRequiredViewAsType(source, R.id.iv_dot2, "field 'ivDot2'", ImageView.class);
    target.llMes = Utils.findRequiredViewAsType(source, R.id.ll_mes, "field 'llMes'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llSearch2 = Utils.findRequiredViewAsType(source, R.id.ll_search2, "field 'llSearch2'", LinearLayout.class);
    // These last three views get a click handler but no fragment field. The View field stored here
    // is the only reference this class keeps to each of them.
    view = Utils.findRequiredView(source, R.id.tv_search2, "method 'bindView'");
    tvSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan2, "method 'bindView'");
    ivScan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mes2, "method 'bindView'");
    llMes2View = view;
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
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before any clearing makes a repeat call fail at the check above instead of working
    // on fields that are already cleared.
    this.target = null;

    // Clearing the fragment's fields stops the fragment from keeping views reachable after they
    // are released.
    target.toolbar2 = null;
    target.filpper = null;
    target.tvMore = null;
    target.tvName = null;
    target.llQrCode = null;
    target.tvStartOrder = null;
    target.tvIncome = null;
    target.llIncome = null;
    target.tvExpend = null;
    target.llExpend = null;
    target.tvReceive = null;
    target.llReceiveFinish = null;
    target.tvSign = null;
    target.llSign = null;
    target.tvOrderNum = null;
    target.llReceive = null;
    target.tvDeliveryCount = null;
    target.llDelivery = null;
    target.bannerView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvSearch = null;
    target.ivScan = null;
    target.ivDot2 = null;
    target.llMes = null;
    target.toolbar = null;
    target.llSearch = null;
    target.llSearch2 = null;

    // Each anonymous listener captures target. Removing the listeners breaks the link from each
    // view back to the fragment, which would otherwise stay reachable through any view that
    // outlives the binding.
    filpperView.setOnClickListener(null);
    filpperView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    tvStartOrderView.setOnClickListener(null);
    tvStartOrderView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llExpendView.setOnClickListener(null);
    llExpendView = null;
    llReceiveFinishView.setOnClickListener(null);
    llReceiveFinishView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llReceiveView.setOnClickListener(null);
    llReceiveView = null;
    llDeliveryView.setOnClickListener(null);
    llDeliveryView = null;
    tvSearch2View.setOnClickListener(null);
    tvSearch2View = null;
    ivScan2View.setOnClickListener(null);
    ivScan2View = null;
    llMes2View.setOnClickListener(null);
    llMes2View = null;
  }
}
