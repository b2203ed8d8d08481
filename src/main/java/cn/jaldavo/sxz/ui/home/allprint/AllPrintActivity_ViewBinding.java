package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for AllPrintActivity until unbind.
 */
public class AllPrintActivity_ViewBinding implements Unbinder {
  private AllPrintActivity target;

  @UiThread
  public AllPrintActivity_ViewBinding(AllPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPrintActivity_ViewBinding(final AllPrintActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
