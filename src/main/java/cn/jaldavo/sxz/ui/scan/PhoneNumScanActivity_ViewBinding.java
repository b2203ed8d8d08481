package cn.jaldavo.sxz.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for PhoneNumScanActivity until unbind.
 */
public class PhoneNumScanActivity_ViewBinding implements Unbinder {
  private PhoneNumScanActivity target;

  private View view_btn_complete;
  private View view_ivLight;
  private View view_top_back;

  @UiThread
  public PhoneNumScanActivity_ViewBinding(PhoneNumScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumScanActivity_ViewBinding(final PhoneNumScanActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview_camera, "field 'surfaceView'", SurfaceView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view_btn_complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tipmobile = Utils.findRequiredViewAsType(source, R.id.tv_tipmobile, "field 'tv_tipmobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLight, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.ivLight, "field 'ivLight'", ImageView.class);
    view_ivLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onClick'");
    view_top_back = view;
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
    PhoneNumScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.rcv = null;
    target.re = null;
    target.btnComplete = null;
    target.tv_tipmobile = null;
    target.ivLight = null;
    view_btn_complete.setOnClickListener(null);
    view_btn_complete = null;
    view_ivLight.setOnClickListener(null);
    view_ivLight = null;
    view_top_back.setOnClickListener(null);
    view_top_back = null;
  }
}
