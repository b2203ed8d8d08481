package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ConfirmBindPhoneFragment until unbind.
 */
public class ConfirmBindPhoneFragment_ViewBinding implements Unbinder {
  private ConfirmBindPhoneFragment target;

  private View view_getCodeAction;
  private View view_confirmPhoneAction;

  @UiThread
  public ConfirmBindPhoneFragment_ViewBinding(final ConfirmBindPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getCodeAction, "field 'getCodeAction' and method 'onViewClicked'");
    target.getCodeAction = Utils.castView(view, R.id.getCodeAction, "field 'getCodeAction'", RelativeLayout.class);
    view_getCodeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ConfirmBindPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvMinutes = null;
    target.etCode = null;
    target.tvCode = null;
    target.getCodeAction = null;
    view_getCodeAction.setOnClickListener(null);
    view_getCodeAction = null;
    view_confirmPhoneAction.setOnClickListener(null);
    view_confirmPhoneAction = null;
  }
}
