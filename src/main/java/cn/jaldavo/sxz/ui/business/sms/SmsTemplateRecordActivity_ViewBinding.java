/*
 * Connects SmsTemplateRecordActivity's fields to views in its layout and routes clicks on ten of
 * those views to the activity's clickListener. The constructor finds each view by id under the
 * source view, casts it to the field's type and stores it in the target. For each clickable view
 * it also keeps the view in a private field and sets a debounced listener on it. unbind reverses
 * this by clearing the target's fields, detaching each listener and dropping the kept views, and
 * it may be called only once.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.sxz.R;

public class SmsTemplateRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private SmsTemplateRecordActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View toolbarRightView;
  private View shadeViewView;
  private View btnResetView;
  private View btnConfirmView;
  private View etStartTimeView;
  private View etEndTimeView;
  private View llFilterContainerView;
  private View btnTimeLlView;
  private View btnStatusLlView;
  private View btnSearchLlView;

  @UiThread
  public SmsTemplateRecordActivity_ViewBinding(SmsTemplateRecordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsTemplateRecordActivity_ViewBinding(final SmsTemplateRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the given description, when the id is absent or the view
    // has another type, so a layout mismatch fails here rather than as a later null.
    target.magicIndicator =
        Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'",
            MagicIndicator.class);
    target.mViewPager =
        Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Reused for each clickable view: it is found once, cast into the target field, and then kept
    // for unbind.
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'clickListener'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", RelativeLayout.class);
    toolbarRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before its previous click has been reset,
    // so a quick double tap reaches clickListener once. Each of the ten listeners passes the
    // clicked view to the same target.clickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.iv_rightIcon =
        Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'iv_rightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shadeView, "field 'shadeView' and method 'clickListener'");
    target.shadeView = Utils.castView(view, R.id.shadeView, "field 'shadeView'", ImageView.class);
    shadeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // Fields bound without a listener are only looked up and cast.
    target.mTypeRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mTimeRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mTimeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'clickListener'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'clickListener'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.ll_custom_time =
        Utils.findRequiredViewAsType(source, R.id.ll_custom_time, "field 'll_custom_time'", LinearLayout.class);
    // The start and end time EditTexts also get click listeners, routed to the same method as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.et_startTime, "field 'et_startTime' and method 'clickListener'");
    target.et_startTime = Utils.castView(view, R.id.et_startTime, "field 'et_startTime'", EditText.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_endTime, "field 'et_endTime' and method 'clickListener'");
    target.et_endTime = Utils.castView(view, R.id.et_endTime, "field 'et_endTime'", EditText.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_container, "field 'll_filter_container' and method 'clickListener'");
    target.ll_filter_container = Utils.castView(view, R.id.ll_filter_container, "field 'll_filter_container'", LinearLayout.class);
    llFilterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.screen_time_ll =
        Utils.findRequiredViewAsType(source, R.id.screen_time_ll, "field 'screen_time_ll'", LinearLayout.class);
    target.screen_status_ll =
        Utils.findRequiredViewAsType(source, R.id.screen_status_ll, "field 'screen_status_ll'", LinearLayout.class);
    target.tvScreenTime =
        Utils.findRequiredViewAsType(source, R.id.tvScreenTime, "field 'tvScreenTime'", TextView.class);
    target.iconScreenTime =
        Utils.findRequiredViewAsType(source, R.id.iconScreenTime, "field 'iconScreenTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_time_ll, "field 'btnTimeLl' and method 'clickListener'");
    target.btnTimeLl = Utils.castView(view, R.id.btn_time_ll, "field 'btnTimeLl'", LinearLayout.class);
    btnTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.tvScreenStatus =
        Utils.findRequiredViewAsType(source, R.id.tvScreenStatus, "field 'tvScreenStatus'", TextView.class);
    target.iconScreenStatus =
        Utils.findRequiredViewAsType(source, R.id.iconScreenStatus, "field 'iconScreenStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_status_ll, "field 'btnStatusLl' and method 'clickListener'");
    target.btnStatusLl = Utils.castView(view, R.id.btn_status_ll, "field 'btnStatusLl'", LinearLayout.class);
    btnStatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_ll, "field 'btnSearchLl' and method 'clickListener'");
    target.btnSearchLl = Utils.castView(view, R.id.btn_search_ll, "field 'btnSearchLl'", LinearLayout.class);
    btnSearchLlView = view;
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
    // Reads target into a local before clearing it. The null check makes a second unbind throw
    // instead of silently passing.
    SmsTemplateRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the views after
    // unbinding.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.toolbar_right = null;
    target.iv_rightIcon = null;
    target.shadeView = null;
    target.mTypeRecyclerView = null;
    target.mTimeRecyclerView = null;
    target.btn_reset = null;
    target.btn_confirm = null;
    target.ll_custom_time = null;
    target.et_startTime = null;
    target.et_endTime = null;
    target.ll_filter_container = null;
    target.screen_time_ll = null;
    target.screen_status_ll = null;
    target.tvScreenTime = null;
    target.iconScreenTime = null;
    target.btnTimeLl = null;
    target.tvScreenStatus = null;
    target.iconScreenStatus = null;
    target.btnStatusLl = null;
    target.btnSearchLl = null;

    // Listeners are removed through the kept views, since the target fields were already nulled
    // above; each kept view is then dropped.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    shadeViewView.setOnClickListener(null);
    shadeViewView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    llFilterContainerView.setOnClickListener(null);
    llFilterContainerView = null;
    btnTimeLlView.setOnClickListener(null);
    btnTimeLlView = null;
    btnStatusLlView.setOnClickListener(null);
    btnStatusLlView = null;
    btnSearchLlView.setOnClickListener(null);
    btnSearchLlView = null;
  }
}
