package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for WaybillDetailsActivity until unbind.
 */
public class WaybillDetailsActivity_ViewBinding implements Unbinder {
  private WaybillDetailsActivity target;

  @UiThread
  public WaybillDetailsActivity_ViewBinding(WaybillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillDetailsActivity_ViewBinding(final WaybillDetailsActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybill_no, "field 'tvWaybillNo'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.llTrace = Utils.findRequiredViewAsType(source, R.id.ll_trace, "field 'llTrace'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvWaybillNo = null;
    target.tvReceiver = null;
    target.llTrace = null;
    target.llEmpty = null;
  }
}
