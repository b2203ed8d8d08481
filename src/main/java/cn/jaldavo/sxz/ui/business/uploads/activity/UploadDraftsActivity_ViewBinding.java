/*
 * Connects UploadDraftsActivity's view fields and click handler to views found under a root view,
 * and releases them again. The constructor looks up each view by id through Utils, which fails
 * when a required view is missing or has the wrong type. Clicks on tvUpload, ll_screen and
 * iv_rightIcon go to clickListener through DebouncingOnClickListener. unbind clears the target's
 * fields, detaches those listeners and may run only once.
 */
package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.sxz.R;

public class UploadDraftsActivity_ViewBinding implements Unbinder {
  private UploadDraftsActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View view2131298538;
  private View view2131297599;
  private View view2131297311;

  @UiThread
  public UploadDraftsActivity_ViewBinding(UploadDraftsActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDraftsActivity_ViewBinding(final UploadDraftsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // tvUpload is found once and serves as both field and click source; the message names both
    // uses for error reports.
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'clickListener'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    view2131298538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'clickListener'");
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "method 'clickListener'");
    view2131297311 = view;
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
    UploadDraftsActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.tvUpload = null;
    target.tvStatus = null;

    // Detaching listeners drops the references that the anonymous listeners hold to the activity.
    view2131298538.setOnClickListener(null);
    view2131298538 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
  }
}
