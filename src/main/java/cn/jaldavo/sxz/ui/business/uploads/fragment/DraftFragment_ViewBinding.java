/*
 * Connects DraftFragment's rcv field to the RecyclerView with id rcv inside the given view, and
 * clears it again on unbind.
 */
package cn.jaldavo.sxz.ui.business.uploads.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class DraftFragment_ViewBinding implements Unbinder {
  private DraftFragment target;

  @UiThread
  public DraftFragment_ViewBinding(DraftFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
