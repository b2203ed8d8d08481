/*
 * Connects the ten view fields of a PayDetailFragment to views found by id in a root view, and
 * disconnects them later. The constructor keeps the fragment as the target and fills each field
 * through Utils.findRequiredViewAsType, which looks the view up by id and casts it to the given
 * class. unbind clears the target before nulling the fields, so a second call finds no target and
 * throws.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class PayDetailFragment_ViewBinding implements Unbinder {
  private PayDetailFragment target;

  @UiThread
  public PayDetailFragment_ViewBinding(PayDetailFragment target, View source) {
    // The target is kept so that unbind can reach the same fragment whose fields were filled here.
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.ivTypeTop = Utils.findRequiredViewAsType(source, R.id.iv_typeTop, "field 'ivTypeTop'", ImageView.class);
    target.tvTypeTop = Utils.findRequiredViewAsType(source, R.id.tv_typeTop, "field 'tvTypeTop'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAccountDe = Utils.findRequiredViewAsType(source, R.id.tv_accountDe, "field 'tvAccountDe'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tv_dealDate, "field 'tvDealDate'", TextView.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_dealNum, "field 'tvDealNum'", TextView.class);
    target.recordList = Utils.findRequiredViewAsType(source, R.id.recordList, "field 'recordList'", RecyclerView.class);
    target.recordlayout = Utils.findRequiredViewAsType(source, R.id.recordlayout, "field 'recordlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this binding's hold on the fragment and makes any later
    // unbind call fail.
    this.target = null;

    target.ivTypeTop = null;
    target.tvTypeTop = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvAccountDe = null;
    target.tvAccount = null;
    target.tvDealDate = null;
    target.tvDealNum = null;
    target.recordList = null;
    target.recordlayout = null;
  }
}
