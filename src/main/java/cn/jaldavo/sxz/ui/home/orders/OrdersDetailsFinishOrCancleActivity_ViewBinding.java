/*
 * Binds the views of OrdersDetailsFinishOrCancleActivity's layout into the activity's fields
 * through ButterKnife, and sends clicks on seven of them to the activity's bindView method. The
 * constructor finds each view by id, stores it on the target, and throws as soon as a view is
 * absent or has an unexpected class. Each clickable view is also kept in a field of this binding,
 * because unbind clears the target's fields before it removes the listeners. One binding serves
 * one bind and one unbind.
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

public class OrdersDetailsFinishOrCancleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, reset to null by unbind; a null value marks the binding as already
   * cleared.
   */
  private OrdersDetailsFinishOrCancleActivity target;

  /**
   * These seven views got click listeners; the binding holds its own references so unbind can
   * remove the listeners after the activity's fields are gone.
   */
  private View llReprintClickView;
  private View llWaybillNoClickView;
  private View llCallClickView;
  private View flRightIconClickView;
  private View ivCopyClickView;
  private View llCollectionClickView;
  private View ivCollectionClickView;

  /**
   * Takes the decor view as root, so the activity's layout must already be set, or the first
   * required lookup throws.
   */
  @UiThread
  public OrdersDetailsFinishOrCancleActivity_ViewBinding(OrdersDetailsFinishOrCancleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups follow the order below, and the first id that is missing or has the wrong type stops
   * construction with an IllegalStateException naming that field.
   */
  @UiThread
  public OrdersDetailsFinishOrCancleActivity_ViewBinding(final OrdersDetailsFinishOrCancleActivity target,
                                                         View source) {
    this.target = target;

    // Shared scratch variable for the clickable views, each found untyped, cast, saved and then
    // given a listener.
    View view;
    // The message names method bindView as well, so a missing view shows that its click handler
    // could not be attached.
    view = Utils.findRequiredView(source, R.id.ll_reprint, "field 'llReprint' and method 'bindView'");
    target.llReprint = Utils.castView(view, R.id.ll_reprint, "field 'llReprint'", LinearLayout.class);
    llReprintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // Non-clickable views are found and cast in one step; they get no listener and need no entry
    // in unbind's listener cleanup.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybillNo, "field 'tvWaybillNo'", TextView.class);
    target.ivWaybillNo = Utils.findRequiredViewAsType(source, R.id.iv_waybillNo, "field 'ivWaybillNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_waybillNo, "field 'llWaybillNo' and method 'bindView'");
    target.llWaybillNo = Utils.castView(view, R.id.ll_waybillNo, "field 'llWaybillNo'", LinearLayout.class);
    llWaybillNoClickView = view;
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
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'bindView'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallClickView = view;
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
    // ScrollView and FrameLayout casts need the layout to use those classes or subclasses at these
    // ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.fl_rightIcon, "field 'flRightIcon' and method 'bindView'");
    target.flRightIcon = Utils.castView(view, R.id.fl_rightIcon, "field 'flRightIcon'", FrameLayout.class);
    flRightIconClickView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run, so fast repeated taps reach bindView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed to bindView, which is shared by all seven views and can tell
        // them apart through it.
        target.bindView(p0);
      }
    });
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'bindView'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    ivCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'bindView'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // The toolbar views are bound in the same way as the rest; their place in the order only
    // decides which missing view is reported first.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'bindView'");
    // Cast as a FrameLayout, so the view with id iv_collection must be a FrameLayout or a subclass
    // for binding to succeed.
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", FrameLayout.class);
    ivCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // Kept as a plain View without a class check, so any view type at this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  /**
   * Callable once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrdersDetailsFinishOrCancleActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on click
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Each view field of the activity is reset to null; code that runs after unbind and reads them
    // gets null.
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

    // Removing each listener breaks the link from the view to the activity through the listener's
    // captured target, and nulling the field releases the view.
    llReprintClickView.setOnClickListener(null);
    llReprintClickView = null;
    llWaybillNoClickView.setOnClickListener(null);
    llWaybillNoClickView = null;
    llCallClickView.setOnClickListener(null);
    llCallClickView = null;
    flRightIconClickView.setOnClickListener(null);
    flRightIconClickView = null;
    ivCopyClickView.setOnClickListener(null);
    ivCopyClickView = null;
    llCollectionClickView.setOnClickListener(null);
    llCollectionClickView = null;
    // The last of the seven clickable views; after this line the binding holds no views and no
    // activity.
    ivCollectionClickView.setOnClickListener(null);
    ivCollectionClickView = null;
  }
}
