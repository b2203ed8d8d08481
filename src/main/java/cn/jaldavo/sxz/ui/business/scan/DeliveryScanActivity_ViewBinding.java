/*
 * Binds the delivery-scan screen's views into fields of the activity and sends clicks on four
 * views, two of which have no field, to its clickListener handler. It implements Unbinder
 * directly, with no base binding. The constructor looks up each view by id and fails with a
 * message naming the field if one is missing. unbind nulls every field and detaches all four
 * listeners. A second call throws.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

public class DeliveryScanActivity_ViewBinding implements Unbinder {
  private DeliveryScanActivity target;

  private View titleInfoView;

  private View btnUploadView;

  private View llDeliveryPersonView;

  private View ivScanReceiverView;

  @UiThread
  public DeliveryScanActivity_ViewBinding(DeliveryScanActivity target) {
    // Looks views up under the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryScanActivity_ViewBinding(final DeliveryScanActivity target, View source) {
    this.target = target;

    View view;
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.etThreeCode = Utils.findRequiredViewAsType(source, R.id.etThreeCode, "field 'etThreeCode'", EditText.class);
    target.tvDeliveryPerson = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPerson, "field 'tvDeliveryPerson'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    // The title_info id is bound to the activity field tvInfo, and the click handler is attached
    // to the same view.
    view = Utils.findRequiredView(source, R.id.title_info, "field 'tvInfo' and method 'clickListener'");
    target.tvInfo = Utils.castView(view, R.id.title_info, "field 'tvInfo'", TextView.class);
    titleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", SwitchButton.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    // The upload button is both a field and a click target, so its view is also kept for detaching
    // in unbind.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'clickListener'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // The delivery-person row and the receiver-scan icon are click targets only, so they are
    // reached through these holders alone.
    view = Utils.findRequiredView(source, R.id.ll_deliveryPerson, "method 'clickListener'");
    llDeliveryPersonView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryScanActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails immediately instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_rcv = null;
    target.etThreeCode = null;
    target.tvDeliveryPerson = null;
    target.tvWeight = null;
    target.tvInfo = null;
    target.mSwitchButton = null;
    target.etWaybillNo = null;
    target.btn_upload = null;

    titleInfoView.setOnClickListener(null);
    titleInfoView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    llDeliveryPersonView.setOnClickListener(null);
    llDeliveryPersonView = null;
    ivScanReceiverView.setOnClickListener(null);
    ivScanReceiverView = null;
  }
}
