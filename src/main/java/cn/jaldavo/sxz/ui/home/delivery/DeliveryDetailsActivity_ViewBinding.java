/*
 * Looks up the detail screen's views by resource id and stores each one in a field of the
 * DeliveryDetailsActivity passed in, so the activity can use them without doing its own lookups.
 * Eight of those views also get a debounced click listener, and each listener forwards its click
 * to the activity's single bindView method, which tells the views apart by the one it receives.
 * The constructor must run after the activity's layout exists, because a required lookup fails
 * when its id is absent. unbind then undoes this once: it clears the activity fields, detaches the
 * listeners and drops the stored views.
 */
package cn.jaldavo.sxz.ui.home.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class DeliveryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private DeliveryDetailsActivity target;

  /**
   * Each view that carries a click listener is also kept in a field of this class, apart from the
   * activity's fields, so unbind can still reach it to detach the listener after those activity
   * fields have been nulled.
   */
  private View ivDownUpView;

  private View llSignView;

  private View tvReceiverMobileView;

  private View llWaybillNoView;

  private View payMoneyView;

  private View payForGoodsPriceView;

  private View ivNavigationView;

  private View ivDialView;

  /**
   * Convenience constructor that searches from the window's decor view, so any id in the
   * activity's whole view tree can be found.
   */
  @UiThread
  public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; target is final because the anonymous click listeners below
   * capture it.
   */
  @UiThread
  public DeliveryDetailsActivity_ViewBinding(final DeliveryDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the raw View is found first, then cast for
    // the field, and the same reference is stored and given a listener.
    View view;
    // A plain field needs one lookup-and-cast; its description string is only used in the error
    // raised when the id is missing or the view has the wrong type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and bindView because this view is required for both
    // purposes.
    view = Utils.findRequiredView(source, R.id.iv_down_up, "field 'ivDownUp' and method 'bindView'");
    target.ivDownUp = Utils.castView(view, R.id.iv_down_up, "field 'ivDownUp'", ImageView.class);
    ivDownUpView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, so one tap
    // does not run bindView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so bindView can branch on it; all eight listeners share
        // this one entry point.
        target.bindView(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llDownUp = Utils.findRequiredViewAsType(source, R.id.ll_down_up, "field 'llDownUp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'bindView'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybillNo, "field 'tvWaybillNo'", TextView.class);
    target.tvDao = Utils.findRequiredViewAsType(source, R.id.tv_dao, "", ImageView.class);
    target.tvDai = Utils.findRequiredViewAsType(source, R.id.tv_dai, "", ImageView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderMobile = Utils.findRequiredViewAsType(source, R.id.tv_sender_mobile, "field 'tvSenderMobile'", TextView.class);
    target.tvSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tvSenderAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receiver_mobile, "field 'tvReceiverMobile' and method 'bindView'");
    target.tvReceiverMobile = Utils.castView(view, R.id.tv_receiver_mobile, "field 'tvReceiverMobile'", TextView.class);
    tvReceiverMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goodsWeight, "field 'tvGoodsWeight'", TextView.class);
    target.tvPayModel = Utils.findRequiredViewAsType(source, R.id.tv_payModel, "field 'tvPayModel'", TextView.class);
    target.tvIsPayForGoods = Utils.findRequiredViewAsType(source, R.id.tv_isPayForGoods, "field 'tvIsPayForGoods'", TextView.class);
    // As a CompoundButton, the checkbox flips its checked state in performClick before the click
    // listener runs, so bindView sees the new state.
    view = Utils.findRequiredView(source, R.id.payMoney, "field 'payMoney' and method 'bindView'");
    target.payMoney = Utils.castView(view, R.id.payMoney, "field 'payMoney'", AppCompatCheckBox.class);
    payMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payForGoodsPrice, "field 'payForGoodsPrice' and method 'bindView'");
    target.payForGoodsPrice = Utils.castView(view, R.id.payForGoodsPrice, "field 'payForGoodsPrice'", AppCompatCheckBox.class);
    payForGoodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvProblemType = Utils.findRequiredViewAsType(source, R.id.tv_problem_type, "field 'tvProblemType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llPayMoneyPayForGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_payMoney_payForGoodsPrice, "field 'llPayMoneyPayForGoodsPrice'", LinearLayout.class);
    // This field is kept as a plain View, so only the existence check applies and there is no type
    // cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.llProblem = Utils.findRequiredViewAsType(source, R.id.ll_problem, "field 'llProblem'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_waybillNo, "field 'llWaybillNo' and method 'bindView'");
    target.llWaybillNo = Utils.castView(view, R.id.ll_waybillNo, "field 'llWaybillNo'", LinearLayout.class);
    llWaybillNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvLatestDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_latestDeliveryTime, "field 'tvLatestDeliveryTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'bindView'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dial, "field 'ivDial' and method 'bindView'");
    target.ivDial = Utils.castView(view, R.id.iv_dial, "field 'ivDial'", ImageView.class);
    ivDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException because target is
   * already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled below while this binding already reads as cleared.
    DeliveryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's view references, so the views can be
    // collected even if the activity object itself lives on.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivDownUp = null;
    target.scrollView = null;
    target.llBottom = null;
    target.llDownUp = null;
    target.llSign = null;
    target.tvWaybillNo = null;
    target.tvDao = null;
    target.tvDai = null;
    target.tvSenderName = null;
    target.tvSenderMobile = null;
    target.tvSenderAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverMobile = null;
    target.tvReceiverAddress = null;
    target.tvGoodsType = null;
    target.tvGoodsWeight = null;
    target.tvPayModel = null;
    target.tvIsPayForGoods = null;
    target.payMoney = null;
    target.payForGoodsPrice = null;
    target.tvReportTime = null;
    target.tvProblemType = null;
    target.tvRemark = null;
    target.llPayMoneyPayForGoodsPrice = null;
    target.line = null;
    target.toolbarIcon = null;
    target.llProblem = null;
    target.llAll = null;
    target.llWaybillNo = null;
    target.tvLatestDeliveryTime = null;
    target.ivNavigation = null;
    target.ivDial = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity through the captured target; the stored view reference is then dropped too.
    ivDownUpView.setOnClickListener(null);
    ivDownUpView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    tvReceiverMobileView.setOnClickListener(null);
    tvReceiverMobileView = null;
    payMoneyView.setOnClickListener(null);
    payMoneyView = null;
    payForGoodsPriceView.setOnClickListener(null);
    payForGoodsPriceView = null;
    llWaybillNoView.setOnClickListener(null);
    llWaybillNoView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    ivDialView.setOnClickListener(null);
    ivDialView = null;
  }
}
