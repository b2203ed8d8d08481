/*
 * Connects SendScanActivity's annotated fields and click handler to its layout. The constructor
 * looks up four views by id and stores them in the activity's fields, then routes clicks on three
 * views to clickListener through debouncing listeners. unbind reverses this: it clears the fields
 * and detaches the listeners, and it may run only once.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class SendScanActivity_ViewBinding implements Unbinder {
  private SendScanActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View view2131297553;

  private View view2131297318;

  private View view2131296492;

  @UiThread
  public SendScanActivity_ViewBinding(SendScanActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendScanActivity_ViewBinding(final SendScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // text names the field in that error.
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvNextOrg = Utils.findRequiredViewAsType(source, R.id.tvNextOrg, "field 'tvNextOrg'", TextView.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'clickListener'");
    view2131297553 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap on upload triggers clickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_receiver, "method 'clickListener'");
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'clickListener'");
    view2131296492 = view;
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
    SendScanActivity target = this.target;
    // The target is set to null at the start of unbind, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_rcv = null;
    target.tvWeight = null;
    target.tvNextOrg = null;
    target.etWaybillNo = null;

    // Detaching the listeners releases their references to the activity.
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
