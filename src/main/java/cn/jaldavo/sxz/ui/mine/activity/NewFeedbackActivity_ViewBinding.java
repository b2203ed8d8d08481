package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for NewFeedbackActivity until unbind.
 */
public class NewFeedbackActivity_ViewBinding implements Unbinder {
  private NewFeedbackActivity target;

  private View view_pushAction;
  private View view_rlFeedbackType;
  private View view_toolbar_right;

  @UiThread
  public NewFeedbackActivity_ViewBinding(NewFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFeedbackActivity_ViewBinding(final NewFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.etFeedbackContent, "field 'etFeedbackContent'", EditText.class);
    target.tvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tvFeedbackType, "field 'tvFeedbackType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.photoGrid = Utils.findRequiredViewAsType(source, R.id.photoGrid, "field 'photoGrid'", GridView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pushAction, "method 'onViewClicked'");
    view_pushAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeedbackType, "method 'onViewClicked'");
    view_rlFeedbackType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view_toolbar_right = view;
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
    NewFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackContent = null;
    target.tvFeedbackType = null;
    target.tvNumber = null;
    target.photoGrid = null;
    target.tvRightBtn = null;
    view_pushAction.setOnClickListener(null);
    view_pushAction = null;
    view_rlFeedbackType.setOnClickListener(null);
    view_rlFeedbackType = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
  }
}
