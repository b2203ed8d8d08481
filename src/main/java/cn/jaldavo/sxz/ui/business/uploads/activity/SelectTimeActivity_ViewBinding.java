package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SelectTimeActivity until unbind.
 */
public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  private View view_btnStartTime;
  private View view_btnEndTime;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnStartTime, "field 'btnStartTime' and method 'onViewClicked'");
    target.btnStartTime = Utils.castView(view, R.id.btnStartTime, "field 'btnStartTime'", Button.class);
    view_btnStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEndTime, "field 'btnEndTime' and method 'onViewClicked'");
    target.btnEndTime = Utils.castView(view, R.id.btnEndTime, "field 'btnEndTime'", Button.class);
    view_btnEndTime = view;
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
    SelectTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStartTime = null;
    target.btnEndTime = null;
    view_btnStartTime.setOnClickListener(null);
    view_btnStartTime = null;
    view_btnEndTime.setOnClickListener(null);
    view_btnEndTime = null;
  }
}
