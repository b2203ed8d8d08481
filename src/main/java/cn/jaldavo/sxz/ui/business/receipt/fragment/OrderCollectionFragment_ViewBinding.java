package cn.jaldavo.sxz.ui.business.receipt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for OrderCollectionFragment until unbind.
 */
public class OrderCollectionFragment_ViewBinding implements Unbinder {
  private OrderCollectionFragment target;

  private View view_tvCollection;

  @UiThread
  public OrderCollectionFragment_ViewBinding(final OrderCollectionFragment target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'tvCollection' and method 'clickListener'");
    target.tvCollection = Utils.castView(view, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    view_tvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.tvCollection = null;
    target.tvTotalPrice = null;
    view_tvCollection.setOnClickListener(null);
    view_tvCollection = null;
  }
}
