package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for EmpActivity until unbind.
 */
public class EmpActivity_ViewBinding implements Unbinder {
  private EmpActivity target;

  private View view_iv_rightIcon;

  @UiThread
  public EmpActivity_ViewBinding(EmpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpActivity_ViewBinding(final EmpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'ivRightIcon' and method 'bindView'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    view_iv_rightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarIcon = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    view_iv_rightIcon.setOnClickListener(null);
    view_iv_rightIcon = null;
  }
}
