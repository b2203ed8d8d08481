package cn.jaldavo.sxz.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BottomListSheetDialog until unbind.
 */
public class BottomListSheetDialog_ViewBinding implements Unbinder {
  private BottomListSheetDialog target;

  private View view_shadeView;

  @UiThread
  public BottomListSheetDialog_ViewBinding(final BottomListSheetDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shadeView, "field 'shadeView' and method 'onViewClicked'");
    target.shadeView = Utils.castView(view, R.id.shadeView, "field 'shadeView'", ImageView.class);
    view_shadeView = view;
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
    BottomListSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.shadeView = null;
    view_shadeView.setOnClickListener(null);
    view_shadeView = null;
  }
}
