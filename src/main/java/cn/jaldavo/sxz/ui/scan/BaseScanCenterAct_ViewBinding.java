/*
 * Connects BaseScanCenterAct's torch icon and back button to clickListener through debouncing
 * listeners, looking both up as required views under the given root. It assigns no fields on the
 * activity, which fills ivLight and tvTitle itself with findViewById. It keeps the two views only
 * so unbind can remove their listeners.
 */
package cn.jaldavo.sxz.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class BaseScanCenterAct_ViewBinding implements Unbinder {
  private BaseScanCenterAct target;

  private View ivLightView;

  private View topBackView;

  @UiThread
  public BaseScanCenterAct_ViewBinding(BaseScanCenterAct target) {
    // The decor view is the search root, so the content view must already be set when this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseScanCenterAct_ViewBinding(final BaseScanCenterAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLight, "method 'clickListener'");
    ivLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back, "method 'clickListener'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is the only guard, so a second unbind throws here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivLightView.setOnClickListener(null);
    ivLightView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
