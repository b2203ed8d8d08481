/*
 * Connects SafeCallRecordsActivity's annotated view fields to views found under a root view.
 * Clicks on the right toolbar area and on the scan icon are forwarded to the activity's bindView.
 * The constructor fills every field at once; unbind clears them, detaches both click listeners,
 * and can run only once.
 */
package cn.jaldavo.sxz.ui.business;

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

public class SafeCallRecordsActivity_ViewBinding implements Unbinder {
  private SafeCallRecordsActivity target;

  private View toolbarRightView;

  private View ivScanView;

  @UiThread
  public SafeCallRecordsActivity_ViewBinding(SafeCallRecordsActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCallRecordsActivity_ViewBinding(final SafeCallRecordsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has a different type.
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'bindView'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    // The view is kept here so unbind can remove its listener after the target's field has been
    // cleared.
    toolbarRightView = view;
    // The debouncing wrapper suppresses rapid repeat clicks before calling the activity's
    // bindView, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'bindView'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCallRecordsActivity target = this.target;
    // A second call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivScan = null;

    // Detaching the listeners drops their references to the activity through the captured target.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
