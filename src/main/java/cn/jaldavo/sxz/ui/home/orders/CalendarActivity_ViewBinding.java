/*
 * Butter Knife binding for CalendarActivity. The constructor looks up each required view by id and
 * stores it in the matching activity field, then routes the reset and finish buttons to bindView
 * through debouncing click listeners. unbind reverses this by nulling every bound field and
 * detaching both listeners. It can run only once per binding.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.date.CalendarView;
import cn.jaldavo.sxz.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  private CalendarActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View viewBtnReset;

  private View viewBtnFinish;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The message
    // names the field.
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'bindView'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    viewBtnReset = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to bindView, so one
    // tap on finish triggers a single result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'bindView'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStartTime = null;
    target.etEndTime = null;
    target.calendarView = null;
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.btnReset = null;
    target.btnFinish = null;
    target.llBottom = null;

    // The anonymous listeners capture target, so detaching them stops the button views from
    // keeping the activity reachable.
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
