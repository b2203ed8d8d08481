package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ServiceScorActivity until unbind.
 */
public class ServiceScorActivity_ViewBinding implements Unbinder {
  private ServiceScorActivity target;

  private View view_tv_rightBtn;

  @UiThread
  public ServiceScorActivity_ViewBinding(ServiceScorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceScorActivity_ViewBinding(final ServiceScorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view_tv_rightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceScorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightBtn = null;
    target.tabLayout = null;
    target.container = null;
    view_tv_rightBtn.setOnClickListener(null);
    view_tv_rightBtn = null;
  }
}
