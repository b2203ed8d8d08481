package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for AIScanPayActivity until unbind.
 */
public class AIScanPayActivity_ViewBinding implements Unbinder {
  private AIScanPayActivity target;

  private View view_tvSy;
  private View view_tvScanXy;

  @UiThread
  public AIScanPayActivity_ViewBinding(AIScanPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIScanPayActivity_ViewBinding(final AIScanPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSy, "field 'tvSy' and method 'onClick'");
    target.tvSy = Utils.castView(view, R.id.tvSy, "field 'tvSy'", TextView.class);
    view_tvSy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvScanXy, "method 'onClick'");
    view_tvScanXy = view;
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
    AIScanPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvSy = null;
    target.rcv = null;
    view_tvSy.setOnClickListener(null);
    view_tvSy = null;
    view_tvScanXy.setOnClickListener(null);
    view_tvScanXy = null;
  }
}
