package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for FunctionInfoActivity until unbind.
 */
public class FunctionInfoActivity_ViewBinding implements Unbinder {
  private FunctionInfoActivity target;

  @UiThread
  public FunctionInfoActivity_ViewBinding(FunctionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionInfoActivity_ViewBinding(final FunctionInfoActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'dataList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dataList = null;
  }
}
