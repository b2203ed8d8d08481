package cn.jaldavo.sxz.ui.home.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import com.baidu.mapapi.map.TextureMapView;

/**
 * Holds the view lookups for DeliveryLockersMapFragment until unbind.
 */
public class DeliveryLockersMapFragment_ViewBinding implements Unbinder {
  private DeliveryLockersMapFragment target;

  @UiThread
  public DeliveryLockersMapFragment_ViewBinding(final DeliveryLockersMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryLockersMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
