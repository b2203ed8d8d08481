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
 * Holds the view lookups and click listeners for UpdatePayPWActivity until unbind.
 */
public class UpdatePayPWActivity_ViewBinding implements Unbinder {
  private UpdatePayPWActivity target;

  private View view2131298359;

  @UiThread
  public UpdatePayPWActivity_ViewBinding(UpdatePayPWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePayPWActivity_ViewBinding(final UpdatePayPWActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view2131298359 = view;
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
    UpdatePayPWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvRightBtn = null;
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
  }
}
