/*
 * Connects CloudCallRecordActivity's fields to the views in its layout and routes clicks on ten of
 * them to the activity's single clickListener method. The constructor looks up each view by id in
 * the source view and assigns it to the matching field. For each clickable view it also keeps a
 * reference in a private field, so the listener can be removed later. unbind reverses this: it
 * clears every bound field, detaches each click listener, and may be called only once per binding.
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

public class CloudCallRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CloudCallRecordActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener after the
   * activity's own field has been cleared.
   */
  private View view2131298359;

  private View view2131298175;

  private View view2131296477;

  private View view2131296457;

  private View view2131296837;

  private View view2131296809;

  private View view2131297513;

  private View view2131296491;

  private View view2131296488;

  private View view2131296480;

  @UiThread
  public CloudCallRecordActivity_ViewBinding(CloudCallRecordActivity target) {
    // Binds against the activity's window decor view, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudCallRecordActivity_ViewBinding(final CloudCallRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the given description, when the id is absent or the
    // view has another type. A layout mismatch therefore shows up at bind time rather than later
    // as a null field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Lookup and cast are separate steps here because the untyped view is also needed for the
    // listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'clickListener'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", RelativeLayout.class);
    view2131298359 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Every one of these
    // wrappers passes the clicked view to the same clickListener, which must tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadeView, "field 'shadeView' and method 'clickListener'");
    target.shadeView = Utils.castView(view, R.id.shadeView, "field 'shadeView'", ImageView.class);
    view2131298175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // The type and time lists and the custom time container are bound without listeners.
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mTimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mTimeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'clickListener'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'clickListener'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.ll_custom_time = Utils.findRequiredViewAsType(source, R.id.ll_custom_time, "field 'll_custom_time'", LinearLayout.class);
    // The start and end time fields are EditText views, yet they are bound as clickable and routed
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.et_startTime, "field 'et_startTime' and method 'clickListener'");
    target.et_startTime = Utils.castView(view, R.id.et_startTime, "field 'et_startTime'", EditText.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_endTime, "field 'et_endTime' and method 'clickListener'");
    target.et_endTime = Utils.castView(view, R.id.et_endTime, "field 'et_endTime'", EditText.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_container, "field 'll_filter_container' and method 'clickListener'");
    target.ll_filter_container = Utils.castView(view, R.id.ll_filter_container, "field 'll_filter_container'", LinearLayout.class);
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // The time and status rows, their labels and their icons are plain bindings; only the btn_*
    // rows below receive clicks.
    target.screen_time_ll = Utils.findRequiredViewAsType(source, R.id.screen_time_ll, "field 'screen_time_ll'", LinearLayout.class);
    target.screen_status_ll = Utils.findRequiredViewAsType(source, R.id.screen_status_ll, "field 'screen_status_ll'", LinearLayout.class);
    target.tvScreenTime = Utils.findRequiredViewAsType(source, R.id.tvScreenTime, "field 'tvScreenTime'", TextView.class);
    target.iconScreenTime = Utils.findRequiredViewAsType(source, R.id.iconScreenTime, "field 'iconScreenTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_time_ll, "field 'btnTimeLl' and method 'clickListener'");
    target.btnTimeLl = Utils.castView(view, R.id.btn_time_ll, "field 'btnTimeLl'", LinearLayout.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.tvScreenStatus = Utils.findRequiredViewAsType(source, R.id.tvScreenStatus, "field 'tvScreenStatus'", TextView.class);
    target.iconScreenStatus = Utils.findRequiredViewAsType(source, R.id.iconScreenStatus, "field 'iconScreenStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_status_ll, "field 'btnStatusLl' and method 'clickListener'");
    target.btnStatusLl = Utils.castView(view, R.id.btn_status_ll, "field 'btnStatusLl'", LinearLayout.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // The search row is the last clickable view. Adding another clickable binding needs a new view
    // field, a listener here and a matching reset in unbind.
    view = Utils.findRequiredView(source, R.id.btn_search_ll, "field 'btnSearchLl' and method 'clickListener'");
    target.btnSearchLl = Utils.castView(view, R.id.btn_search_ll, "field 'btnSearchLl'", LinearLayout.class);
    view2131296480 = view;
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
    // The target is cleared before the fields, so a repeat call throws instead of touching an
    // activity that was already released.
    CloudCallRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.toolbar_right = null;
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

    // Listeners are detached through the kept views, because the activity's own fields are already
    // null at this point.
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
    view2131298175.setOnClickListener(null);
    view2131298175 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
