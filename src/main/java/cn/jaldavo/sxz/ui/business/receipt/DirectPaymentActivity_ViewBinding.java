/*
 * Connects DirectPaymentActivity's etMoney, btn_confirm and keyboardView fields to their views,
 * and routes confirm-button clicks to clickListener. unbind clears all three fields and detaches
 * the click listener.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;

public class DirectPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so calling unbind a second time throws.
   */
  private DirectPaymentActivity target;

  /**
   * Keeps the confirm button so unbind can remove its listener.
   */
  private View view2131296457;

  @UiThread
  public DirectPaymentActivity_ViewBinding(DirectPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectPaymentActivity_ViewBinding(final DirectPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // One lookup serves both the btn_confirm field and the click binding. castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'clickListener'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131296457 = view;
    // Repeated clicks are dropped until the listener's queued reset runs, so a double tap
    // navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // Throws if the layout lacks keyboard_view or if that view is not an InputKeyBoard.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectPaymentActivity target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btn_confirm = null;
    target.keyboardView = null;

    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
