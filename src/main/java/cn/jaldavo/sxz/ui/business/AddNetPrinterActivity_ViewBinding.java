package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for AddNetPrinterActivity until unbind.
 */
public class AddNetPrinterActivity_ViewBinding implements Unbinder {
  private AddNetPrinterActivity target;

  private View view_llWrite;

  @UiThread
  public AddNetPrinterActivity_ViewBinding(AddNetPrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNetPrinterActivity_ViewBinding(final AddNetPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWrite, "field 'llWrite' and method 'onClick'");
    target.llWrite = Utils.castView(view, R.id.llWrite, "field 'llWrite'", LinearLayout.class);
    view_llWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNetPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llWrite = null;
    view_llWrite.setOnClickListener(null);
    view_llWrite = null;
  }
}
