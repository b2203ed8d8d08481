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
 * Holds the view lookups and click listeners for SetPayPWActivity until unbind.
 */
public class SetPayPWActivity_ViewBinding implements Unbinder {
  private SetPayPWActivity target;

  private View view_toolbar_back;

  @UiThread
  public SetPayPWActivity_ViewBinding(SetPayPWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPWActivity_ViewBinding(final SetPayPWActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view_toolbar_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvRightBtn = null;
    view_toolbar_back.setOnClickListener(null);
    view_toolbar_back = null;
  }
}
