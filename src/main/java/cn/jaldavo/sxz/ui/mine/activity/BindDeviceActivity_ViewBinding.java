package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BindDeviceActivity until unbind.
 */
public class BindDeviceActivity_ViewBinding implements Unbinder {
  private BindDeviceActivity target;

  private View view_bindDeviceAction;

  @UiThread
  public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceActivity_ViewBinding(final BindDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindDeviceAction, "method 'onViewClicked'");
    view_bindDeviceAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    view_bindDeviceAction.setOnClickListener(null);
    view_bindDeviceAction = null;
  }
}
