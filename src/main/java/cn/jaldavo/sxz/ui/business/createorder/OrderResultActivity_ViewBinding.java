/*
 * Binds OrderResultActivity's six view fields under a root view and sends clicks from three views
 * to its clickListener. btn_fail_confirm is both a field and a click target; rl_continue_to_order
 * and rl_view_order are click-only and are kept only in this class's fields, so that unbind can
 * detach their listeners. Each click goes through a DebouncingOnClickListener, so quick repeated
 * taps do not start several navigations.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  private View btnFailConfirmView;
  private View rlContinueToOrderView;
  private View rlViewOrderView;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    target.ivOrderResult = Utils.findRequiredViewAsType(source, R.id.iv_order_result, "field 'ivOrderResult'", ImageView.class);
    target.tvOrderResult = Utils.findRequiredViewAsType(source, R.id.tv_order_result, "field 'tvOrderResult'", TextView.class);
    target.tvOrderResultTip = Utils.findRequiredViewAsType(source, R.id.tv_order_result_tip, "field 'tvOrderResultTip'", TextView.class);
    target.llBottomOrder = Utils.findRequiredViewAsType(source, R.id.ll_bottom_order, "field 'llBottomOrder'", LinearLayout.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    View view;
    // Lookup and cast are separate because this view is used both as the btnFailConfirm field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.btn_fail_confirm, "field 'btnFailConfirm' and method 'clickListener'");
    target.btnFailConfirm = Utils.castView(view, R.id.btn_fail_confirm, "field 'btnFailConfirm'", Button.class);
    btnFailConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_continue_to_order, "method 'clickListener'");
    rlContinueToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view_order, "method 'clickListener'");
    rlViewOrderView = view;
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
    OrderResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderResult = null;
    target.tvOrderResult = null;
    target.tvOrderResultTip = null;
    target.llBottomOrder = null;
    target.tvRightBtn = null;
    target.btnFailConfirm = null;

    btnFailConfirmView.setOnClickListener(null);
    btnFailConfirmView = null;
    rlContinueToOrderView.setOnClickListener(null);
    rlContinueToOrderView = null;
    rlViewOrderView.setOnClickListener(null);
    rlViewOrderView = null;
  }
}
