package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for MineQCCodeFragment until unbind.
 */
public class MineQCCodeFragment_ViewBinding implements Unbinder {
  private MineQCCodeFragment target;

  private View view_printAction;
  private View view_showDeviceAction;
  private View view_shareAction;

  @UiThread
  public MineQCCodeFragment_ViewBinding(final MineQCCodeFragment target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    target.printDeviceLayout = Utils.findRequiredViewAsType(source, R.id.printDevice_layout, "field 'printDeviceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.printAction, "field 'printAction' and method 'onViewClicked'");
    target.printAction = Utils.castView(view, R.id.printAction, "field 'printAction'", LinearLayout.class);
    view_printAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showDeviceAction, "field 'showDeviceAction' and method 'onViewClicked'");
    target.showDeviceAction = Utils.castView(view, R.id.showDeviceAction, "field 'showDeviceAction'", ArrowCommonView.class);
    view_showDeviceAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareAction, "method 'onViewClicked'");
    view_shareAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQCCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.printDeviceLayout = null;
    target.printAction = null;
    target.showDeviceAction = null;
    view_printAction.setOnClickListener(null);
    view_printAction = null;
    view_showDeviceAction.setOnClickListener(null);
    view_showDeviceAction = null;
    view_shareAction.setOnClickListener(null);
    view_shareAction = null;
  }
}
