package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SearchDraftsActivity until unbind.
 */
public class SearchDraftsActivity_ViewBinding implements Unbinder {
  private SearchDraftsActivity target;

  private View view_rl_history_clear;
  private View view_tv_cancel;

  @UiThread
  public SearchDraftsActivity_ViewBinding(SearchDraftsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDraftsActivity_ViewBinding(final SearchDraftsActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_history_clear, "field 'rlHistoryClear' and method 'onViewClicked'");
    target.rlHistoryClear = Utils.castView(view, R.id.rl_history_clear, "field 'rlHistoryClear'", RelativeLayout.class);
    view_rl_history_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view_tv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDraftsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearchTitle = null;
    target.rlHistoryClear = null;
    target.rvHistory = null;
    target.rvSearch = null;
    view_rl_history_clear.setOnClickListener(null);
    view_rl_history_clear = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
  }
}
