package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for QuickSettingActivity until unbind.
 */
public class QuickSettingActivity_ViewBinding implements Unbinder {
  private QuickSettingActivity target;

  private View view_smart;
  private View view_scanSettAction;

  @UiThread
  public QuickSettingActivity_ViewBinding(QuickSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickSettingActivity_ViewBinding(final QuickSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.smart, "method 'onViewClicked'");
    view_smart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanSettAction, "method 'onViewClicked'");
    view_scanSettAction = view;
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
    QuickSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_smart.setOnClickListener(null);
    view_smart = null;
    view_scanSettAction.setOnClickListener(null);
    view_scanSettAction = null;
  }
}
