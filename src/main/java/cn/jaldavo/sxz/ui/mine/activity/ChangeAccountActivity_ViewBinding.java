package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ChangeAccountActivity until unbind.
 */
public class ChangeAccountActivity_ViewBinding implements Unbinder {
  private ChangeAccountActivity target;

  private View view_toolbar_right;

  @UiThread
  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAccountActivity_ViewBinding(final ChangeAccountActivity target, View source) {
    this.target = target;

    View view;
    target.accountList = Utils.findRequiredViewAsType(source, R.id.accountList, "field 'accountList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountList = null;
    target.toolbarRight = null;
    target.tvRightBtn = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
  }
}
