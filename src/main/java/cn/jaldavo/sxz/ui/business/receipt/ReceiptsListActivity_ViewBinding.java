package cn.jaldavo.sxz.ui.business.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ReceiptsListActivity until unbind.
 */
public class ReceiptsListActivity_ViewBinding implements Unbinder {
  private ReceiptsListActivity target;

  private View view_toolbar_right;

  @UiThread
  public ReceiptsListActivity_ViewBinding(ReceiptsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptsListActivity_ViewBinding(final ReceiptsListActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'onViewClicked'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", RelativeLayout.class);
    view_toolbar_right = view;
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
    ReceiptsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.toolbar_right = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
  }
}
