package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for DeviceListActivity until unbind.
 */
public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    target.deviceList = Utils.findRequiredViewAsType(source, R.id.deviceList, "field 'deviceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceList = null;
  }
}
