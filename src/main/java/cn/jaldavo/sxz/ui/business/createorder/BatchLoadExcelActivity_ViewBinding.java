package cn.jaldavo.sxz.ui.business.createorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BatchLoadExcelActivity until unbind.
 */
public class BatchLoadExcelActivity_ViewBinding implements Unbinder {
  private BatchLoadExcelActivity target;

  private View view_btn_local_load;
  private View view_btn_share;

  @UiThread
  public BatchLoadExcelActivity_ViewBinding(BatchLoadExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchLoadExcelActivity_ViewBinding(final BatchLoadExcelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_local_load, "method 'onViewClicked'");
    view_btn_local_load = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view_btn_share = view;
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
    BatchLoadExcelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_btn_local_load.setOnClickListener(null);
    view_btn_local_load = null;
    view_btn_share.setOnClickListener(null);
    view_btn_share = null;
  }
}
