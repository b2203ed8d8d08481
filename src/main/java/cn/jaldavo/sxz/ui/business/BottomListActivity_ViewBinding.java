/*
 * Connects BottomListActivity's @BindView fields to the views in its layout, and later releases
 * them. The constructor looks up each id in the source view, checks that it exists and has the
 * right type, and writes it into the activity's field. unbind nulls the same fields, so the
 * activity keeps no view references. No click listeners are registered here, so unbind has nothing
 * to detach.
 */
package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class BottomListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private BottomListActivity target;

  @UiThread
  public BottomListActivity_ViewBinding(BottomListActivity target) {
    // The one-argument form searches the activity's whole window, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomListActivity_ViewBinding(BottomListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. A layout that lacks any of these ids stops binding at that point.
    target.tvThreeCode = Utils.findRequiredViewAsType(source, R.id.tv_threeCode, "field 'tvThreeCode'", TextView.class);
    target.tvJbAddress = Utils.findRequiredViewAsType(source, R.id.tv_jbAddress, "field 'tvJbAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMonthNumber = Utils.findRequiredViewAsType(source, R.id.tv_month_number, "field 'tvMonthNumber'", TextView.class);
    target.tvPrintTime = Utils.findRequiredViewAsType(source, R.id.tv_print_time, "field 'tvPrintTime'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomListActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor filled is cleared here. A field added to one list must also be
    // added to the other.
    target.tvThreeCode = null;
    target.tvJbAddress = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.ivCode = null;
    target.tvWeight = null;
    target.tvPrice = null;
    target.tvMonthNumber = null;
    target.tvPrintTime = null;
    target.tvSign = null;
    target.tvSignTime = null;
    target.tvCode = null;
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.llAll = null;
    target.tvGoodName = null;
  }
}
