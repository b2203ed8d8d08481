package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.WrapLayout;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BillActivity until unbind.
 */
public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View view_filterAction;
  private View view_switchIncomelAction;
  private View view_switchPayAction;
  private View view_switchDispatchAction;
  private View view_switchElectronicAction;
  private View view_switchMessageAction;
  private View view_switchRechargeAction;
  private View view_switchExpressAction;
  private View view_switchSubOtherAction;
  private View view_switchAllAction;
  private View view_switchShopAction;
  private View view_switchSubsidyAction;
  private View view_switchPostalAction;
  private View view_switchCashAction;
  private View view_redPacketAction;
  private View view_toolbar_right;
  private View view_maxDateAction;
  private View view_confirmAction;
  private View view_minDateAction;
  private View view_searchAction;
  private View view_resetAction;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filterAction, "field 'filterAction' and method 'onViewClicked'");
    target.filterAction = Utils.castView(view, R.id.filterAction, "field 'filterAction'", LinearLayout.class);
    view_filterAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvMaxDate = Utils.findRequiredViewAsType(source, R.id.tv_maxDate, "field 'tvMaxDate'", TextView.class);
    target.tvMinDate = Utils.findRequiredViewAsType(source, R.id.tv_minDate, "field 'tvMinDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchIncomelAction, "field 'switchIncomelAction' and method 'onViewClicked'");
    target.switchIncomelAction = Utils.castView(view, R.id.switchIncomelAction, "field 'switchIncomelAction'", LinearLayout.class);
    view_switchIncomelAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchPayAction, "field 'switchPayAction' and method 'onViewClicked'");
    target.switchPayAction = Utils.castView(view, R.id.switchPayAction, "field 'switchPayAction'", LinearLayout.class);
    view_switchPayAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchDispatchAction, "field 'switchDispatchAction' and method 'onViewClicked'");
    target.switchDispatchAction = Utils.castView(view, R.id.switchDispatchAction, "field 'switchDispatchAction'", LinearLayout.class);
    view_switchDispatchAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchElectronicAction, "field 'switchElectronicAction' and method 'onViewClicked'");
    target.switchElectronicAction = Utils.castView(view, R.id.switchElectronicAction, "field 'switchElectronicAction'", LinearLayout.class);
    view_switchElectronicAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchMessageAction, "field 'switchMessageAction' and method 'onViewClicked'");
    target.switchMessageAction = Utils.castView(view, R.id.switchMessageAction, "field 'switchMessageAction'", LinearLayout.class);
    view_switchMessageAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billList = Utils.findRequiredViewAsType(source, R.id.billList, "field 'billList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switchRechargeAction, "field 'switchRechargeAction' and method 'onViewClicked'");
    target.switchRechargeAction = Utils.castView(view, R.id.switchRechargeAction, "field 'switchRechargeAction'", LinearLayout.class);
    view_switchRechargeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchExpressAction, "field 'switchExpressAction' and method 'onViewClicked'");
    target.switchExpressAction = Utils.castView(view, R.id.switchExpressAction, "field 'switchExpressAction'", LinearLayout.class);
    view_switchExpressAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchSubOtherAction, "field 'switchSubOtherAction' and method 'onViewClicked'");
    target.switchSubOtherAction = Utils.castView(view, R.id.switchSubOtherAction, "field 'switchSubOtherAction'", LinearLayout.class);
    view_switchSubOtherAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchAllAction, "field 'switchAllAction' and method 'onViewClicked'");
    target.switchAllAction = Utils.castView(view, R.id.switchAllAction, "field 'switchAllAction'", LinearLayout.class);
    view_switchAllAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchShopAction, "field 'switchShopAction' and method 'onViewClicked'");
    target.switchShopAction = Utils.castView(view, R.id.switchShopAction, "field 'switchShopAction'", LinearLayout.class);
    view_switchShopAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchSubsidyAction, "field 'switchSubsidyAction' and method 'onViewClicked'");
    target.switchSubsidyAction = Utils.castView(view, R.id.switchSubsidyAction, "field 'switchSubsidyAction'", LinearLayout.class);
    view_switchSubsidyAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchPostalAction, "field 'switchPostalAction' and method 'onViewClicked'");
    target.switchPostalAction = Utils.castView(view, R.id.switchPostalAction, "field 'switchPostalAction'", LinearLayout.class);
    view_switchPostalAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchCashAction, "field 'switchCashAction' and method 'onViewClicked'");
    target.switchCashAction = Utils.castView(view, R.id.switchCashAction, "field 'switchCashAction'", LinearLayout.class);
    view_switchCashAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMinMoney = Utils.findRequiredViewAsType(source, R.id.et_minMoney, "field 'etMinMoney'", EditText.class);
    target.etMaxMoney = Utils.findRequiredViewAsType(source, R.id.et_maxMoney, "field 'etMaxMoney'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_billDate, "field 'tvBillDate'", TextView.class);
    target.tvPayTypes = Utils.findRequiredViewAsType(source, R.id.tv_payTypes, "field 'tvPayTypes'", WrapLayout.class);
    view = Utils.findRequiredView(source, R.id.redPacketAction, "field 'redPacketAction' and method 'onViewClicked'");
    target.redPacketAction = Utils.castView(view, R.id.redPacketAction, "field 'redPacketAction'", LinearLayout.class);
    view_redPacketAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maxDateAction, "method 'onViewClicked'");
    view_maxDateAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmAction, "method 'onViewClicked'");
    view_confirmAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minDateAction, "method 'onViewClicked'");
    view_minDateAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchAction, "method 'onViewClicked'");
    view_searchAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetAction, "method 'onViewClicked'");
    view_resetAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterAction = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.tvMaxDate = null;
    target.tvMinDate = null;
    target.switchIncomelAction = null;
    target.switchPayAction = null;
    target.switchDispatchAction = null;
    target.switchElectronicAction = null;
    target.switchMessageAction = null;
    target.billList = null;
    target.switchRechargeAction = null;
    target.switchExpressAction = null;
    target.switchSubOtherAction = null;
    target.switchAllAction = null;
    target.switchShopAction = null;
    target.switchSubsidyAction = null;
    target.switchPostalAction = null;
    target.switchCashAction = null;
    target.etMinMoney = null;
    target.etMaxMoney = null;
    target.refreshLayout = null;
    target.ivRightIcon = null;
    target.tvBillDate = null;
    target.tvPayTypes = null;
    target.redPacketAction = null;
    view_filterAction.setOnClickListener(null);
    view_filterAction = null;
    view_switchIncomelAction.setOnClickListener(null);
    view_switchIncomelAction = null;
    view_switchPayAction.setOnClickListener(null);
    view_switchPayAction = null;
    view_switchDispatchAction.setOnClickListener(null);
    view_switchDispatchAction = null;
    view_switchElectronicAction.setOnClickListener(null);
    view_switchElectronicAction = null;
    view_switchMessageAction.setOnClickListener(null);
    view_switchMessageAction = null;
    view_switchRechargeAction.setOnClickListener(null);
    view_switchRechargeAction = null;
    view_switchExpressAction.setOnClickListener(null);
    view_switchExpressAction = null;
    view_switchSubOtherAction.setOnClickListener(null);
    view_switchSubOtherAction = null;
    view_switchAllAction.setOnClickListener(null);
    view_switchAllAction = null;
    view_switchShopAction.setOnClickListener(null);
    view_switchShopAction = null;
    view_switchSubsidyAction.setOnClickListener(null);
    view_switchSubsidyAction = null;
    view_switchPostalAction.setOnClickListener(null);
    view_switchPostalAction = null;
    view_switchCashAction.setOnClickListener(null);
    view_switchCashAction = null;
    view_redPacketAction.setOnClickListener(null);
    view_redPacketAction = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
    view_maxDateAction.setOnClickListener(null);
    view_maxDateAction = null;
    view_confirmAction.setOnClickListener(null);
    view_confirmAction = null;
    view_minDateAction.setOnClickListener(null);
    view_minDateAction = null;
    view_searchAction.setOnClickListener(null);
    view_searchAction = null;
    view_resetAction.setOnClickListener(null);
    view_resetAction = null;
  }
}
