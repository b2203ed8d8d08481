package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for SmsTemplateSystemActivity until unbind.
 */
public class SmsTemplateSystemActivity_ViewBinding implements Unbinder {
  private SmsTemplateSystemActivity target;

  @UiThread
  public SmsTemplateSystemActivity_ViewBinding(SmsTemplateSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsTemplateSystemActivity_ViewBinding(final SmsTemplateSystemActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsTemplateSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
