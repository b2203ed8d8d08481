/*
 * Connects ReceiveOrdersDetailsPayActivity's view fields to views in its layout by resource id,
 * and routes clicks on ten of them to the activity's bindView method. The constructor looks up
 * every field and casts each to its declared widget type. For each clickable view it also keeps
 * the View so unbind can later remove the listener. unbind reverses this: it nulls every activity
 * field, then clears the listeners and the kept references. Binding must come before unbind, and
 * unbind works only once per instance.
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

import cn.jaldavo.android.view.CountView;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;

public class ReceiveOrdersDetailsPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ReceiveOrdersDetailsPayActivity target;

  /**
   * This field and the nine View fields after it hold each view that got a click listener, so
   * unbind can detach it. castView hands back that same view in its declared type for the
   * activity's own field.
   */
  private View toolbarBackView;

  private View flRightIconView;

  private View llCollectionView;

  private View llPrintView;

  private View tvCertificateView;

  private View ivCloseView;

  private View ivCopyView;

  private View ivCallView;

  private View tvNavigationView;

  private View tvHandInputView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set;
   * otherwise the id lookups find nothing and throw.
   */
  @UiThread
  public ReceiveOrdersDetailsPayActivity_ViewBinding(ReceiveOrdersDetailsPayActivity target) {
    // getDecorView gives the whole window tree, so ids are searched across the toolbar and the
    // content layout alike.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. Lookups go top to bottom, and the first missing id or mismatched type
   * throws. The activity fields and listeners set before that point stay in place.
   */
  @UiThread
  public ReceiveOrdersDetailsPayActivity_ViewBinding(final ReceiveOrdersDetailsPayActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener.
    View view;
    // The description names both the field and the method, so a lookup failure message says which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'bindView'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if it is another type.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // on the main thread, so a quick double tap does not run bindView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten clickable views call this one bindView, which receives the clicked View and has
        // to tell the sources apart itself.
        target.bindView(clicked);
      }
    });
    // Views bound with only a typed lookup get no listener and no kept reference, so unbind only
    // nulls their activity field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    // fl_rightIcon carries the click listener, while iv_rightIcon just above is bound without one.
    view = Utils.findRequiredView(source, R.id.fl_rightIcon, "field 'flRightIcon' and method 'bindView'");
    target.flRightIcon = Utils.castView(view, R.id.fl_rightIcon, "field 'flRightIcon'", FrameLayout.class);
    flRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    // ll_collection is clickable; iv_collection and tv_collection above it are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'bindView'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    // line is bound as a plain View, so any widget type in the layout is accepted for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'bindView'");
    target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    // keyboard_view must be an InputKeyBoard or a subclass of it in the layout; any other view
    // with this id fails the cast check.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'bindView'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    tvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    target.llCertification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'bindView'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvTakecode = Utils.findRequiredViewAsType(source, R.id.tv_takecode, "field 'tvTakecode'", TextView.class);
    target.llTakecode = Utils.findRequiredViewAsType(source, R.id.ll_takecode, "field 'llTakecode'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // Like every anonymous listener here, this one captures the final target parameter, so the
    // view keeps a path to the activity until unbind removes the listener.
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'bindView'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'bindView'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'bindView'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.tvSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tvSenderAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    target.tvMonthCustomer = Utils.findRequiredViewAsType(source, R.id.tv_monthCustomer, "field 'tvMonthCustomer'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvWeightPrice = Utils.findRequiredViewAsType(source, R.id.tv_weight_price, "field 'tvWeightPrice'", TextView.class);
    // Both counter ids must each refer to a CountView or a subclass of it, or the cast check
    // throws for that field.
    target.countViewWeight = Utils.findRequiredViewAsType(source, R.id.countView_weight, "field 'countViewWeight'", CountView.class);
    target.countViewDiscounts = Utils.findRequiredViewAsType(source, R.id.countView_discounts, "field 'countViewDiscounts'", CountView.class);
    target.tvReceivablePrice = Utils.findRequiredViewAsType(source, R.id.tv_receivablePrice, "field 'tvReceivablePrice'", TextView.class);
    // tv_hand_input is the last clickable view bound here and the tenth listener that unbind must
    // clear.
    view = Utils.findRequiredView(source, R.id.tv_hand_input, "field 'tvHandInput' and method 'bindView'");
    target.tvHandInput = Utils.castView(view, R.id.tv_hand_input, "field 'tvHandInput'", TextView.class);
    tvHandInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindView(clicked);
      }
    });
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.llIsPay = Utils.findRequiredViewAsType(source, R.id.ll_isPay, "field 'llIsPay'", LinearLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_paymentStatus, "field 'tvPaymentStatus'", TextView.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    // scrollView is the final lookup, so reaching the end of the constructor means every id above
    // resolved with the right type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrdersDetailsPayActivity target = this.target;
    // A null target shows unbind already ran. Throwing here stops a second call from reaching the
    // listener fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer points at the activity while the
    // rest of unbind runs.
    this.target = null;

    // Nulling the activity's fields drops its view references. Activity code that touches them
    // after unbind will see null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.flRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.rlScan = null;
    target.rlSearch = null;
    target.toolbar = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.line = null;
    target.llPrint = null;
    target.keyboardView = null;
    target.flBottom = null;
    target.tvCertificate = null;
    target.llCertification = null;
    target.tvPush = null;
    target.ivClose = null;
    target.llPay = null;
    target.tvTakecode = null;
    target.llTakecode = null;
    target.tvOrderNum = null;
    target.ivCopy = null;
    target.llOrderNum = null;
    target.tvTime = null;
    target.tvSenderName = null;
    target.tvSenderPhone = null;
    target.ivCall = null;
    target.tvNavigation = null;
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
    target.tvMonthCustomer = null;
    target.tvRemark = null;
    target.tvWeightPrice = null;
    target.countViewWeight = null;
    target.countViewDiscounts = null;
    target.tvReceivablePrice = null;
    target.tvHandInput = null;
    target.tvRealPrice = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.llIsPay = null;
    target.tvFreight = null;
    target.tvPaymentStatus = null;
    target.llFreight = null;
    target.scrollView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity. The kept reference is dropped after that.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    flRightIconView.setOnClickListener(null);
    flRightIconView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
    tvCertificateView.setOnClickListener(null);
    tvCertificateView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
    tvHandInputView.setOnClickListener(null);
    tvHandInputView = null;
  }
}
