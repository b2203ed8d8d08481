/*
 * Binds the send screen's views to fields of SmsSendActivity by id and forwards clicks on six
 * views to its single clickListener method. Four of the clicked views are also stored as activity
 * fields. The template chooser and the close-tips view only get a listener and have no activity
 * field. The constructor must run once the layout exists. unbind clears the activity's fields and
 * then the listeners, and may be called only once.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

public class SmsSendActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone and a further unbind will throw.
   */
  private SmsSendActivity target;

  /**
   * References to every view given a listener, including the two without an activity field, kept
   * only so unbind can detach them.
   */
  private View rlTimingSendView;
  private View tvRightBtnView;
  private View btnSendSmsView;
  private View rlChargeTipView;
  private View rlChooseTemplateView;
  private View rlCloseTipsView;

  @UiThread
  public SmsSendActivity_ViewBinding(SmsSendActivity target) {
    // Uses the window's decor view as the search root, so setContentView must come first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsSendActivity_ViewBinding(final SmsSendActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to the field type and remembered. Its listener calls
    // the shared clickListener, which must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.rl_timing_send, "field 'rl_timing_send' and method 'clickListener'");
    target.rl_timing_send = Utils.castView(view, R.id.rl_timing_send, "field 'rl_timing_send'", RelativeLayout.class);
    rlTimingSendView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself, which keeps a fast
    // double tap from, for example, sending twice through btn_send_sms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tv_rightBtn' and method 'clickListener'");
    target.tv_rightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // Lookups throw if the id is missing or the class does not match, so the layout must contain
    // every id listed here.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btn_send_sms' and method 'clickListener'");
    target.btn_send_sms = Utils.castView(view, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
    btnSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // This SwitchButton is the com.suke widget imported above, so the layout must declare that
    // class under this id.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", SwitchButton.class);
    target.ll_bottom_send = Utils.findRequiredViewAsType(source, R.id.ll_bottom_send, "field 'll_bottom_send'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvScheduledTime = Utils.findRequiredViewAsType(source, R.id.tvScheduledTime, "field 'tvScheduledTime'", TextView.class);
    target.rl_sms_content = Utils.findRequiredViewAsType(source, R.id.rl_sms_content, "field 'rl_sms_content'", RelativeLayout.class);
    target.shadeView = Utils.findRequiredViewAsType(source, R.id.shadeView, "field 'shadeView'", ImageView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlChargeTip, "field 'rlChargeTip' and method 'clickListener'");
    target.rlChargeTip = Utils.castView(view, R.id.rlChargeTip, "field 'rlChargeTip'", RelativeLayout.class);
    rlChargeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.tvChargeNum = Utils.findRequiredViewAsType(source, R.id.tvChargeNum, "field 'tvChargeNum'", TextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tvContentCount, "field 'tvContentCount'", TextView.class);
    // Bound for its click only: no activity field is set, so the activity cannot refer to this
    // view through a field.
    view = Utils.findRequiredView(source, R.id.rl_choose_template, "method 'clickListener'");
    rlChooseTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_closeTips, "method 'clickListener'");
    rlCloseTipsView = view;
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
    SmsSendActivity target = this.target;
    // A second call fails here, before any activity field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields that the constructor assigned are nulled. The two listener-only views have no
    // activity field to clear.
    target.rl_timing_send = null;
    target.tv_rightBtn = null;
    target.tv_num = null;
    target.tv_content = null;
    target.tv_title = null;
    target.btn_send_sms = null;
    target.mSwitchButton = null;
    target.ll_bottom_send = null;
    target.mRecyclerView = null;
    target.tvTotalMoney = null;
    target.tvTotal = null;
    target.tvScheduledTime = null;
    target.rl_sms_content = null;
    target.shadeView = null;
    target.ll_tips = null;
    target.tvTip = null;
    target.rlChargeTip = null;
    target.tvChargeNum = null;
    target.tvContentCount = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold the
    // activity through the captured target.
    rlTimingSendView.setOnClickListener(null);
    rlTimingSendView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    btnSendSmsView.setOnClickListener(null);
    btnSendSmsView = null;
    rlChargeTipView.setOnClickListener(null);
    rlChargeTipView = null;
    rlChooseTemplateView.setOnClickListener(null);
    rlChooseTemplateView = null;
    rlCloseTipsView.setOnClickListener(null);
    rlCloseTipsView = null;
  }
}
