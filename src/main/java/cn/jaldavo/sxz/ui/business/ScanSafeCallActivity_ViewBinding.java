package cn.jaldavo.sxz.ui.business;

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

import cn.jaldavo.android.scan.ScanFrameLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ScanSafeCallActivity until unbind.
 */
public class ScanSafeCallActivity_ViewBinding implements Unbinder {
  private ScanSafeCallActivity target;

  private View view_top_back;
  private View view_tv_recoder;
  private View view_ll_light;

  @UiThread
  public ScanSafeCallActivity_ViewBinding(ScanSafeCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanSafeCallActivity_ViewBinding(final ScanSafeCallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onClick'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", ImageView.class);
    view_top_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.sfl = Utils.findRequiredViewAsType(source, R.id.sfl, "field 'sfl'", ScanFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recoder, "field 'tvRecoder' and method 'onClick'");
    target.tvRecoder = Utils.castView(view, R.id.tv_recoder, "field 'tvRecoder'", TextView.class);
    view_tv_recoder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_light, "field 'llLight' and method 'onClick'");
    target.llLight = Utils.castView(view, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    view_ll_light = view;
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
    ScanSafeCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.sfl = null;
    target.tvRecoder = null;
    target.ivLight = null;
    target.tvLight = null;
    target.llLight = null;
    view_top_back.setOnClickListener(null);
    view_top_back = null;
    view_tv_recoder.setOnClickListener(null);
    view_tv_recoder = null;
    view_ll_light.setOnClickListener(null);
    view_ll_light = null;
  }
}
