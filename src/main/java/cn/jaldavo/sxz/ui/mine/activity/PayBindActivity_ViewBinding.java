package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for PayBindActivity until unbind.
 */
public class PayBindActivity_ViewBinding implements Unbinder {
  private PayBindActivity target;

  private View view_toolbar_right;

  @UiThread
  public PayBindActivity_ViewBinding(PayBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBindActivity_ViewBinding(final PayBindActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRightBtn = null;
    target.toolbarBack = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
  }
}
