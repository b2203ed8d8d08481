package cn.jaldavo.sxz.ui.business.createorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for DirectoryInquiriesActivity until unbind.
 */
public class DirectoryInquiriesActivity_ViewBinding implements Unbinder {
  private DirectoryInquiriesActivity target;

  private View view_btn_add_address;

  @UiThread
  public DirectoryInquiriesActivity_ViewBinding(DirectoryInquiriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectoryInquiriesActivity_ViewBinding(final DirectoryInquiriesActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'clickListener'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", AppCompatButton.class);
    view_btn_add_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryInquiriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.iconSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnAddAddress = null;
    view_btn_add_address.setOnClickListener(null);
    view_btn_add_address = null;
  }
}
