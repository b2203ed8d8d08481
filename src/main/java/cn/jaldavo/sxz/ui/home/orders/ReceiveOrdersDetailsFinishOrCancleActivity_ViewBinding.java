/*
 * Finds the views of the finished-or-cancelled order details screen under a given root, assigns
 * them to ReceiveOrdersDetailsFinishOrCancleActivity's fields, and sends clicks on seven of them
 * to the activity's bindView method. The constructor sets up fields and listeners together, and
 * unbind tears them down together; unbind may be called only once. Each clickable view is also
 * kept in a private field here, so its listener can still be removed after the activity's own
 * reference has been cleared. A failed lookup stops construction with an exception naming the
 * field involved.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ReceiveOrdersDetailsFinishOrCancleActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It becomes null after unbind, which marks the bindings as released and makes a
   * second unbind throw.
   */
  private ReceiveOrdersDetailsFinishOrCancleActivity target;

  /**
   * Kept only to detach the reprint view's click listener in unbind. The six View fields after it
   * do the same for their views.
   */
  private View llReprintView;

  private View llWaybillNoView;

  private View llCallView;

  private View flRightIconView;

  private View ivCopyView;

  private View llCollectionView;

  private View ivCollectionView;

  /**
   * Uses the window's decor view as the root, so it must be called after the activity's layout has
   * been set.
   */
  @UiThread
  public ReceiveOrdersDetailsFinishOrCancleActivity_ViewBinding(
      ReceiveOrdersDetailsFinishOrCancleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Passing a different source binds against another root; every id below must exist under it or
   * the constructor throws.
   */
  @UiThread
  public ReceiveOrdersDetailsFinishOrCancleActivity_ViewBinding(
      final ReceiveOrdersDetailsFinishOrCancleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the raw view so it can be cast into the field and also given a
    // listener; the cast checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_reprint, "field 'llReprint' and method 'bindView'");
    target.llReprint = Utils.castView(view, R.id.ll_reprint, "field 'llReprint'", LinearLayout.class);
    llReprintView = view;
    // The listener reaches the activity through the final parameter target. bindView gets the
    // clicked view as its argument, and that argument is all that tells it which of the seven
    // views fired. Rapid repeat taps are dropped by the debouncing before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // Display-only views are looked up and cast in one step, with no listener attached.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybillNo, "field 'tvWaybillNo'", TextView.class);
    target.ivWaybillNo = Utils.findRequiredViewAsType(source, R.id.iv_waybillNo, "field 'ivWaybillNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_waybillNo, "field 'llWaybillNo' and method 'bindView'");
    target.llWaybillNo = Utils.castView(view, R.id.ll_waybillNo, "field 'llWaybillNo'", LinearLayout.class);
    llWaybillNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    // ivCall gets no listener here; of the call views, only llCall below is wired to bindView.
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'bindView'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tvSenderAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_paymentStatus, "field 'tvPaymentStatus'", TextView.class);
    target.tvFinalPayWayChannel = Utils.findRequiredViewAsType(source, R.id.tv_final_pay_way_channel, "field 'tvFinalPayWayChannel'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // flRightIcon is the clickable right-hand view, while the ivRightIcon bound further down is
    // only assigned, not made clickable.
    view = Utils.findRequiredView(source, R.id.fl_rightIcon, "field 'flRightIcon' and method 'bindView'");
    target.flRightIcon = Utils.castView(view, R.id.fl_rightIcon, "field 'flRightIcon'", FrameLayout.class);
    flRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'bindView'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'bindView'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // Toolbar views are bound after the content views. Each lookup is independent of the others,
    // but a failure here leaves all the earlier fields already set.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'bindView'");
    // iv_collection is cast to FrameLayout, so the layout must declare it as a FrameLayout or the
    // cast throws.
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", FrameLayout.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // line needs no cast because it stays a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrdersDetailsFinishOrCancleActivity target = this.target;
    // A second call ends here with IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer refers to these
    // views.
    target.llReprint = null;
    target.llBottom = null;
    target.tvWaybillNo = null;
    target.ivWaybillNo = null;
    target.llWaybillNo = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.tvSenderName = null;
    target.tvSenderPhone = null;
    target.ivCall = null;
    target.llCall = null;
    target.tvSenderAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.tvGoodsType = null;
    target.tvWeight = null;
    target.tvPayWay = null;
    target.tvReward = null;
    target.llReward = null;
    target.tvRemark = null;
    target.tvFreight = null;
    target.tvPaymentStatus = null;
    target.tvFinalPayWayChannel = null;
    target.scrollView = null;
    target.flRightIcon = null;
    target.rlScan = null;
    target.rlSearch = null;
    target.ivCopy = null;
    target.llCollection = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivCollection = null;
    target.line = null;

    // Listener removal goes through the saved View fields, because the matching activity fields
    // are already null. Removing each listener also drops its reference to the activity.
    llReprintView.setOnClickListener(null);
    llReprintView = null;
    llWaybillNoView.setOnClickListener(null);
    llWaybillNoView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    flRightIconView.setOnClickListener(null);
    flRightIconView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
