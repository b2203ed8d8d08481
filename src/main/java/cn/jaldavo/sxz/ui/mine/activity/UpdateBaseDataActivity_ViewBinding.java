/*
 * Connects UpdateBaseDataActivity's annotated fields and click handler to its views. The
 * constructor looks up rvBaseInfo, cbSelect and btnUpdate in the given root view and installs a
 * debounced click listener that calls onViewClicked; unbind reverses this. Each lookup is
 * required, and unbind may run only once.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class UpdateBaseDataActivity_ViewBinding implements Unbinder {
  private UpdateBaseDataActivity target;

  private View view2131296445;

  @UiThread
  public UpdateBaseDataActivity_ViewBinding(UpdateBaseDataActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBaseDataActivity_ViewBinding(final UpdateBaseDataActivity target, View source) {
    this.target = target;

    View view;
    target.rvBaseInfo = Utils.findRequiredViewAsType(source, R.id.rvBaseInfo, "field 'rvBaseInfo'", RecyclerView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'mCbSelect'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onViewClicked'");
    // Keeps the button so unbind can detach its listener.
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateBaseDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of touching views again.
    this.target = null;

    target.rvBaseInfo = null;
    target.mCbSelect = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
