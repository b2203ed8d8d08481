package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ValidateSMSCodeFragment until unbind.
 */
public class ValidateSMSCodeFragment_ViewBinding implements Unbinder {
  private ValidateSMSCodeFragment target;

  private View view_rect_clear_action;
  private View view_getValidateAction;
  private View view_nexAction;

  @UiThread
  public ValidateSMSCodeFragment_ViewBinding(final ValidateSMSCodeFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'tvPhoneTips'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rect_clear_action, "field 'rectClearAction' and method 'onViewClicked'");
    target.rectClearAction = Utils.castView(view, R.id.rect_clear_action, "field 'rectClearAction'", RelativeLayout.class);
    view_rect_clear_action = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getValidateAction, "field 'getValidateAction' and method 'onViewClicked'");
    target.getValidateAction = Utils.castView(view, R.id.getValidateAction, "field 'getValidateAction'", TextView.class);
    view_getValidateAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nexAction, "field 'nexAction' and method 'onViewClicked'");
    target.nexAction = Utils.castView(view, R.id.nexAction, "field 'nexAction'", Button.class);
    view_nexAction = view;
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
    ValidateSMSCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneTips = null;
    target.etCode = null;
    target.rectClearAction = null;
    target.getValidateAction = null;
    target.nexAction = null;
    view_rect_clear_action.setOnClickListener(null);
    view_rect_clear_action = null;
    view_getValidateAction.setOnClickListener(null);
    view_getValidateAction = null;
    view_nexAction.setOnClickListener(null);
    view_nexAction = null;
  }
}
