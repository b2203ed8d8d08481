package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SqlActivity until unbind.
 */
public class SqlActivity_ViewBinding implements Unbinder {
  private SqlActivity target;

  private View view_tv_download;
  private View view_tv_upload;

  @UiThread
  public SqlActivity_ViewBinding(SqlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqlActivity_ViewBinding(final SqlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    view_tv_download = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    view_tv_upload = view;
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
    SqlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_tv_download.setOnClickListener(null);
    view_tv_download = null;
    view_tv_upload.setOnClickListener(null);
    view_tv_upload = null;
  }
}
