package cn.jaldavo.sxz.ui.home.messagecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for NoticeFragment until unbind.
 */
public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  private View view_btn_all_read;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_all_read, "field 'btnAllRead' and method 'bindView'");
    target.btnAllRead = Utils.castView(view, R.id.btn_all_read, "field 'btnAllRead'", Button.class);
    view_btn_all_read = view;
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
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnAllRead = null;
    view_btn_all_read.setOnClickListener(null);
    view_btn_all_read = null;
  }
}
