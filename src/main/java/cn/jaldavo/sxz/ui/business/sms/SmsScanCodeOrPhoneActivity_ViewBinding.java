/*
 * Attaches the scan-or-phone activity's view fields to views found by id under a root view and
 * sends clicks on six of them to the activity's single onViewClicked handler. The constructor does
 * all lookups at once, so the layout must already be in place when it runs. The six clickable
 * views are also kept in this object's own fields. unbind later uses them to detach the listeners,
 * after it clears every view field on the activity. The binding is single-use: after unbind, the
 * target reference is null and a second unbind throws.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.scan.ScanFrameLayout;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.sxz.R;

public class SmsScanCodeOrPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private SmsScanCodeOrPhoneActivity target;

  /**
   * Only views that got a click listener are remembered here, so unbind can remove those
   * listeners; views bound without a listener need no extra reference.
   */
  private View ivBackView;
  private View tvFinishView;
  private View llBottomLightView;
  private View llBottomScanView;
  private View llBottomWriteView;
  private View llBottomMicrophoneView;

  @UiThread
  public SmsScanCodeOrPhoneActivity_ViewBinding(SmsScanCodeOrPhoneActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsScanCodeOrPhoneActivity_ViewBinding(final SmsScanCodeOrPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is of a different
    // class; the quoted description is used in that error message.
    target.sfl = Utils.findRequiredViewAsType(source, R.id.sfl, "field 'sfl'", ScanFrameLayout.class);
    // Clickable views follow one pattern: find, cast to the field's type, remember the raw view,
    // attach a listener. All six share onViewClicked, so that handler must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners and so get no entry among the remembered
    // views.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
    target.scanRcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'scanRcv'", RecyclerView.class);
    target.llBottomRcv = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rcv, "field 'llBottomRcv'", LinearLayout.class);
    target.bottomLightIcon = Utils.findRequiredViewAsType(source, R.id.bottom_light_icon, "field 'bottomLightIcon'", ImageView.class);
    target.bottomLightText = Utils.findRequiredViewAsType(source, R.id.bottom_light_text, "field 'bottomLightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_light, "field 'llBottomLight' and method 'onViewClicked'");
    target.llBottomLight = Utils.castView(view, R.id.ll_bottom_light, "field 'llBottomLight'", LinearLayout.class);
    llBottomLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomScanIcon = Utils.findRequiredViewAsType(source, R.id.bottom_scan_icon, "field 'bottomScanIcon'", ImageView.class);
    target.bottomScanText = Utils.findRequiredViewAsType(source, R.id.bottom_scan_text, "field 'bottomScanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_scan, "field 'llBottomScan' and method 'onViewClicked'");
    target.llBottomScan = Utils.castView(view, R.id.ll_bottom_scan, "field 'llBottomScan'", LinearLayout.class);
    llBottomScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomWriteIcon = Utils.findRequiredViewAsType(source, R.id.bottom_write_icon, "field 'bottomWriteIcon'", ImageView.class);
    target.bottomWriteText = Utils.findRequiredViewAsType(source, R.id.bottom_write_text, "field 'bottomWriteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_write, "field 'llBottomWrite' and method 'onViewClicked'");
    target.llBottomWrite = Utils.castView(view, R.id.ll_bottom_write, "field 'llBottomWrite'", LinearLayout.class);
    llBottomWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomMicrophoneIcon = Utils.findRequiredViewAsType(source, R.id.bottom_microphone_icon, "field 'bottomMicrophoneIcon'", ImageView.class);
    target.bottomMicrophoneText = Utils.findRequiredViewAsType(source, R.id.bottom_microphone_text, "field 'bottomMicrophoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_microphone, "field 'llBottomMicrophone' and method 'onViewClicked'");
    target.llBottomMicrophone = Utils.castView(view, R.id.ll_bottom_microphone, "field 'llBottomMicrophone'", LinearLayout.class);
    llBottomMicrophoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no click listener, so unbind only nulls it.
    target.llBottomQrcode = Utils.findRequiredViewAsType(source, R.id.ll_bottom_qrcode, "field 'llBottomQrcode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsScanCodeOrPhoneActivity target = this.target;
    // The target is read and cleared before anything else, so any later call fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block any use of these activity fields throws NullPointerException; code in the
    // activity that can run after unbind must check for null.
    target.sfl = null;
    target.ivBack = null;
    target.tvFinish = null;
    target.tvType = null;
    target.sb = null;
    target.scanRcv = null;
    target.llBottomRcv = null;
    target.bottomLightIcon = null;
    target.bottomLightText = null;
    target.llBottomLight = null;
    target.bottomScanIcon = null;
    target.bottomScanText = null;
    target.llBottomScan = null;
    target.bottomWriteIcon = null;
    target.bottomWriteText = null;
    target.llBottomWrite = null;
    target.bottomMicrophoneIcon = null;
    target.bottomMicrophoneText = null;
    target.llBottomMicrophone = null;
    target.llBottomQrcode = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llBottomLightView.setOnClickListener(null);
    llBottomLightView = null;
    llBottomScanView.setOnClickListener(null);
    llBottomScanView = null;
    llBottomWriteView.setOnClickListener(null);
    llBottomWriteView = null;
    llBottomMicrophoneView.setOnClickListener(null);
    llBottomMicrophoneView = null;
  }
}
