package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import com.baidu.mapapi.map.MapView;

/**
 * Holds the view lookups and click listeners for MapLocalActivity until unbind.
 */
public class MapLocalActivity_ViewBinding implements Unbinder {
  private MapLocalActivity target;

  private View view_locationAction;
  private View view_toolbar_right;

  @UiThread
  public MapLocalActivity_ViewBinding(MapLocalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocalActivity_ViewBinding(final MapLocalActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.locationAction, "field 'locationAction' and method 'onViewClicked'");
    target.locationAction = Utils.castView(view, R.id.locationAction, "field 'locationAction'", ImageView.class);
    view_locationAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view_toolbar_right = view;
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
    MapLocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.locationAction = null;
    view_locationAction.setOnClickListener(null);
    view_locationAction = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
  }
}
