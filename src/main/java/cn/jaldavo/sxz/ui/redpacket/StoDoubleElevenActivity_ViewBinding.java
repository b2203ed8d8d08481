/*
 * Connects StoDoubleElevenActivity to its views. For each id it finds a required view in the
 * source hierarchy and assigns it to the activity's field. The image and the badge also get a
 * debouncing click listener that forwards to onViewClicked. The binding keeps its own references
 * to those two clickable views, so unbind can detach their listeners after it has nulled the
 * activity's fields.
 */
package cn.jaldavo.sxz.ui.redpacket;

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

public class StoDoubleElevenActivity_ViewBinding implements Unbinder {
  private StoDoubleElevenActivity target;

  private View ivStoPicView;

  private View llTimeView;

  @UiThread
  public StoDoubleElevenActivity_ViewBinding(StoDoubleElevenActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoDoubleElevenActivity_ViewBinding(final StoDoubleElevenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.ivStoPic, "field 'ivStoPic' and method 'onViewClicked'");
    target.ivStoPic = Utils.castView(view, R.id.ivStoPic, "field 'ivStoPic'", ImageView.class);
    ivStoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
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
    StoDoubleElevenActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so a second unbind call fails at the check above
    // instead of touching nulled views.
    this.target = null;

    target.ivStoPic = null;
    target.tvTime = null;
    target.llTime = null;

    ivStoPicView.setOnClickListener(null);
    ivStoPicView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
