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
 * Holds the view lookups and click listeners for AgreementCustomersActivity until unbind.
 */
public class AgreementCustomersActivity_ViewBinding implements Unbinder {
  private AgreementCustomersActivity target;

  private View view_tv_rightBtn;

  @UiThread
  public AgreementCustomersActivity_ViewBinding(AgreementCustomersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementCustomersActivity_ViewBinding(final AgreementCustomersActivity target, View source) {
    this.target = target;

    View view;
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'bindView'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view_tv_rightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementCustomersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    view_tv_rightBtn.setOnClickListener(null);
    view_tv_rightBtn = null;
  }
}
