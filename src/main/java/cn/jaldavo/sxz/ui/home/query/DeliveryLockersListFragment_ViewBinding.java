package cn.jaldavo.sxz.ui.home.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for DeliveryLockersListFragment until unbind.
 */
public class DeliveryLockersListFragment_ViewBinding implements Unbinder {
  private DeliveryLockersListFragment target;

  private View view_ll_refresh;

  @UiThread
  public DeliveryLockersListFragment_ViewBinding(final DeliveryLockersListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'bindView'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    view_ll_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryLockersListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llRefresh = null;
    target.progress = null;
    target.tvLocation = null;
    view_ll_refresh.setOnClickListener(null);
    view_ll_refresh = null;
  }
}
