/*
 * Fills the FaceExpressDetailActivity's four view fields from views looked up by id under a source
 * view, and sets them back to null in unbind, which may be called only once.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class FaceExpressDetailActivity_ViewBinding implements Unbinder {
  private FaceExpressDetailActivity target;

  @UiThread
  public FaceExpressDetailActivity_ViewBinding(FaceExpressDetailActivity target) {
    // The window's decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceExpressDetailActivity_ViewBinding(FaceExpressDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_totalCost, "field 'tvTotalCost'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceExpressDetailActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.tvTotalCost = null;
    target.dataView = null;
    target.refreshLayout = null;
  }
}
