/*
 * Binds ShopScanActivity's annotated fields to views found by id in a source view, and routes
 * clicks on five views to its clickListener. The constructor assigns every field, keeping the
 * click views for later; unbind nulls those fields, detaches the click listeners and clears its
 * target, so it can run only once.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

public class ShopScanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also marks the bindings as cleared.
   */
  private ShopScanActivity target;

  /**
   * Views holding click listeners, kept so unbind can detach them.
   */
  private View rlCloseTipsView;
  private View ivScanReceiverView;
  private View rlChooseShopView;
  private View btnUploadView;
  private View rlArrowRight1View;

  @UiThread
  public ShopScanActivity_ViewBinding(ShopScanActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopScanActivity_ViewBinding(final ShopScanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view is of another type,
    // rather than leaving a null field.
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.tvShopTel = Utils.findRequiredViewAsType(source, R.id.tvShopTel, "field 'tvShopTel'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
    target.tvChooseShop = Utils.findRequiredViewAsType(source, R.id.tvChooseShop, "field 'tvChooseShop'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    // This view is both a bound field and a click source, so it is found once, then cast for the
    // field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_closeTips, "field 'rl_closeTips' and method 'clickListener'");
    target.rl_closeTips = Utils.castView(view, R.id.rl_closeTips, "field 'rl_closeTips'", RelativeLayout.class);
    rlCloseTipsView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap triggers clickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", SwitchButton.class);
    target.tvSmsPrice = Utils.findRequiredViewAsType(source, R.id.tvSmsPrice, "field 'tvSmsPrice'", TextView.class);
    target.ll_storeAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeAddress, "field 'll_storeAddress'", LinearLayout.class);
    target.ll_storePhone = Utils.findRequiredViewAsType(source, R.id.ll_storePhone, "field 'll_storePhone'", LinearLayout.class);
    target.storeArrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_right1, "field 'storeArrowIcon'", ImageView.class);
    // Click-only view with no field; the reference is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_scan_receiver, "method 'clickListener'");
    ivScanReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChooseShop, "method 'clickListener'");
    rlChooseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'clickListener'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_arrow_right1, "method 'clickListener'");
    rlArrowRight1View = view;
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
    ShopScanActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_rcv = null;
    target.tvShopTel = null;
    target.tvShopAddress = null;
    target.tvChooseShop = null;
    target.tvWeight = null;
    target.etWaybillNo = null;
    target.rl_closeTips = null;
    target.ll_tips = null;
    target.mSwitchButton = null;
    target.tvSmsPrice = null;
    target.ll_storeAddress = null;
    target.ll_storePhone = null;
    target.storeArrowIcon = null;

    // Detaching the listeners drops their references to the activity once it is unbound.
    rlCloseTipsView.setOnClickListener(null);
    rlCloseTipsView = null;
    ivScanReceiverView.setOnClickListener(null);
    ivScanReceiverView = null;
    rlChooseShopView.setOnClickListener(null);
    rlChooseShopView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    rlArrowRight1View.setOnClickListener(null);
    rlArrowRight1View = null;
  }
}
