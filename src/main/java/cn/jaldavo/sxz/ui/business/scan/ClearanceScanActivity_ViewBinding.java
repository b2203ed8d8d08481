/*
 * Binds the three view fields of ClearanceScanActivity and sends clicks on the upload button and
 * the scan icon to its clickListener. Each listener is a DebouncingOnClickListener, so rapid
 * repeated taps are dropped. unbind undoes everything the constructor set.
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

public class ClearanceScanActivity_ViewBinding implements Unbinder {
  private ClearanceScanActivity target;

  private View view2131296492;

  private View view2131297318;

  @UiThread
  public ClearanceScanActivity_ViewBinding(ClearanceScanActivity target) {
    // With no source view given, the window's decor view is searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearanceScanActivity_ViewBinding(final ClearanceScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another view type, and the
    // quoted field name appears in that error.
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'clickListener'");
    // The view is kept so that unbind can remove its listener later.
    view2131296492 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearanceScanActivity target = this.target;
    // The target is cleared first, so a second unbind call fails with this exception instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_rcv = null;
    target.tvWeight = null;
    target.etWaybillNo = null;

    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
  }
}
