package cn.jaldavo.sxz.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import com.milavan.wireless.sdk.scan.alipayscan.ui.APTextureView;

/**
 * Holds the view lookups and click listeners for ScanWayWillNoActivity until unbind.
 */
public class ScanWayWillNoActivity_ViewBinding implements Unbinder {
  private ScanWayWillNoActivity target;

  private View view_top_back;
  private View view_ll_bottom_microphone;
  private View view_ll_bottom_light;
  private View view_ll_bottom_write;

  @UiThread
  public ScanWayWillNoActivity_ViewBinding(ScanWayWillNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanWayWillNoActivity_ViewBinding(final ScanWayWillNoActivity target, View source) {
    this.target = target;

    View view;
    target.mScanArea = Utils.findRequiredView(source, R.id.scan_area, "field 'mScanArea'");
    target.mScanFrame = Utils.findRequiredViewAsType(source, R.id.scan_frame, "field 'mScanFrame'", APTextureView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_y_y_waybill = Utils.findRequiredViewAsType(source, R.id.ll_y_y_waybill, "field 'll_y_y_waybill'", LinearLayout.class);
    target.tv_y_y_waybill = Utils.findRequiredViewAsType(source, R.id.tv_y_y_waybill, "field 'tv_y_y_waybill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onClick'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", ImageView.class);
    view_top_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCommDes = Utils.findRequiredViewAsType(source, R.id.tvCommDes, "field 'tvCommDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_microphone, "method 'onClick'");
    view_ll_bottom_microphone = view;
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
    view = Utils.findRequiredView(source, R.id.ll_bottom_write, "method 'onClick'");
    view_ll_bottom_write = view;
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
    ScanWayWillNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanArea = null;
    target.mScanFrame = null;
    target.ll_bottom = null;
    target.ll_y_y_waybill = null;
    target.tv_y_y_waybill = null;
    target.topBack = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvCommDes = null;
    view_top_back.setOnClickListener(null);
    view_top_back = null;
    view_ll_bottom_microphone.setOnClickListener(null);
    view_ll_bottom_microphone = null;
    view_ll_bottom_light.setOnClickListener(null);
    view_ll_bottom_light = null;
    view_ll_bottom_write.setOnClickListener(null);
    view_ll_bottom_write = null;
  }
}
