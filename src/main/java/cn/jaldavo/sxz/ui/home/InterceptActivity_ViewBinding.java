package cn.jaldavo.sxz.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for InterceptActivity until unbind.
 */
public class InterceptActivity_ViewBinding implements Unbinder {
  private InterceptActivity target;

  private View view_ll_all;
  private View view_tv_recoder;
  private View view_fl_more;
  private View view_btn;

  @UiThread
  public InterceptActivity_ViewBinding(InterceptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterceptActivity_ViewBinding(final InterceptActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_check_count, "field 'tvCheckCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'bindView'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view_ll_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recoder, "field 'tvRecoder' and method 'bindView'");
    target.tvRecoder = Utils.castView(view, R.id.tv_recoder, "field 'tvRecoder'", TextView.class);
    view_tv_recoder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_more, "field 'flMore' and method 'bindView'");
    target.flMore = Utils.castView(view, R.id.fl_more, "field 'flMore'", FrameLayout.class);
    view_fl_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterceptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarIcon = null;
    target.toolbarRight = null;
    target.checkbox = null;
    target.tvCheckCount = null;
    target.llAll = null;
    target.tvRecoder = null;
    target.flMore = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.btn = null;
    target.llBottom = null;
    view_ll_all.setOnClickListener(null);
    view_ll_all = null;
    view_tv_recoder.setOnClickListener(null);
    view_tv_recoder = null;
    view_fl_more.setOnClickListener(null);
    view_fl_more = null;
    view_btn.setOnClickListener(null);
    view_btn = null;
  }
}
