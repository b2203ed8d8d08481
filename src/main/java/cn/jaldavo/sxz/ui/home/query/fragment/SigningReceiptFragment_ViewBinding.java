/*
 * Wires the fragment's views from its inflated layout and clears them again. The constructor looks
 * up the time label, the list and the two data layouts, failing if any is missing. It routes taps
 * on the time label through a debouncing listener to the fragment's onClick. unbind nulls those
 * fields and removes the listener, and it can succeed only once.
 */
package cn.jaldavo.sxz.ui.home.query.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class SigningReceiptFragment_ViewBinding implements Unbinder {
  private SigningReceiptFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View tvSelectTimeView;

  @UiThread
  public SigningReceiptFragment_ViewBinding(final SigningReceiptFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSelectTime, "field 'tvSelectTime' and method 'onClick'");
    target.tvSelectTime = Utils.castView(view, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvSignData = Utils.findRequiredViewAsType(source, R.id.rvSignData, "field 'rvSignData'", RecyclerView.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigningReceiptFragment target = this.target;
    // A second call throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
    target.rvSignData = null;
    target.llHasData = null;
    target.llNoData = null;

    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
  }
}
