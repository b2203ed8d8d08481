package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ReceiverInputActivity until unbind.
 */
public class ReceiverInputActivity_ViewBinding implements Unbinder {
  private ReceiverInputActivity target;

  private View view_tv_confirm;
  private View view_toolbar_back;

  @UiThread
  public ReceiverInputActivity_ViewBinding(ReceiverInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverInputActivity_ViewBinding(final ReceiverInputActivity target, View source) {
    this.target = target;

    View view;
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'clickListener'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.cb_scan = Utils.findRequiredViewAsType(source, R.id.cb_scan, "field 'cb_scan'", CheckBox.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'clickListener'");
    view_toolbar_back = view;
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
    ReceiverInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_rcv = null;
    target.et_input = null;
    target.tvConfirm = null;
    target.tvWeight = null;
    target.cb_scan = null;
    target.toolbar_title = null;
    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
    view_toolbar_back.setOnClickListener(null);
    view_toolbar_back = null;
  }
}
