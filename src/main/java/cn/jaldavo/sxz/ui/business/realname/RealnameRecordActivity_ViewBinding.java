package cn.jaldavo.sxz.ui.business.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for RealnameRecordActivity until unbind.
 */
public class RealnameRecordActivity_ViewBinding implements Unbinder {
  private RealnameRecordActivity target;

  private View view_toolbar_right;

  @UiThread
  public RealnameRecordActivity_ViewBinding(RealnameRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameRecordActivity_ViewBinding(final RealnameRecordActivity target, View source) {
    this.target = target;

    View view;
    target.iv_rightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'iv_rightIcon'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'clickListener'");
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_rightIcon = null;
    target.tvTotal = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
  }
}
