package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SearchEmpActivity until unbind.
 */
public class SearchEmpActivity_ViewBinding implements Unbinder {
  private SearchEmpActivity target;

  private View view_tv_cancel;
  private View view_btn;

  @UiThread
  public SearchEmpActivity_ViewBinding(SearchEmpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEmpActivity_ViewBinding(final SearchEmpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'bindView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view_tv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view_btn = view;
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
    SearchEmpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btn = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
    view_btn.setOnClickListener(null);
    view_btn = null;
  }
}
