/*
 * Connects CreateOrderActivity to the views of its layout and sends taps on the order form to one
 * handler. The constructor looks up each view by id, stores it in the activity's fields and gives
 * the tappable views listeners that all call target.clickListener. The fourteen view fields keep
 * hold of exactly those tappable views so that unbind can detach their listeners. Build the
 * binding on the UI thread after the activity's layout is in place, and call unbind once when the
 * views are no longer needed, after which the activity's view fields are null.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;

/**
 * Implements butterknife's Unbinder, so callers can keep it only as an Unbinder and release
 * everything through a single unbind call.
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value marks the bindings as already
   * cleared, and unbind checks for that.
   */
  private CreateOrderActivity target;

  /**
   * Each of these fields keeps one view that received a click listener in the constructor, so that
   * unbind can set that listener back to null. Views that are only stored in the activity, with no
   * listener, have no field here.
   */
  private View view2131297623;

  private View view2131297621;

  private View view2131297152;

  private View view2131297151;

  private View view2131297107;

  private View view2131297106;

  private View view2131298306;

  private View view2131297370;

  private View view2131297292;

  private View view2131298212;

  private View view2131297243;

  private View view2131297293;

  private View view2131297317;

  private View view2131297326;

  /**
   * Uses the window's decor view as the search root, so lookups cover the activity's whole view
   * hierarchy. The layout must therefore already be set, or the first required lookup fails.
   */
  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is missing, butterknife's Utils throws IllegalStateException
   * using the description string, and if a cast fails it reports the wrong type. So a layout
   * without one of these ids fails here, not later in clickListener.
   */
  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    // A single local is reused for each view that needs both a field and a listener, because it
    // must be cast for the field and also kept raw for its listener field.
    View view;
    view = Utils.findRequiredView(source, R.id.rlPaidByShipper, "field 'rlPaidByShipper' and method 'clickListener'");
    target.rlPaidByShipper = Utils.castView(view, R.id.rlPaidByShipper, "field 'rlPaidByShipper'", RelativeLayout.class);
    view2131297623 = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been re-enabled on the main thread, so fast double taps reach clickListener only once.
    // Every listener in this constructor forwards to the same method, so that method has to tell
    // the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener. They are displayed or
    // read by the activity but not clicked through this binding.
    target.iconPaidByShipper = Utils.findRequiredViewAsType(source, R.id.iconPaidByShipper, "field 'iconPaidByShipper'", ImageView.class);
    target.textPaidByShipper = Utils.findRequiredViewAsType(source, R.id.textPaidByShipper, "field 'textPaidByShipper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMonthlyStatement, "field 'rlMonthlyStatement' and method 'clickListener'");
    target.rlMonthlyStatement = Utils.castView(view, R.id.rlMonthlyStatement, "field 'rlMonthlyStatement'", RelativeLayout.class);
    view2131297621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.iconMonthlyStatement = Utils.findRequiredViewAsType(source, R.id.iconMonthlyStatement, "field 'iconMonthlyStatement'", ImageView.class);
    target.textMonthlyStatement = Utils.findRequiredViewAsType(source, R.id.textMonthlyStatement, "field 'textMonthlyStatement'", TextView.class);
    target.tv_goodstype = Utils.findRequiredViewAsType(source, R.id.tv_goodstype, "field 'tv_goodstype'", TextView.class);
    target.tv_realname_status = Utils.findRequiredViewAsType(source, R.id.tv_realname_status, "field 'tv_realname_status'", TextView.class);
    // The field name and the layout id differ here (llMonth versus ll_month). The description
    // string carries the field name, so an error message names llMonth.
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.mEtMonthNumber = Utils.findRequiredViewAsType(source, R.id.et_month_number, "field 'mEtMonthNumber'", EditText.class);
    target.tv_sender_text1 = Utils.findRequiredViewAsType(source, R.id.tv_sender_text1, "field 'tv_sender_text1'", TextView.class);
    target.tv_sender_text2 = Utils.findRequiredViewAsType(source, R.id.tv_sender_text2, "field 'tv_sender_text2'", TextView.class);
    target.tv_receiver_text1 = Utils.findRequiredViewAsType(source, R.id.tv_receiver_text1, "field 'tv_receiver_text1'", TextView.class);
    target.tv_receiver_text2 = Utils.findRequiredViewAsType(source, R.id.tv_receiver_text2, "field 'tv_receiver_text2'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // The minus and plus images for weight and money are four separate views, each with its own
    // listener field. They all call clickListener, which must branch on the id to decide what
    // changes and in which direction.
    view = Utils.findRequiredView(source, R.id.iv_weight_minus, "field 'iv_weight_minus' and method 'clickListener'");
    target.iv_weight_minus = Utils.castView(view, R.id.iv_weight_minus, "field 'iv_weight_minus'", ImageView.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weight_add, "field 'iv_weight_add' and method 'clickListener'");
    target.iv_weight_add = Utils.castView(view, R.id.iv_weight_add, "field 'iv_weight_add'", ImageView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money_minus, "field 'iv_money_minus' and method 'clickListener'");
    target.iv_money_minus = Utils.castView(view, R.id.iv_money_minus, "field 'iv_money_minus'", ImageView.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money_add, "field 'iv_money_add' and method 'clickListener'");
    target.iv_money_add = Utils.castView(view, R.id.iv_money_add, "field 'iv_money_add'", ImageView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.mFreightForecas = Utils.findRequiredViewAsType(source, R.id.tv_freight_forecas, "field 'mFreightForecas'", TextView.class);
    // The order button is stored as mPlaceOrder but is looked up under tv_place_order_immediately.
    // Renaming either one in the layout or the activity breaks this lookup.
    view = Utils.findRequiredView(source, R.id.tv_place_order_immediately, "field 'mPlaceOrder' and method 'clickListener'");
    target.mPlaceOrder = Utils.castView(view, R.id.tv_place_order_immediately, "field 'mPlaceOrder'", TextView.class);
    view2131298306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.ll_more_receiver = Utils.findRequiredViewAsType(source, R.id.ll_more_receiver, "field 'll_more_receiver'", LinearLayout.class);
    target.ll_create_order_itemtype = Utils.findRequiredViewAsType(source, R.id.ll_create_order_itemtype, "field 'll_create_order_itemtype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_to, "field 'll_to' and method 'clickListener'");
    target.ll_to = Utils.castView(view, R.id.ll_to, "field 'll_to'", LinearLayout.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receiver, "field 'recyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The cast is to the custom InputKeyBoard type. If the layout declares a different class for
    // keyboard_view, binding fails with a type error.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    // From here on, views get only a listener and no field in the activity, as their description
    // strings name just the method. The listener fields in this binding are the only references
    // kept to them.
    view = Utils.findRequiredView(source, R.id.ll_from, "method 'clickListener'");
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_from_address, "method 'clickListener'");
    view2131298212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_receiver, "method 'clickListener'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goodstype, "method 'clickListener'");
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'clickListener'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realname_auth, "method 'clickListener'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  /**
   * Clears in this order: the target reference first, then the activity's view fields, then the
   * listeners. After the first call, the target is null, so a second call throws before touching
   * any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A repeated unbind is an error, not something ignored. Callers must make sure they release
    // the binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null leaves the activity with no references to its views. Any code
    // that reads them after unbind gets null.
    target.rlPaidByShipper = null;
    target.iconPaidByShipper = null;
    target.textPaidByShipper = null;
    target.rlMonthlyStatement = null;
    target.iconMonthlyStatement = null;
    target.textMonthlyStatement = null;
    target.tv_goodstype = null;
    target.tv_realname_status = null;
    target.llMonth = null;
    target.mEtMonthNumber = null;
    target.tv_sender_text1 = null;
    target.tv_sender_text2 = null;
    target.tv_receiver_text1 = null;
    target.tv_receiver_text2 = null;
    target.etWeight = null;
    target.etMoney = null;
    target.iv_weight_minus = null;
    target.iv_weight_add = null;
    target.iv_money_minus = null;
    target.iv_money_add = null;
    target.mFreightForecas = null;
    target.mPlaceOrder = null;
    target.ll_more_receiver = null;
    target.ll_create_order_itemtype = null;
    target.ll_to = null;
    target.recyclerView = null;
    target.mScrollView = null;
    target.ll_content = null;
    target.keyboardView = null;

    // Each anonymous listener captures the activity, so clearing it stops these views from keeping
    // the activity reachable. The listener fields are set after their views are found, so they are
    // non-null here unless unbind runs on a half-built binding.
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    view2131297621.setOnClickListener(null);
    view2131297621 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131298306.setOnClickListener(null);
    view2131298306 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131298212.setOnClickListener(null);
    view2131298212 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
  }
}
