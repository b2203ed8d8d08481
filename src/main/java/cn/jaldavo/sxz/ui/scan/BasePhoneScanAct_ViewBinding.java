package cn.jaldavo.sxz.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BasePhoneScanAct until unbind.
 */
public class BasePhoneScanAct_ViewBinding implements Unbinder {
  private BasePhoneScanAct target;

  private View view_ll_bottom_write;
  private View view_ll_bottom_microphone;
  private View view_ll_bottom_scan;
  private View view2131298364;
  private View view_ll_bottom_light;

  @UiThread
  public BasePhoneScanAct_ViewBinding(BasePhoneScanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePhoneScanAct_ViewBinding(final BasePhoneScanAct target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.bottom_scan_icon = Utils.findRequiredViewAsType(source, R.id.bottom_scan_icon, "field 'bottom_scan_icon'", ImageView.class);
    target.bottom_scan_text = Utils.findRequiredViewAsType(source, R.id.bottom_scan_text, "field 'bottom_scan_text'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ll_bottom_rcv = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rcv, "field 'll_bottom_rcv'", LinearLayout.class);
    target.fl_content_scan = Utils.findRequiredViewAsType(source, R.id.fl_content_scan, "field 'fl_content_scan'", FrameLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_write, "method 'onClick'");
    view_ll_bottom_write = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_microphone, "method 'onClick'");
    view_ll_bottom_microphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_scan, "method 'onClick'");
    view_ll_bottom_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    view2131298364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_light, "method 'onClick'");
    view_ll_bottom_light = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePhoneScanAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvCode = null;
    target.tvWeight = null;
    target.tvOperate = null;
    target.bottom_scan_icon = null;
    target.bottom_scan_text = null;
    target.fl = null;
    target.ll_bottom_rcv = null;
    target.fl_content_scan = null;
    target.ivSpeed = null;
    view_ll_bottom_write.setOnClickListener(null);
    view_ll_bottom_write = null;
    view_ll_bottom_microphone.setOnClickListener(null);
    view_ll_bottom_microphone = null;
    view_ll_bottom_scan.setOnClickListener(null);
    view_ll_bottom_scan = null;
    view2131298364.setOnClickListener(null);
    view2131298364 = null;
    view_ll_bottom_light.setOnClickListener(null);
    view_ll_bottom_light = null;
  }
}
