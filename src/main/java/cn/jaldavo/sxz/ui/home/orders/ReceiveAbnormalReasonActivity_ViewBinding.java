package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ReceiveAbnormalReasonActivity until unbind.
 */
public class ReceiveAbnormalReasonActivity_ViewBinding implements Unbinder {
  private ReceiveAbnormalReasonActivity target;

  private View view_btn;

  @UiThread
  public ReceiveAbnormalReasonActivity_ViewBinding(ReceiveAbnormalReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveAbnormalReasonActivity_ViewBinding(final ReceiveAbnormalReasonActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAbnormalReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn = null;
    view_btn.setOnClickListener(null);
    view_btn = null;
  }
}
