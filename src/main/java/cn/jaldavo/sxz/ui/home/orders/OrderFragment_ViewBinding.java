/*
 * Connects an OrderFragment to the views in its inflated layout. The constructor looks up each
 * required view by id under the source view, casts it and stores it in the fragment's field. It
 * also routes clicks on eight of those views to the fragment's single bindView(View) method. The
 * clickable views are kept here as well, so that unbind can detach their listeners. Construct this
 * once with the fragment and its root view, then call unbind once; a second unbind throws
 * IllegalStateException.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.orderfilter.OrderFilterView;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. Once it is null, the bindings count as cleared, and unbind checks this
   * before doing anything else.
   */
  private OrderFragment target;

  /**
   * These fields hold the eight clickable views. They exist only so that unbind can remove the
   * listeners after the fragment's own fields are nulled.
   */
  private View checkboxView;
  private View llCreateOrderView;
  private View llAllPrintView;
  private View llCancelView;
  private View llConfirmView;
  private View unRealNameView;
  private View llRealNameView;
  private View llRmView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent under source or the view is
    // not of the given type. The quoted description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // When a view is both a field and a click target, it is looked up untyped first. The raw View
    // is kept for the listener and unbind, and the cast copy is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'bindView'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    checkboxView = view;
    // A debouncing listener drops clicks that arrive in quick succession after one is handled. All
    // eight listeners call the same bindView, so the fragment has to tell the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvCreateOrder = Utils.findRequiredViewAsType(source, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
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
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'bindView'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'bindView'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llCancelConfirm = Utils.findRequiredViewAsType(source, R.id.ll_cancel_confirm, "field 'llCancelConfirm'", LinearLayout.class);
    target.llCreatePrint = Utils.findRequiredViewAsType(source, R.id.ll_create_print, "field 'llCreatePrint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unRealName, "field 'unRealName' and method 'bindView'");
    target.unRealName = Utils.castView(view, R.id.unRealName, "field 'unRealName'", AppCompatCheckBox.class);
    unRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'bindView'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    llRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRm = Utils.findRequiredViewAsType(source, R.id.tv_rm, "field 'tvRm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rm, "field 'llRm' and method 'bindView'");
    target.llRm = Utils.castView(view, R.id.ll_rm, "field 'llRm'", LinearLayout.class);
    llRmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // filterView is the last required lookup. If any required view is missing, the constructor
    // stops at that lookup and leaves the later fields unassigned.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", OrderFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared. Clearing it first means any
    // later call fails the null check instead of touching released views.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to this view hierarchy, so
    // it does not hold stale views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.checkbox = null;
    target.llAll = null;
    target.tvCreateOrder = null;
    target.llCreateOrder = null;
    target.tvAllPrint = null;
    target.llAllPrint = null;
    target.llBottom = null;
    target.empty = null;
    target.tvCancel = null;
    target.llCancel = null;
    target.tvConfirm = null;
    target.llConfirm = null;
    target.llCancelConfirm = null;
    target.llCreatePrint = null;
    target.unRealName = null;
    target.tvRealName = null;
    target.llRealName = null;
    target.tvRm = null;
    target.llRm = null;
    target.filterView = null;

    // Each anonymous listener captures the fragment. Clearing the listeners stops these views from
    // keeping the fragment reachable and stops clicks reaching it after unbind.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    llCreateOrderView.setOnClickListener(null);
    llCreateOrderView = null;
    llAllPrintView.setOnClickListener(null);
    llAllPrintView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
    unRealNameView.setOnClickListener(null);
    unRealNameView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    llRmView.setOnClickListener(null);
    llRmView = null;
  }
}
