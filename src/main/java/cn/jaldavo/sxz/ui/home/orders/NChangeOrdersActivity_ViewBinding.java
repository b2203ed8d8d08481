/*
 * Binds the views of NChangeOrdersActivity's layout into that activity's fields through
 * ButterKnife, and routes clicks on eight of them to the activity's bindView method. The
 * constructor looks up each view by resource id and stores it on the target, failing at once if a
 * view is absent or of the wrong class. For each clickable view, the binding also keeps its own
 * reference, so that unbind can detach the listener after the target's fields are cleared.
 * Construct once, after the layout is in place, and call unbind once, when the views are no longer
 * needed.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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

import cn.jaldavo.android.view.CountView;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;

public class NChangeOrdersActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null in unbind, which is how a second
   * unbind call is detected.
   */
  private NChangeOrdersActivity target;

  /**
   * These eight fields hold the views that got a click listener, kept apart from the target's
   * fields because unbind nulls those before it removes the listeners.
   */
  private View llSenderProvinceCityDistrictClickView;
  private View ivLocationClickView;
  private View llReceiveProvinceCityDistrictClickView;
  private View llSampleClickView;
  private View llPayWayClickView;
  private View tvCustomerClickView;
  private View btnClickView;
  private View tvHandInputClickView;

  /**
   * Uses the window's decor view as the lookup root, so call this only after the activity's
   * content view is set, or the first lookup throws.
   */
  @UiThread
  public NChangeOrdersActivity_ViewBinding(NChangeOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view tree holding these ids can serve as source; the lookups run in order and stop at the
   * first id that is missing or has the wrong type.
   */
  @UiThread
  public NChangeOrdersActivity_ViewBinding(final NChangeOrdersActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, because each must first be found as a plain View, then
    // cast, then kept and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // not in source, so every view here is mandatory in the layout.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSenderProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.tv_sender_provinceCityDistrict, "field 'tvSenderProvinceCityDistrict'", TextView.class);
    // The description names both the field and bindView, so a missing view's error message shows
    // that the click hookup failed too.
    view = Utils.findRequiredView(source, R.id.ll_sender_provinceCityDistrict, "field 'llSenderProvinceCityDistrict' and method 'bindView'");
    // castView checks that the found view is a LinearLayout and throws with the field name if the
    // layout declares a different class.
    target.llSenderProvinceCityDistrict = Utils.castView(view, R.id.ll_sender_provinceCityDistrict, "field 'llSenderProvinceCityDistrict'", LinearLayout.class);
    llSenderProvinceCityDistrictClickView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // post has run on the main thread, so a fast double tap calls bindView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so bindView can tell which of the eight views fired,
        // for example by its id.
        target.bindView(p0);
      }
    });
    target.etSenderAddress = Utils.findRequiredViewAsType(source, R.id.et_sender_address, "field 'etSenderAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'bindView'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_provinceCityDistrict, "field 'llReceiveProvinceCityDistrict' and method 'bindView'");
    target.llReceiveProvinceCityDistrict = Utils.castView(view, R.id.ll_receive_provinceCityDistrict, "field 'llReceiveProvinceCityDistrict'", LinearLayout.class);
    llReceiveProvinceCityDistrictClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sample, "field 'llSample' and method 'bindView'");
    target.llSample = Utils.castView(view, R.id.ll_sample, "field 'llSample'", LinearLayout.class);
    llSampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay' and method 'bindView'");
    target.llPayWay = Utils.castView(view, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    llPayWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // CountView and InputKeyBoard are app widgets; the cast only succeeds if the layout uses these
    // classes or subclasses of them.
    target.countViewWeight = Utils.findRequiredViewAsType(source, R.id.countView_weight, "field 'countViewWeight'", CountView.class);
    target.countViewDiscounts = Utils.findRequiredViewAsType(source, R.id.countView_discounts, "field 'countViewDiscounts'", CountView.class);
    target.tvReceiveProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.tv_receive_provinceCityDistrict, "field 'tvReceiveProvinceCityDistrict'", TextView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.etSenderName = Utils.findRequiredViewAsType(source, R.id.et_sender_name, "field 'etSenderName'", EditText.class);
    target.etSenderPhone = Utils.findRequiredViewAsType(source, R.id.et_sender_phone, "field 'etSenderPhone'", EditText.class);
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.etReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_address, "field 'etReceiverAddress'", EditText.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    target.tvReceivablePrice = Utils.findRequiredViewAsType(source, R.id.tv_receivablePrice, "field 'tvReceivablePrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'bindView'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etMonthNumber = Utils.findRequiredViewAsType(source, R.id.et_month_number, "field 'etMonthNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_input, "field 'tvHandInput' and method 'bindView'");
    target.tvHandInput = Utils.castView(view, R.id.tv_hand_input, "field 'tvHandInput'", TextView.class);
    tvHandInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The last lookup; once it returns, every field the activity expects is non-null.
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  /**
   * May run only once per binding: the first call clears everything, and any later call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    NChangeOrdersActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the activity is no longer referenced from here, even while the fields below
    // are being reset.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; code that reads these
    // fields afterwards gets null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvSenderProvinceCityDistrict = null;
    target.llSenderProvinceCityDistrict = null;
    target.etSenderAddress = null;
    target.ivLocation = null;
    target.llReceiveProvinceCityDistrict = null;
    target.llSample = null;
    target.tvPayWay = null;
    target.llPayWay = null;
    target.countViewWeight = null;
    target.countViewDiscounts = null;
    target.tvReceiveProvinceCityDistrict = null;
    target.keyboardView = null;
    target.toolbarIcon = null;
    target.etSenderName = null;
    target.etSenderPhone = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.etReceiverAddress = null;
    target.tvWeight = null;
    target.tvGoodsType = null;
    target.tvReceivablePrice = null;
    target.tvRealPrice = null;
    target.tvCustomer = null;
    target.btn = null;
    target.line = null;
    target.etMonthNumber = null;
    target.tvHandInput = null;
    target.tvTotal = null;
    target.llTotal = null;

    // Each listener holds the target, so removing it and dropping the view reference breaks both
    // links between the views and the activity.
    llSenderProvinceCityDistrictClickView.setOnClickListener(null);
    llSenderProvinceCityDistrictClickView = null;
    ivLocationClickView.setOnClickListener(null);
    ivLocationClickView = null;
    llReceiveProvinceCityDistrictClickView.setOnClickListener(null);
    llReceiveProvinceCityDistrictClickView = null;
    llSampleClickView.setOnClickListener(null);
    llSampleClickView = null;
    llPayWayClickView.setOnClickListener(null);
    llPayWayClickView = null;
    tvCustomerClickView.setOnClickListener(null);
    tvCustomerClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    tvHandInputClickView.setOnClickListener(null);
    tvHandInputClickView = null;
  }
}
