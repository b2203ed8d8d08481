package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SearchOrdersActivity until unbind.
 */
public class SearchOrdersActivity_ViewBinding implements Unbinder {
  private SearchOrdersActivity target;

  private View view_tv_condition;
  private View view_tv_cancel;

  @UiThread
  public SearchOrdersActivity_ViewBinding(SearchOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrdersActivity_ViewBinding(final SearchOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'bindView'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    view_tv_condition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'bindView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view_tv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.tvCondition = null;
    target.tvCancel = null;
    target.keyboardView = null;
    view_tv_condition.setOnClickListener(null);
    view_tv_condition = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
  }
}
