/*
 * Finds the fragment's views by id, stores them in its fields, and routes taps on both filter tabs
 * to bindView through a debouncing listener. unbind reverses this: it clears the fields, detaches
 * the two click listeners and drops the target. The constructor must run before unbind, and unbind
 * works only once.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  private View tv7dayView;
  private View tvTodayView;

  @UiThread
  public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The tab view is also kept in a field of its own so unbind can remove its click listener
    // after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.tv_7day, "field 'tv7day' and method 'bindView'");
    target.tv7day = Utils.castView(view, R.id.tv_7day, "field 'tv7day'", TextView.class);
    tv7dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'bindView'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    // A cleared target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv7day = null;
    target.tvToday = null;
    target.llTop = null;
    target.tvTime = null;
    target.tvCount = null;

    // Detaching listeners stops later taps from calling into a fragment whose views are gone.
    tv7dayView.setOnClickListener(null);
    tv7dayView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
  }
}
