/*
 * Binds NewCreateOrderActivity's receiver list, input keyboard and two submit buttons, and sends
 * clicks from both buttons to its onViewClicked. It has no parent binding, so unbind only clears
 * its own fields and the two listeners, and it may be called just once.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;

public class NewCreateOrderActivity_ViewBinding implements Unbinder {
  private NewCreateOrderActivity target;

  private View view2131298297;

  private View view2131298298;

  @UiThread
  public NewCreateOrderActivity_ViewBinding(NewCreateOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCreateOrderActivity_ViewBinding(final NewCreateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receiver, "field 'recyclerView'", RecyclerView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    // Each button view serves both as a field, cast to TextView, and as a click source, so one
    // lookup feeds both.
    view = Utils.findRequiredView(source, R.id.textButton, "field 'mButtonSubmitAndPrint' and method 'onViewClicked'");
    target.mButtonSubmitAndPrint = Utils.castView(view, R.id.textButton, "field 'mButtonSubmitAndPrint'", TextView.class);
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textButtonSubmit, "field 'mButtonSubmit' and method 'onViewClicked'");
    target.mButtonSubmit = Utils.castView(view, R.id.textButtonSubmit, "field 'mButtonSubmit'", TextView.class);
    view2131298298 = view;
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
    NewCreateOrderActivity target = this.target;
    // Target is nulled below, so a repeated unbind fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.keyboardView = null;
    target.mButtonSubmitAndPrint = null;
    target.mButtonSubmit = null;

    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
  }
}
