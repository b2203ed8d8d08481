/*
 * Wires the views of InterceptSearchActivity's layout into its fields and routes clicks on the
 * scan icon, the cancel text and the bottom button to its bindView method. The constructor looks
 * up each view by id under a source view and fails with an exception if a required view is missing
 * or of the wrong type. It keeps the three clickable views in fields so unbind can detach their
 * listeners. unbind nulls the target's fields and those listeners and may run only once.
 */
package cn.jaldavo.sxz.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class InterceptSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private InterceptSearchActivity target;

  /**
   * Holds the scan icon so unbind can remove its click listener.
   */
  private View view2131297313;

  /**
   * Holds the cancel text so unbind can remove its click listener.
   */
  private View view2131298602;

  /**
   * Holds the bottom button so unbind can remove its click listener.
   */
  private View view2131296424;

  @UiThread
  public InterceptSearchActivity_ViewBinding(InterceptSearchActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterceptSearchActivity_ViewBinding(InterceptSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'bindView'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131297313 = view;
    // DebouncingOnClickListener keeps a burst of taps from reaching bindView together; each of the
    // three clickable views forwards to the same bindView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'bindView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131298602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterceptSearchActivity target = this.target;
    // A second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivScan = null;
    target.tvCancel = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.keyboardView = null;
    target.btn = null;
    target.flBottom = null;
    target.tvSearchResult = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131298602.setOnClickListener(null);
    view2131298602 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
