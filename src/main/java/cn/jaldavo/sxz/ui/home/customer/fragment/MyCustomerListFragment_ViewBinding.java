package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.WaveSideBar;

/**
 * Holds the view lookups and click listeners for MyCustomerListFragment until unbind.
 */
public class MyCustomerListFragment_ViewBinding implements Unbinder {
  private MyCustomerListFragment target;

  private View view_iv_del;

  @UiThread
  public MyCustomerListFragment_ViewBinding(final MyCustomerListFragment target, View source) {
    this.target = target;

    View view;
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mWaveSideBar'", WaveSideBar.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    view_iv_del = view;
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
    MyCustomerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaveSideBar = null;
    target.rl_search = null;
    target.etInput = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.iv_del = null;
    view_iv_del.setOnClickListener(null);
    view_iv_del = null;
  }
}
