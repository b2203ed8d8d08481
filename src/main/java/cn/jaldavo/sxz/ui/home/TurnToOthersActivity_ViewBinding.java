/*
 * Binds the activity's views to its fields and routes clicks on the search icon and the submit
 * button to bindView; unbind undoes all of it. The two-argument constructor looks up each view
 * under the given root and fails if a required id is missing or has the wrong type. The
 * one-argument form uses the activity window's decor view as that root. The click views are kept
 * in their own fields so unbind can detach their listeners, and unbind works only once.
 */
package cn.jaldavo.sxz.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class TurnToOthersActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TurnToOthersActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivRightIconView;

  private View btnView;

  @UiThread
  public TurnToOthersActivity_ViewBinding(TurnToOthersActivity target) {
    // Searches the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnToOthersActivity_ViewBinding(final TurnToOthersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view is both a field and a click source, so it is found once, cast for the field, and
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'ivRightIcon' and method 'bindView'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    ivRightIconView = view;
    // The debouncing listener filters rapid repeat clicks before calling bindView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnToOthersActivity target = this.target;
    // A second unbind fails fast instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btn = null;
    target.toolbarIcon = null;

    // Detaches the listeners so the views no longer call back into the activity.
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
