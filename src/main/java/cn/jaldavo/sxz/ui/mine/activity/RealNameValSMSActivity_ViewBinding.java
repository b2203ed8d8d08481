package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for RealNameValSMSActivity until unbind.
 */
public class RealNameValSMSActivity_ViewBinding implements Unbinder {
  private RealNameValSMSActivity target;

  private View view_tv_getCode;
  private View view_nextAction;

  @UiThread
  public RealNameValSMSActivity_ViewBinding(RealNameValSMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameValSMSActivity_ViewBinding(final RealNameValSMSActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view_tv_getCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextAction, "method 'onViewClicked'");
    view_nextAction = view;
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
    RealNameValSMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    view_tv_getCode.setOnClickListener(null);
    view_tv_getCode = null;
    view_nextAction.setOnClickListener(null);
    view_nextAction = null;
  }
}
