/*
 * Connects CashReceiptsActivity's tvMoney field to its view, and routes btnCash clicks to
 * clickListener. unbind undoes both.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class CashReceiptsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws instead of clearing twice.
   */
  private CashReceiptsActivity target;

  /**
   * Keeps the button so unbind can detach its click listener.
   */
  private View view2131296428;

  @UiThread
  public CashReceiptsActivity_ViewBinding(CashReceiptsActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashReceiptsActivity_ViewBinding(final CashReceiptsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tvMoney, naming the field in the message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCash, "method 'clickListener'");
    view2131296428 = view;
    // The debouncing listener ignores further clicks until its queued reset runs on the main
    // thread, so a fast double tap submits once.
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
    CashReceiptsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
