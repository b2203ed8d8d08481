/*
 * Looks up the views of a ChangeOrdersActivity layout by resource id, stores each one in the
 * matching field of the activity, and wires nine of them to the activity's single bindView click
 * handler. The constructor must run on the UI thread after the activity's content is in place.
 * Every lookup is required, and it fails if the id is absent or the view has a different class.
 * The nine clickable views are also kept in this object's own fields so that unbind can later
 * detach their listeners. unbind nulls both the activity's fields and these references, and may be
 * called only once per binding.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Holds the bound activity until unbind; a null target marks a binding that has already been
 * cleared.
 */
public class ChangeOrdersActivity_ViewBinding implements Unbinder {
  private ChangeOrdersActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after it has nulled the activity's references.
   */
  private View tvCustomerView;

  private View llSenderProvinceCityDistrictView;

  private View ivLocationView;

  private View llReceiveProvinceCityDistrictView;

  private View llSampleView;

  private View llPayWayView;

  private View btnView;

  private View tvHandInputView;

  private View tvXieyiView;

  @UiThread
  public ChangeOrdersActivity_ViewBinding(ChangeOrdersActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole window
    // hierarchy can be found; the window must already hold the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOrdersActivity_ViewBinding(final ChangeOrdersActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSenderName = Utils.findRequiredViewAsType(source, R.id.et_sender_name, "field 'etSenderName'", EditText.class);
    // The description names both the field and bindView because this view serves both; the lookup
    // and the cast are separate steps so the uncast View can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'bindView'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    // The debouncing listener filters out rapid repeat clicks, then forwards the clicked view to
    // the activity's bindView, the same handler used by all nine clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.etSenderPhone = Utils.findRequiredViewAsType(source, R.id.et_sender_phone, "field 'etSenderPhone'", EditText.class);
    target.tvSenderProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.tv_sender_provinceCityDistrict, "field 'tvSenderProvinceCityDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sender_provinceCityDistrict, "field 'llSenderProvinceCityDistrict' and method 'bindView'");
    target.llSenderProvinceCityDistrict = Utils.castView(view, R.id.ll_sender_provinceCityDistrict, "field 'llSenderProvinceCityDistrict'", LinearLayout.class);
    llSenderProvinceCityDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.etSenderAddress = Utils.findRequiredViewAsType(source, R.id.et_sender_address, "field 'etSenderAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'bindView'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.tvReceiveProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.tv_receive_provinceCityDistrict, "field 'tvReceiveProvinceCityDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receive_provinceCityDistrict, "field 'llReceiveProvinceCityDistrict' and method 'bindView'");
    target.llReceiveProvinceCityDistrict = Utils.castView(view, R.id.ll_receive_provinceCityDistrict, "field 'llReceiveProvinceCityDistrict'", LinearLayout.class);
    llReceiveProvinceCityDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.etReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_address, "field 'etReceiverAddress'", EditText.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sample, "field 'llSample' and method 'bindView'");
    target.llSample = Utils.castView(view, R.id.ll_sample, "field 'llSample'", LinearLayout.class);
    llSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay' and method 'bindView'");
    target.llPayWay = Utils.castView(view, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    llPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // line is kept as a plain View, so no cast or type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etMonthNumber = Utils.findRequiredViewAsType(source, R.id.et_month_number, "field 'etMonthNumber'", EditText.class);
    target.etDaiPrice = Utils.findRequiredViewAsType(source, R.id.et_dai_price, "field 'etDaiPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_input, "field 'tvHandInput' and method 'bindView'");
    // tvHandInput must be a FrameLayout in the layout; a view of any other class under this id
    // makes the cast fail.
    target.tvHandInput = Utils.castView(view, R.id.tv_hand_input, "field 'tvHandInput'", FrameLayout.class);
    tvHandInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'bindView'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llMonthNumber = Utils.findRequiredViewAsType(source, R.id.ll_month_number, "field 'llMonthNumber'", LinearLayout.class);
    target.countViewWeight = Utils.findRequiredViewAsType(source, R.id.countView_weight, "field 'countViewWeight'", CountView.class);
  }

  /**
   * Clears every reference taken by the constructor so the activity and its views can be released;
   * a second call throws because target is nulled first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeOrdersActivity target = this.target;
    // After the first call target is null, so calling again throws IllegalStateException instead
    // of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same set of activity fields that the constructor assigned; any field added to the
    // constructor needs a matching line here.
    target.keyboardView = null;
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.etSenderName = null;
    target.tvCustomer = null;
    target.etSenderPhone = null;
    target.tvSenderProvinceCityDistrict = null;
    target.llSenderProvinceCityDistrict = null;
    target.etSenderAddress = null;
    target.ivLocation = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.tvReceiveProvinceCityDistrict = null;
    target.llReceiveProvinceCityDistrict = null;
    target.etReceiverAddress = null;
    target.tvGoodsType = null;
    target.llSample = null;
    target.tvPayWay = null;
    target.llPayWay = null;
    target.line = null;
    target.etMonthNumber = null;
    target.etDaiPrice = null;
    target.btn = null;
    target.tvRealPrice = null;
    target.tvHandInput = null;
    target.tvXieyi = null;
    target.llMonthNumber = null;
    target.countViewWeight = null;

    // Listeners are removed through the saved references, since the activity's fields were just
    // cleared; this drops the anonymous listeners' hold on the activity.
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    llSenderProvinceCityDistrictView.setOnClickListener(null);
    llSenderProvinceCityDistrictView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    llReceiveProvinceCityDistrictView.setOnClickListener(null);
    llReceiveProvinceCityDistrictView = null;
    llSampleView.setOnClickListener(null);
    llSampleView = null;
    llPayWayView.setOnClickListener(null);
    llPayWayView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    tvHandInputView.setOnClickListener(null);
    tvHandInputView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
