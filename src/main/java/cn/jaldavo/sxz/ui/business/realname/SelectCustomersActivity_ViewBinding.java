package cn.jaldavo.sxz.ui.business.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for SelectCustomersActivity until unbind.
 */
public class SelectCustomersActivity_ViewBinding implements Unbinder {
  private SelectCustomersActivity target;

  @UiThread
  public SelectCustomersActivity_ViewBinding(SelectCustomersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCustomersActivity_ViewBinding(final SelectCustomersActivity target, View source) {
    this.target = target;

    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.et_condition = Utils.findRequiredViewAsType(source, R.id.et_condition, "field 'et_condition'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCustomersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcon = null;
    target.toolbar_title = null;
    target.et_condition = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mToolbar = null;
  }
}
