package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for CallWeActivity until unbind.
 */
public class CallWeActivity_ViewBinding implements Unbinder {
  private CallWeActivity target;

  private View view_callTecentAction;
  private View view_callWeAction;

  @UiThread
  public CallWeActivity_ViewBinding(CallWeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallWeActivity_ViewBinding(final CallWeActivity target, View source) {
    this.target = target;

    View view;
    target.tvBuildVersion = Utils.findRequiredViewAsType(source, R.id.tv_buildVersion, "field 'tvBuildVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.callTecentAction, "method 'onViewClicked'");
    view_callTecentAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callWeAction, "method 'onViewClicked'");
    view_callWeAction = view;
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
    CallWeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuildVersion = null;
    view_callTecentAction.setOnClickListener(null);
    view_callTecentAction = null;
    view_callWeAction.setOnClickListener(null);
    view_callWeAction = null;
  }
}
