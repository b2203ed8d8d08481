/*
 * Connects the fields of an NChangeOrdersActivity.ViewHolder to the widgets inside a given layout
 * root, and releases them again. The constructor looks up five views by resource id and fails if
 * any view is absent or has the wrong type. unbind nulls those fields and its own target, so it
 * can succeed only once for each binding.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class NChangeOrdersActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards is what marks the binding as
   * cleared.
   */
  private NChangeOrdersActivity.ViewHolder target;

  @UiThread
  public NChangeOrdersActivity$ViewHolder_ViewBinding(NChangeOrdersActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries the field name in its description, so a missing or mistyped view
    // produces an error that points at that field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etLeft = Utils.findRequiredViewAsType(source, R.id.et_left, "field 'etLeft'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NChangeOrdersActivity.ViewHolder target = this.target;
    // A second unbind call throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.line = null;
    target.etLeft = null;
    target.tvConfirm = null;
    target.llOther = null;
  }
}
