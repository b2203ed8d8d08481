/*
 * Links SignScanActivity's five view fields and sends taps on five more views to its single
 * clickListener method; unbind undoes both. Each tap listener is a DebouncingOnClickListener,
 * which filters rapid repeat taps before forwarding the view. The one-argument constructor
 * searches the activity's decor view. unbind nulls target first, so a second call throws
 * IllegalStateException.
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

public class SignScanActivity_ViewBinding implements Unbinder {
  private SignScanActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners. The five bound fields
   * are only nulled.
   */
  private View arrowRightClickView;
  private View ivScanReceiverView;
  private View tvUploadView;
  private View tvSmsSendView;
  private View electSignView;

  @UiThread
  public SignScanActivity_ViewBinding(SignScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignScanActivity_ViewBinding(final SignScanActivity target, View source) {
    this.target = target;

    View view;
    // The field bottom_rcv is bound to the id scan_rcv; the names differ. A missing view or a
    // wrong type throws, and the quoted field name appears in the error.
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.etSignName = Utils.findRequiredViewAsType(source, R.id.etSignName, "field 'etSignName'", EditText.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    target.matchedRcv = Utils.findRequiredViewAsType(source, R.id.matchedRcv, "field 'matchedRcv'", RecyclerView.class);
    // The description "method 'clickListener'" is what the error reports if arrowRightClick is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.arrowRightClick, "method 'clickListener'");
    arrowRightClickView = view;
    // All five views call the same clickListener with the tapped view, so that method has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_receiver, "method 'clickListener'");
    ivScanReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpload, "method 'clickListener'");
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmsSend, "method 'clickListener'");
    tvSmsSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elect_sign, "method 'clickListener'");
    electSignView = view;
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
    SignScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_rcv = null;
    target.tvWeight = null;
    target.etSignName = null;
    target.etWaybillNo = null;
    target.matchedRcv = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through the anonymous listener.
    arrowRightClickView.setOnClickListener(null);
    arrowRightClickView = null;
    ivScanReceiverView.setOnClickListener(null);
    ivScanReceiverView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvSmsSendView.setOnClickListener(null);
    tvSmsSendView = null;
    electSignView.setOnClickListener(null);
    electSignView = null;
  }
}
