package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.scan.ScanFrameLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ScanWayWillNoPrintActivity until unbind.
 */
public class ScanWayWillNoPrintActivity_ViewBinding extends BasePrintActivity_ViewBinding {
  private ScanWayWillNoPrintActivity target;

  private View view_tv_hand_input;
  private View view_tv_print_record;
  private View view_ll_light;
  private View view_top_back;
  private View view_tvSelectPrint;

  @UiThread
  public ScanWayWillNoPrintActivity_ViewBinding(ScanWayWillNoPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanWayWillNoPrintActivity_ViewBinding(final ScanWayWillNoPrintActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.sfl = Utils.findRequiredViewAsType(source, R.id.sfl, "field 'sfl'", ScanFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_input, "field 'tvHandInput' and method 'onClick'");
    target.tvHandInput = Utils.castView(view, R.id.tv_hand_input, "field 'tvHandInput'", TextView.class);
    view_tv_hand_input = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_record, "field 'tvPrintRecord' and method 'onClick'");
    target.tvPrintRecord = Utils.castView(view, R.id.tv_print_record, "field 'tvPrintRecord'", TextView.class);
    view_tv_print_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light, "field 'llLight' and method 'onClick'");
    target.llLight = Utils.castView(view, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    view_ll_light = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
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
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelectPrint, "field 'tvSelectPrint' and method 'onClick'");
    target.tvSelectPrint = Utils.castView(view, R.id.tvSelectPrint, "field 'tvSelectPrint'", TextView.class);
    view_tvSelectPrint = view;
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
    ScanWayWillNoPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfl = null;
    target.tvHandInput = null;
    target.tvPrintRecord = null;
    target.llLight = null;
    target.tvLight = null;
    target.ivLight = null;
    target.topBack = null;
    target.tvTitle = null;
    target.checkbox = null;
    target.rlTitle = null;
    target.tvSelectPrint = null;
    view_tv_hand_input.setOnClickListener(null);
    view_tv_hand_input = null;
    view_tv_print_record.setOnClickListener(null);
    view_tv_print_record = null;
    view_ll_light.setOnClickListener(null);
    view_ll_light = null;
    view_top_back.setOnClickListener(null);
    view_top_back = null;
    view_tvSelectPrint.setOnClickListener(null);
    view_tvSelectPrint = null;

    super.unbind();
  }
}
