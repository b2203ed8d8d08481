package cn.jaldavo.sxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for AdActivity until unbind.
 */
public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View view_ivStoPic;
  private View view_llTime;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivStoPic, "field 'ivStoPic' and method 'onViewClicked'");
    target.ivStoPic = Utils.castView(view, R.id.ivStoPic, "field 'ivStoPic'", ImageView.class);
    view_ivStoPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    view_llTime = view;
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
    AdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoPic = null;
    target.tvTime = null;
    target.llTime = null;
    view_ivStoPic.setOnClickListener(null);
    view_ivStoPic = null;
    view_llTime.setOnClickListener(null);
    view_llTime = null;
  }
}
