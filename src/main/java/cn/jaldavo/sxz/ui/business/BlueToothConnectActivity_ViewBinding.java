/*
 * Binds BlueToothConnectActivity's views with Butter Knife. The constructor assigns the two
 * RecyclerViews and routes llSearch clicks to onViewClicked through a debouncing listener. unbind
 * clears those references and detaches the listener.
 */
package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class BlueToothConnectActivity_ViewBinding implements Unbinder {
  private BlueToothConnectActivity target;

  /**
   * Holds the search view so unbind can remove its click listener.
   */
  private View view2131297434;

  @UiThread
  public BlueToothConnectActivity_ViewBinding(BlueToothConnectActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothConnectActivity_ViewBinding(final BlueToothConnectActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_pairedDevice = Utils.findRequiredViewAsType(source, R.id.rv_pairedDevice, "field 'rv_pairedDevice'", RecyclerView.class);
    target.rv_discoverDevice = Utils.findRequiredViewAsType(source, R.id.rv_discoverDevice, "field 'rv_discoverDevice'", RecyclerView.class);
    // findRequiredView throws if llSearch is absent from the layout, so a missing id fails at bind
    // time instead of on first click.
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    view2131297434 = view;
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
    BlueToothConnectActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pairedDevice = null;
    target.rv_discoverDevice = null;

    view2131297434.setOnClickListener(null);
    view2131297434 = null;
  }
}
