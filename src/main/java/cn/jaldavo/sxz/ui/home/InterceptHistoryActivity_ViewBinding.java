package cn.jaldavo.sxz.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for InterceptHistoryActivity until unbind.
 */
public class InterceptHistoryActivity_ViewBinding implements Unbinder {
  private InterceptHistoryActivity target;

  @UiThread
  public InterceptHistoryActivity_ViewBinding(InterceptHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterceptHistoryActivity_ViewBinding(final InterceptHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterceptHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvHistory = null;
  }
}
