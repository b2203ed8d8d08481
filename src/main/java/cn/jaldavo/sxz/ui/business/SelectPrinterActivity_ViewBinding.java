/*
 * Connects SelectPrinterActivity's eleven view fields to views found under a root view. Clicks on
 * five of them are routed to the activity's onClick: tv_rightBtn, llSearch, tvBluePrinter,
 * llAddNetPrinter and tvNetPrinter. The other six, including the three RecyclerViews and two
 * containers, are only looked up. unbind reverses all of it and may be called only once.
 */
package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class SelectPrinterActivity_ViewBinding implements Unbinder {
  private SelectPrinterActivity target;

  /**
   * One saved view per clickable id, so unbind can detach each listener even after the target's
   * fields are null.
   */
  private View tv_rightBtnView;

  private View llSearchView;

  private View tvBluePrinterView;

  private View llAddNetPrinterView;

  private View tvNetPrinterView;

  @UiThread
  public SelectPrinterActivity_ViewBinding(SelectPrinterActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be present in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPrinterActivity_ViewBinding(final SelectPrinterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast. A missing id or wrong type fails with the
    // quoted message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tv_rightBtn' and method 'onClick'");
    target.tv_rightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    tv_rightBtnView = view;
    // Every one of the five listeners calls the same target.onClick, which has to tell them apart
    // by view id. The debouncing wrapper suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are bound with a single typed lookup and get no listener.
    target.tv_unpairedDevice = Utils.findRequiredViewAsType(source, R.id.tv_unpairedDevice, "field 'tv_unpairedDevice'", TextView.class);
    target.rv_pairedDevice = Utils.findRequiredViewAsType(source, R.id.rv_pairedDevice, "field 'rv_pairedDevice'", RecyclerView.class);
    target.rv_discoverDevice = Utils.findRequiredViewAsType(source, R.id.rv_discoverDevice, "field 'rv_discoverDevice'", RecyclerView.class);
    target.rvNetPrinter = Utils.findRequiredViewAsType(source, R.id.rvNetPrinter, "field 'rvNetPrinter'", RecyclerView.class);
    // Once cast, each clickable view's root is kept in its saved field before a listener is
    // attached, following the same order for all five.
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBluePrinter = Utils.findRequiredViewAsType(source, R.id.llBluePrinter, "field 'llBluePrinter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBluePrinter, "field 'tvBluePrinter' and method 'onClick'");
    target.tvBluePrinter = Utils.castView(view, R.id.tvBluePrinter, "field 'tvBluePrinter'", TextView.class);
    tvBluePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNetPrinter = Utils.findRequiredViewAsType(source, R.id.llNetPrinter, "field 'llNetPrinter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llAddNetPrinter, "field 'llAddNetPrinter' and method 'onClick'");
    target.llAddNetPrinter = Utils.castView(view, R.id.llAddNetPrinter, "field 'llAddNetPrinter'", LinearLayout.class);
    llAddNetPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNetPrinter, "field 'tvNetPrinter' and method 'onClick'");
    target.tvNetPrinter = Utils.castView(view, R.id.tvNetPrinter, "field 'tvNetPrinter'", TextView.class);
    tvNetPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPrinterActivity target = this.target;
    // Throws on a second call, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all eleven bound views.
    target.tv_rightBtn = null;
    target.tv_unpairedDevice = null;
    target.rv_pairedDevice = null;
    target.rv_discoverDevice = null;
    target.rvNetPrinter = null;
    target.llSearch = null;
    target.llBluePrinter = null;
    target.tvBluePrinter = null;
    target.llNetPrinter = null;
    target.llAddNetPrinter = null;
    target.tvNetPrinter = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    tv_rightBtnView.setOnClickListener(null);
    tv_rightBtnView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvBluePrinterView.setOnClickListener(null);
    tvBluePrinterView = null;
    llAddNetPrinterView.setOnClickListener(null);
    llAddNetPrinterView = null;
    tvNetPrinterView.setOnClickListener(null);
    tvNetPrinterView = null;
  }
}
