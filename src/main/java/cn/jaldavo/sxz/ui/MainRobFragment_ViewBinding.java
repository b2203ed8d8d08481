package cn.jaldavo.sxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for MainRobFragment until unbind.
 */
public class MainRobFragment_ViewBinding implements Unbinder {
  private MainRobFragment target;

  private View view_main_bottom;

  @UiThread
  public MainRobFragment_ViewBinding(final MainRobFragment target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_bottom, "method 'onClick'");
    view_main_bottom = view;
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
    MainRobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tv_title = null;
    view_main_bottom.setOnClickListener(null);
    view_main_bottom = null;
  }
}
