/*
 * Binds the delete-error scan screen's views from a root view into fields of the activity and
 * sends clicks on three of them to its single clickListener handler, on top of the views bound by
 * the base phone-scan binding. The constructor looks up each view by id and fails with a message
 * naming the field if one is missing. unbind reverses this in order: it clears this class's
 * fields, detaches the listeners, then lets the base binding clean up.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.scan.BasePhoneScanAct_ViewBinding;

public class DelErrorScanActivity_ViewBinding extends BasePhoneScanAct_ViewBinding {
  private DelErrorScanActivity target;

  private View tvScanCompleteView;

  private View ivHistoryView;

  private View topBackView;

  @UiThread
  public DelErrorScanActivity_ViewBinding(DelErrorScanActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelErrorScanActivity_ViewBinding(final DelErrorScanActivity target, View source) {
    // The base binding runs first on the same root, so the views it owns are bound before this
    // class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvScanComplete, "field 'tvScanComplete' and method 'clickListener'");
    target.tvScanComplete = Utils.castView(view, R.id.tvScanComplete, "field 'tvScanComplete'", TextView.class);
    // This reference is kept only so unbind can remove the listener later, because the activity's
    // own field is nulled separately.
    tvScanCompleteView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.ll_bottom_rcv = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rcv, "field 'll_bottom_rcv'", LinearLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHistory, "field 'ivHistory' and method 'clickListener'");
    target.ivHistory = Utils.castView(view, R.id.ivHistory, "field 'ivHistory'", ImageView.class);
    ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // top_back has no field on the activity, so this holder is the only reference unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'clickListener'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DelErrorScanActivity target = this.target;
    // A second unbind call throws. target is nulled before any cleanup, so the call fails even if
    // it comes from a reentrant path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_rcv = null;
    target.tvScanComplete = null;
    target.ll_bottom_rcv = null;
    target.tvWeight = null;
    target.tvOperate = null;
    target.ivHistory = null;

    tvScanCompleteView.setOnClickListener(null);
    tvScanCompleteView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;

    // The base cleanup runs last, after this class has released its own references.
    super.unbind();
  }
}
