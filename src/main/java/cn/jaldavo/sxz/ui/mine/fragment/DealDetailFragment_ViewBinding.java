/*
 * Binds DealDetailFragment's view fields to views in an inflated layout by id, and clears them
 * again on unbind. The constructor runs on the UI thread against the fragment's root view. unbind
 * may be called only once, and after it the fragment's view fields are null.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class DealDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private DealDetailFragment target;

  @UiThread
  public DealDetailFragment_ViewBinding(DealDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing from source or the
    // view is not of the given class, so layout ids and field types need to stay in step.
    target.tvDealMoney = Utils.findRequiredViewAsType(source, R.id.tv_dealMoney, "field 'tvDealMoney'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_dealType, "field 'tvDealType'", TextView.class);
    target.tvDealFuncType = Utils.findRequiredViewAsType(source, R.id.tv_dealFuncType, "field 'tvDealFuncType'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_dealTime, "field 'tvDealTime'", TextView.class);
    target.tvDealTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_dealTradeNo, "field 'tvDealTradeNo'", TextView.class);
    target.tvDealOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_dealOrderNo, "field 'tvDealOrderNo'", TextView.class);
    target.tvDealMailNo = Utils.findRequiredViewAsType(source, R.id.tv_dealMailNo, "field 'tvDealMailNo'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    // rlOrderNo is looked up as a LinearLayout to match its field type, unlike the other rl rows,
    // which are RelativeLayouts.
    target.rlOrderNo = Utils.findRequiredViewAsType(source, R.id.rl_orderNo, "field 'rlOrderNo'", LinearLayout.class);
    target.rlMailNo = Utils.findRequiredViewAsType(source, R.id.rl_mailNo, "field 'rlMailNo'", RelativeLayout.class);
    target.rlDealFunc = Utils.findRequiredViewAsType(source, R.id.rl_dealFunc, "field 'rlDealFunc'", RelativeLayout.class);
    target.rlReciverFunc = Utils.findRequiredViewAsType(source, R.id.rl_reciverFunc, "field 'rlReciverFunc'", RelativeLayout.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.rlDeliveryTime = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'rlDeliveryTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDetailFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the fragment's references to the views, so it no longer points at
    // them once they are released.
    target.tvDealMoney = null;
    target.tvDealType = null;
    target.tvDealFuncType = null;
    target.tvDealTime = null;
    target.tvDealTradeNo = null;
    target.tvDealOrderNo = null;
    target.tvDealMailNo = null;
    target.tvRemark = null;
    target.tvDeliveryTime = null;
    target.rlOrderNo = null;
    target.rlMailNo = null;
    target.rlDealFunc = null;
    target.rlReciverFunc = null;
    target.rlRemark = null;
    target.rlDeliveryTime = null;
  }
}
