package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for FaceExpressRecyclingFragment until unbind.
 */
public class FaceExpressRecyclingFragment_ViewBinding implements Unbinder {
  private FaceExpressRecyclingFragment target;

  @UiThread
  public FaceExpressRecyclingFragment_ViewBinding(final FaceExpressRecyclingFragment target, View source) {
    this.target = target;

    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvRefundCost = Utils.findRequiredViewAsType(source, R.id.tv_refundCost, "field 'tvRefundCost'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceExpressRecyclingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.tvRefundCost = null;
    target.recyclerView = null;
  }
}
