package cn.jaldavo.sxz.ui.home.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SuperSendActivity until unbind.
 */
public class SuperSendActivity_ViewBinding implements Unbinder {
  private SuperSendActivity target;

  private View view_ll_pcd;
  private View view_btn;

  @UiThread
  public SuperSendActivity_ViewBinding(SuperSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperSendActivity_ViewBinding(final SuperSendActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_pcd, "field 'llPcd' and method 'bindView'");
    target.llPcd = Utils.castView(view, R.id.ll_pcd, "field 'llPcd'", LinearLayout.class);
    view_ll_pcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvRightBtn = null;
    target.ivRightIcon = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.llPcd = null;
    target.tvPcd = null;
    target.btn = null;
    target.rvHot = null;
    target.rvHistory = null;
    view_ll_pcd.setOnClickListener(null);
    view_ll_pcd = null;
    view_btn.setOnClickListener(null);
    view_btn = null;
  }
}
