package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ChooseMonthNumberDialog until unbind.
 */
public class ChooseMonthNumberDialog_ViewBinding implements Unbinder {
  private ChooseMonthNumberDialog target;

  private View view_closeAction;
  private View view_shadeView;

  @UiThread
  public ChooseMonthNumberDialog_ViewBinding(final ChooseMonthNumberDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closeAction, "method 'onViewClicked'");
    view_closeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadeView, "method 'onViewClicked'");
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
    ChooseMonthNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    view_closeAction.setOnClickListener(null);
    view_closeAction = null;
    view_shadeView.setOnClickListener(null);
    view_shadeView = null;
  }
}
