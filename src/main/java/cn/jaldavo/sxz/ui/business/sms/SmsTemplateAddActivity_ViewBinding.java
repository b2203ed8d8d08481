package cn.jaldavo.sxz.ui.business.sms;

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
 * Holds the view lookups and click listeners for SmsTemplateAddActivity until unbind.
 */
public class SmsTemplateAddActivity_ViewBinding implements Unbinder {
  private SmsTemplateAddActivity target;

  private View view_ll_waybillNo;
  private View view_ll_mobile;
  private View view_ll_num;

  @UiThread
  public SmsTemplateAddActivity_ViewBinding(SmsTemplateAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsTemplateAddActivity_ViewBinding(final SmsTemplateAddActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waybillNo, "method 'clickListener'");
    view_ll_waybillNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'clickListener'");
    view_ll_mobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num, "method 'clickListener'");
    view_ll_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsTemplateAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.etName = null;
    target.etContent = null;
    target.tv_number = null;
    target.tvTip = null;
    view_ll_waybillNo.setOnClickListener(null);
    view_ll_waybillNo = null;
    view_ll_mobile.setOnClickListener(null);
    view_ll_mobile = null;
    view_ll_num.setOnClickListener(null);
    view_ll_num = null;
  }
}
