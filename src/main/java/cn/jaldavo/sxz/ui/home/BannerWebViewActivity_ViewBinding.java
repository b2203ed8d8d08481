/*
 * Binds BannerWebViewActivity's @BindView fields to the views with matching ids, and clears them
 * again in unbind. The one-argument constructor searches from the window's decor view. Each lookup
 * goes through findRequiredViewAsType, which is given the id, a field description and the expected
 * view class.
 */
package cn.jaldavo.sxz.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class BannerWebViewActivity_ViewBinding implements Unbinder {
  private BannerWebViewActivity target;

  @UiThread
  public BannerWebViewActivity_ViewBinding(BannerWebViewActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerWebViewActivity_ViewBinding(BannerWebViewActivity target, View source) {
    this.target = target;

    // The quoted field description is passed along with the id and class so a failed lookup can
    // name the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerWebViewActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
  }
}
