package cn.jaldavo.sxz.ui.home.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.RoundText;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.taketimeview.TakeTimeView;

/**
 * Holds the view lookups for ViewHolder until unbind.
 */
public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(final OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.orderSource = Utils.findRequiredViewAsType(source, R.id.rtv_ordersoure, "field 'orderSource'", RoundText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv_delivery_alert = Utils.findRequiredViewAsType(source, R.id.tv_delivery_alert, "field 'tv_delivery_alert'", TextView.class);
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
    target.ivShengxian = Utils.findRequiredViewAsType(source, R.id.iv_shengxian, "field 'ivShengxian'", ImageView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", ImageView.class);
    target.tvDao = Utils.findRequiredViewAsType(source, R.id.tv_dao, "field 'tvDao'", ImageView.class);
    target.tvDai = Utils.findRequiredViewAsType(source, R.id.tv_dai, "field 'tvDai'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", ImageView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", ImageView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.ivGuo = Utils.findRequiredViewAsType(source, R.id.iv_guo, "field 'ivGuo'", ImageView.class);
    target.ivEbay = Utils.findRequiredViewAsType(source, R.id.iv_ebay, "field 'ivEbay'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.codAlert = Utils.findRequiredViewAsType(source, R.id.tv_cod_alert, "field 'codAlert'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvFetchTime = Utils.findRequiredViewAsType(source, R.id.tv_fetch_time, "field 'tvFetchTime'", TakeTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.orderSource = null;
    target.tvCount = null;
    target.tv_delivery_alert = null;
    target.ivSource = null;
    target.ivShengxian = null;
    target.tvShi = null;
    target.tvDao = null;
    target.tvDai = null;
    target.tvMonth = null;
    target.tvReward = null;
    target.tvNamePhone = null;
    target.llCall = null;
    target.tvOrderId = null;
    target.ivGuo = null;
    target.ivEbay = null;
    target.tvAddress = null;
    target.ivCall = null;
    target.tvTime = null;
    target.tvBillCode = null;
    target.llBottom = null;
    target.codAlert = null;
    target.tvConfirm = null;
    target.tvFetchTime = null;
  }
}
