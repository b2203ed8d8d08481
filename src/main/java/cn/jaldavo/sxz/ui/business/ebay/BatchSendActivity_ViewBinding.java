package cn.jaldavo.sxz.ui.business.ebay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BatchSendActivity until unbind.
 */
public class BatchSendActivity_ViewBinding implements Unbinder {
  private BatchSendActivity target;

  private View view_iv_close_warn;
  private View view_toolbar_right;
  private View view_tvAdd;

  @UiThread
  public BatchSendActivity_ViewBinding(BatchSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchSendActivity_ViewBinding(final BatchSendActivity target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.iv_rightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'iv_rightIcon'", ImageView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rlNotice, "field 'rlNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_warn, "method 'onClick'");
    view_iv_close_warn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
    view_tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.iv_rightIcon = null;
    target.rlNotice = null;
    view_iv_close_warn.setOnClickListener(null);
    view_iv_close_warn = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
    view_tvAdd.setOnClickListener(null);
    view_tvAdd = null;
  }
}
