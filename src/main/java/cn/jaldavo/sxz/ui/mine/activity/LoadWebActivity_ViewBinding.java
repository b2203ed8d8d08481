package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ProgressWebView;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for LoadWebActivity until unbind.
 */
public class LoadWebActivity_ViewBinding implements Unbinder {
  private LoadWebActivity target;

  @UiThread
  public LoadWebActivity_ViewBinding(LoadWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadWebActivity_ViewBinding(final LoadWebActivity target, View source) {
    this.target = target;

    target.pw = Utils.findRequiredViewAsType(source, R.id.webView, "field 'pw'", ProgressWebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pw = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
