/*
 * Looks up the order-creation screen's views under a root view, stores them in fields of
 * OrderBusinessActivity, and sends clicks from thirteen of them to the activity's single
 * clickCommonListener handler. The two-argument constructor finds each view by id and casts it to
 * its field's type. Every clickable view is also kept in a private field here, so that unbind can
 * later remove its listener, including the three views that have no field on the activity. Build
 * it only after the layout is inflated: a required id that cannot be found under the root makes
 * the lookup throw, and binding stops there.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import cn.jaldavo.sxz.ui.business.createorder.adapter.MaxHeightRecyclerView;

public class OrderBusinessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, held until unbind; null here means the bindings were already
   * cleared.
   */
  private OrderBusinessActivity target;

  /**
   * Click-bound views kept for unbind, one per listener installed in the constructor, so each
   * listener can be detached without looking the view up again.
   */
  private View rlPaidByShipperView;
  private View rlMonthlyStatementView;
  private View rlFreightCollectView;
  private View etMonthNumberView;
  private View ivWeightMinusView;
  private View ivWeightAddView;
  private View ivMoneyMinusView;
  private View ivMoneyAddView;
  private View editFreightLlView;
  private View rlAddValueServicesView;
  private View llGoodstypeView;
  private View tvCloseView;
  private View tvMonthCustomerView;

  @UiThread
  public OrderBusinessActivity_ViewBinding(OrderBusinessActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity window is searched;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBusinessActivity_ViewBinding(final OrderBusinessActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the id is missing or has
    // the wrong type.
    target.ll_create_order_itemtype = Utils.findRequiredViewAsType(source, R.id.ll_create_order_itemtype, "field 'll_create_order_itemtype'", LinearLayout.class);
    View view;
    // The lookup and the cast are separate steps because the same view serves both the
    // rlPaidByShipper field and the click binding; the description names both uses.
    view = Utils.findRequiredView(source, R.id.rlPaidByShipper, "field 'rlPaidByShipper' and method 'clickCommonListener'");
    target.rlPaidByShipper = Utils.castView(view, R.id.rlPaidByShipper, "field 'rlPaidByShipper'", RelativeLayout.class);
    rlPaidByShipperView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled on the main thread, so a quick double tap reaches clickCommonListener once.
    // Every click binding below uses the same handler, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    target.iconPaidByShipper = Utils.findRequiredViewAsType(source, R.id.iconPaidByShipper, "field 'iconPaidByShipper'", ImageView.class);
    target.textPaidByShipper = Utils.findRequiredViewAsType(source, R.id.textPaidByShipper, "field 'textPaidByShipper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMonthlyStatement, "field 'rlMonthlyStatement' and method 'clickCommonListener'");
    target.rlMonthlyStatement = Utils.castView(view, R.id.rlMonthlyStatement, "field 'rlMonthlyStatement'", RelativeLayout.class);
    rlMonthlyStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    target.iconMonthlyStatement = Utils.findRequiredViewAsType(source, R.id.iconMonthlyStatement, "field 'iconMonthlyStatement'", ImageView.class);
    target.textMonthlyStatement = Utils.findRequiredViewAsType(source, R.id.textMonthlyStatement, "field 'textMonthlyStatement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFreightCollect, "field 'rlFreightCollect' and method 'clickCommonListener'");
    target.rlFreightCollect = Utils.castView(view, R.id.rlFreightCollect, "field 'rlFreightCollect'", RelativeLayout.class);
    rlFreightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    target.iconFreightCollect = Utils.findRequiredViewAsType(source, R.id.iconFreightCollect, "field 'iconFreightCollect'", ImageView.class);
    target.textFreightCollect = Utils.findRequiredViewAsType(source, R.id.textFreightCollect, "field 'textFreightCollect'", TextView.class);
    target.rlCOD = Utils.findRequiredViewAsType(source, R.id.rlCOD, "field 'rlCOD'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.codLine = Utils.findRequiredView(source, R.id.codLine, "field 'codLine'");
    target.etCOD = Utils.findRequiredViewAsType(source, R.id.etCOD, "field 'etCOD'", EditText.class);
    target.tv_goodstype = Utils.findRequiredViewAsType(source, R.id.tv_goodstype, "field 'tv_goodstype'", TextView.class);
    target.ll_realname_auth = Utils.findRequiredViewAsType(source, R.id.ll_realname_auth, "field 'll_realname_auth'", LinearLayout.class);
    target.tv_realname_status = Utils.findRequiredViewAsType(source, R.id.tv_realname_status, "field 'tv_realname_status'", TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    // An EditText that also takes a click listener, so a tap on the month-number field goes
    // through clickCommonListener as well as focusing the field.
    view = Utils.findRequiredView(source, R.id.et_month_number, "field 'mEtMonthNumber' and method 'clickCommonListener'");
    target.mEtMonthNumber = Utils.castView(view, R.id.et_month_number, "field 'mEtMonthNumber'", EditText.class);
    etMonthNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // The two weight buttons and the two money buttons are each bound separately but share the one
    // handler; clickCommonListener receives the clicked view and must branch on its id.
    view = Utils.findRequiredView(source, R.id.iv_weight_minus, "field 'iv_weight_minus' and method 'clickCommonListener'");
    target.iv_weight_minus = Utils.castView(view, R.id.iv_weight_minus, "field 'iv_weight_minus'", ImageView.class);
    ivWeightMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weight_add, "field 'iv_weight_add' and method 'clickCommonListener'");
    target.iv_weight_add = Utils.castView(view, R.id.iv_weight_add, "field 'iv_weight_add'", ImageView.class);
    ivWeightAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money_minus, "field 'iv_money_minus' and method 'clickCommonListener'");
    target.iv_money_minus = Utils.castView(view, R.id.iv_money_minus, "field 'iv_money_minus'", ImageView.class);
    ivMoneyMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money_add, "field 'iv_money_add' and method 'clickCommonListener'");
    target.iv_money_add = Utils.castView(view, R.id.iv_money_add, "field 'iv_money_add'", ImageView.class);
    ivMoneyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    target.tvWebsitePrice = Utils.findRequiredViewAsType(source, R.id.tvWebsitePrice, "field 'tvWebsitePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_freight_ll, "field 'edit_freight_ll' and method 'clickCommonListener'");
    target.edit_freight_ll = Utils.castView(view, R.id.edit_freight_ll, "field 'edit_freight_ll'", LinearLayout.class);
    editFreightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    target.et_freight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'et_freight'", EditText.class);
    target.ivEditFreight = Utils.findRequiredViewAsType(source, R.id.ivEditFreight, "field 'ivEditFreight'", ImageView.class);
    // The cast requires the layout's keyboard_view to be an InputKeyBoard or a subclass of it; any
    // other type makes the cast throw.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    target.textButton = Utils.findRequiredViewAsType(source, R.id.textButton, "field 'textButton'", TextView.class);
    target.ll_place_order = Utils.findRequiredViewAsType(source, R.id.ll_place_order, "field 'll_place_order'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.rl_weight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
    target.rl_websitePrice = Utils.findRequiredViewAsType(source, R.id.rl_websitePrice, "field 'rl_websitePrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAddValueServices, "field 'rlAddValueServices' and method 'clickCommonListener'");
    target.rlAddValueServices = Utils.castView(view, R.id.rlAddValueServices, "field 'rlAddValueServices'", RelativeLayout.class);
    rlAddValueServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    target.lineSpace1 = Utils.findRequiredView(source, R.id.lineSpace1, "field 'lineSpace1'");
    target.lineSpace2 = Utils.findRequiredView(source, R.id.lineSpace2, "field 'lineSpace2'");
    // Cast to the project's MaxHeightRecyclerView, so the layout must declare that class for
    // monthRcv and not a plain RecyclerView.
    target.monthRcv = Utils.findRequiredViewAsType(source, R.id.monthRcv, "field 'monthRcv'", MaxHeightRecyclerView.class);
    target.ll_close_rcv = Utils.findRequiredViewAsType(source, R.id.ll_close_rcv, "field 'll_close_rcv'", LinearLayout.class);
    // Click-only binding: no activity field gets this view, so llGoodstypeView is the only
    // reference kept to it. The same holds for tv_close and tv_month_customer below.
    view = Utils.findRequiredView(source, R.id.ll_goodstype, "method 'clickCommonListener'");
    llGoodstypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'clickCommonListener'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_customer, "method 'clickCommonListener'");
    tvMonthCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as cleared before any field is touched.
    this.target = null;

    // Clearing the activity's fields means it no longer holds views from the old hierarchy after
    // unbind.
    target.ll_create_order_itemtype = null;
    target.rlPaidByShipper = null;
    target.iconPaidByShipper = null;
    target.textPaidByShipper = null;
    target.rlMonthlyStatement = null;
    target.iconMonthlyStatement = null;
    target.textMonthlyStatement = null;
    target.rlFreightCollect = null;
    target.iconFreightCollect = null;
    target.textFreightCollect = null;
    target.rlCOD = null;
    target.ivArrow = null;
    target.codLine = null;
    target.etCOD = null;
    target.tv_goodstype = null;
    target.ll_realname_auth = null;
    target.tv_realname_status = null;
    target.llMonth = null;
    target.mEtMonthNumber = null;
    target.etWeight = null;
    target.etMoney = null;
    target.iv_weight_minus = null;
    target.iv_weight_add = null;
    target.iv_money_minus = null;
    target.iv_money_add = null;
    target.tvWebsitePrice = null;
    target.edit_freight_ll = null;
    target.et_freight = null;
    target.ivEditFreight = null;
    target.keyboardView = null;
    target.textButton = null;
    target.ll_place_order = null;
    target.mScrollView = null;
    target.rl_weight = null;
    target.rl_websitePrice = null;
    target.rlAddValueServices = null;
    target.lineSpace1 = null;
    target.lineSpace2 = null;
    target.monthRcv = null;
    target.ll_close_rcv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity through target.
    rlPaidByShipperView.setOnClickListener(null);
    rlPaidByShipperView = null;
    rlMonthlyStatementView.setOnClickListener(null);
    rlMonthlyStatementView = null;
    rlFreightCollectView.setOnClickListener(null);
    rlFreightCollectView = null;
    etMonthNumberView.setOnClickListener(null);
    etMonthNumberView = null;
    ivWeightMinusView.setOnClickListener(null);
    ivWeightMinusView = null;
    ivWeightAddView.setOnClickListener(null);
    ivWeightAddView = null;
    ivMoneyMinusView.setOnClickListener(null);
    ivMoneyMinusView = null;
    ivMoneyAddView.setOnClickListener(null);
    ivMoneyAddView = null;
    editFreightLlView.setOnClickListener(null);
    editFreightLlView = null;
    rlAddValueServicesView.setOnClickListener(null);
    rlAddValueServicesView = null;
    llGoodstypeView.setOnClickListener(null);
    llGoodstypeView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvMonthCustomerView.setOnClickListener(null);
    tvMonthCustomerView = null;
  }
}
