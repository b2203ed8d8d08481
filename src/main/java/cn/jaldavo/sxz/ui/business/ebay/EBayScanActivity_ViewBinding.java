package cn.jaldavo.sxz.ui.business.ebay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.scan.BasePhoneScanAct_ViewBinding;

/**
 * Holds the view lookups for EBayScanActivity until unbind.
 */
public class EBayScanActivity_ViewBinding extends BasePhoneScanAct_ViewBinding {
  private EBayScanActivity target;

  @UiThread
  public EBayScanActivity_ViewBinding(EBayScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EBayScanActivity_ViewBinding(final EBayScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_bottom_write = Utils.findRequiredViewAsType(source, R.id.ll_bottom_write, "field 'll_bottom_write'", LinearLayout.class);
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.ll_bottom_rcv = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rcv, "field 'll_bottom_rcv'", LinearLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBayScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom_write = null;
    target.bottom_rcv = null;
    target.ll_bottom_rcv = null;
    target.tvWeight = null;
    target.tvOperate = null;

    super.unbind();
  }
}
