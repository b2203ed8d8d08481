/*
 * Attaches the stage-scan screen's widgets to fields of a StageScanActivity and later detaches
 * them. Either constructor looks up each widget by resource id under a root view and stores it
 * straight into the activity's field, so those fields are ready once construction returns. unbind
 * nulls the same fields and drops the activity reference. The binding holds its activity only
 * between these two steps, and unbind can succeed only once per binding.
 */
package cn.jaldavo.sxz.ui.business.scan.handover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

/**
 * Holds the one activity this binding fills; it is set in the two-argument constructor and cleared
 * first thing in unbind, so a null value means unbind has already run.
 */
public class StageScanActivity_ViewBinding implements Unbinder {
  private StageScanActivity target;

  @UiThread
  public StageScanActivity_ViewBinding(StageScanActivity target) {
    // Uses the activity window's decor view as the search root, so ids are looked up across the
    // whole window content; the layout must already be inflated into the window, for example by
    // setContentView, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageScanActivity_ViewBinding(StageScanActivity target, View source) {
    this.target = target;

    // Each lookup is required: when an id is missing under source, or the view is not of the given
    // class, the call throws with the quoted field name in its message. A layout change that drops
    // or retypes one of these ids therefore fails here, when the screen starts, rather than later
    // through a null field.
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // SwitchButton is a class from the com.suke.widget library, so the layout must declare that
    // class under this id for the typed lookup to succeed.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.etThreeCode = Utils.findRequiredViewAsType(source, R.id.etThreeCode, "field 'etThreeCode'", EditText.class);
    target.tvCustomersType = Utils.findRequiredViewAsType(source, R.id.tv_customers_type, "field 'tvCustomersType'", TextView.class);
    target.tvDeliveryPerson = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPerson, "field 'tvDeliveryPerson'", TextView.class);
    target.llDeliveryPerson = Utils.findRequiredViewAsType(source, R.id.ll_deliveryPerson, "field 'llDeliveryPerson'", LinearLayout.class);
    target.tvPointType = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tvPointType'", TextView.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybillNo, "field 'tvWaybillNo'", TextView.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    target.ivScanReceiver = Utils.findRequiredViewAsType(source, R.id.iv_scan_receiver, "field 'ivScanReceiver'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.llRcvTop = Utils.findRequiredViewAsType(source, R.id.ll_rcv_top, "field 'llRcvTop'", LinearLayout.class);
    target.scanRcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'scanRcv'", RecyclerView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    target.etCollectPoint = Utils.findRequiredViewAsType(source, R.id.etCollectPoint, "field 'etCollectPoint'", EditText.class);
    target.ivChoseCollectPoint = Utils.findRequiredViewAsType(source, R.id.iv_chose_collect_point, "field 'ivChoseCollectPoint'", ImageView.class);
    target.ivScanCollectPoint = Utils.findRequiredViewAsType(source, R.id.iv_scan_collect_point, "field 'ivScanCollectPoint'", ImageView.class);
    target.rvStage = Utils.findRequiredViewAsType(source, R.id.rv_stage, "field 'rvStage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing views, so a second call sees
    // null and throws; an override of this method must call super, as @CallSuper marks.
    StageScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so the activity keeps no view
    // references afterwards; a binding added above needs a matching null here.
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.switchButton = null;
    target.etThreeCode = null;
    target.tvCustomersType = null;
    target.tvDeliveryPerson = null;
    target.llDeliveryPerson = null;
    target.tvPointType = null;
    target.tvWaybillNo = null;
    target.etWaybillNo = null;
    target.ivScanReceiver = null;
    target.tvNumber = null;
    target.tvCode = null;
    target.tvWeight = null;
    target.tvOperate = null;
    target.llRcvTop = null;
    target.scanRcv = null;
    target.btnUpload = null;
    target.llDelivery = null;
    target.etCollectPoint = null;
    target.ivChoseCollectPoint = null;
    target.ivScanCollectPoint = null;
    target.rvStage = null;
  }
}
