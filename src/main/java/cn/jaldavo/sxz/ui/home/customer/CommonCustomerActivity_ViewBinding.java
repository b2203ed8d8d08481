/*
 * Binds CommonCustomerActivity's annotated view fields to views found by id under a root view, and
 * wires the tv_rightBtn click to its bindView(View) method. The constructor runs each lookup and
 * cast, and stores the target and the clicked view so unbind can undo both. unbind nulls every
 * bound field and removes the listener. It may be called only once, since a second call finds
 * target cleared and throws.
 */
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

import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class CommonCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings have already been cleared.
   */
  private CommonCustomerActivity target;

  /**
   * Kept so unbind can remove the click listener from this exact view.
   */
  private View view2131298931;

  @UiThread
  public CommonCustomerActivity_ViewBinding(CommonCustomerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCustomerActivity_ViewBinding(final CommonCustomerActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails when the id is absent or the view is not of the
    // stated class.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    // tv_rightBtn is looked up as a plain View first because it serves both as a field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'bindView'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view2131298931 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCustomerActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.et = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;

    // Detaching the listener drops the view's reference to the target activity.
    view2131298931.setOnClickListener(null);
    view2131298931 = null;
  }
}
