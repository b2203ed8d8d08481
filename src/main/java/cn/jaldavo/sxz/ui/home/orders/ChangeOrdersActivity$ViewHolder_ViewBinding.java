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

/**
 * Holds the view lookups for ViewHolder until unbind.
 */
public class ChangeOrdersActivity$ViewHolder_ViewBinding implements Unbinder {
  private ChangeOrdersActivity.ViewHolder target;

  @UiThread
  public ChangeOrdersActivity$ViewHolder_ViewBinding(final ChangeOrdersActivity.ViewHolder target, View source) {
    this.target = target;

    target.etLeft = Utils.findRequiredViewAsType(source, R.id.et_left, "field 'etLeft'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOrdersActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLeft = null;
    target.llOther = null;
    target.recyclerView = null;
    target.tvConfirm = null;
    target.line = null;
  }
}
