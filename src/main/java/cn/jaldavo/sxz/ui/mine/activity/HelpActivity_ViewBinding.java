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
 * Holds the view lookups and click listeners for HelpActivity until unbind.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view_feedBackAction;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", RecyclerView.class);
    target.tvFeedbackTip = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tip, "field 'tvFeedbackTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedBackAction, "method 'onViewClicked'");
    view_feedBackAction = view;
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
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
    target.tvFeedbackTip = null;
    view_feedBackAction.setOnClickListener(null);
    view_feedBackAction = null;
  }
}
