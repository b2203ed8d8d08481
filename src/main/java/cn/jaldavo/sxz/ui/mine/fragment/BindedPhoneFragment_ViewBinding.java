package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BindedPhoneFragment until unbind.
 */
public class BindedPhoneFragment_ViewBinding implements Unbinder {
  private BindedPhoneFragment target;

  private View view_confirmPhoneAction;

  @UiThread
  public BindedPhoneFragment_ViewBinding(final BindedPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmPhoneAction, "method 'onViewClicked'");
    view_confirmPhoneAction = view;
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
    BindedPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    view_confirmPhoneAction.setOnClickListener(null);
    view_confirmPhoneAction = null;
  }
}
