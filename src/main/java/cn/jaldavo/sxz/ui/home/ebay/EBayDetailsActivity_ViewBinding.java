/*
 * Binds the views of an EBayDetailsActivity layout onto the activity's fields and sends clicks on
 * five of them to the activity's single bindView method. The constructor looks each view up by id
 * under a source view, and Butter Knife's Utils throws if a required view is missing or has the
 * wrong type. It also keeps every clickable view in its own field. unbind is meant to be called
 * once when the screen is torn down: it nulls the activity's fields and detaches the click
 * listeners, and a second call throws IllegalStateException.
 */
package cn.jaldavo.sxz.ui.home.ebay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.jaldavo.android.view.TimeView;
import cn.jaldavo.sxz.R;

public class EBayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields, and cleared there so that a repeated
   * unbind can be detected.
   */
  private EBayDetailsActivity target;

  /**
   * Each of these view fields holds one view that received a click listener, so that unbind can
   * remove it later.
   */
  private View view2131298356;

  private View view2131297311;

  private View view2131297580;

  private View view2131296424;

  /**
   * Holds the ll_call view, which has no matching field on the activity, so this is the only
   * reference through which its listener can be removed.
   */
  private View view2131297474;

  @UiThread
  public EBayDetailsActivity_ViewBinding(EBayDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the window, the toolbar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EBayDetailsActivity_ViewBinding(final EBayDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    // The view is fetched untyped and then cast in a separate step, so the same instance can serve
    // both as the typed activity field and as the listener holder; the description string only
    // appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'bindView'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131298356 = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one's reset is
    // posted back to the main thread, so a quick double tap reaches bindView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same bindView, so the activity has to tell the sources apart
        // by the clicked view's id.
        target.bindView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'ivRightIcon' and method 'bindView'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TimeView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybillNo, "field 'tvWaybillNo'", TextView.class);
    target.llWaybillNo = Utils.findRequiredViewAsType(source, R.id.ll_waybillNo, "field 'llWaybillNo'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivEbay = Utils.findRequiredViewAsType(source, R.id.iv_ebay, "field 'ivEbay'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    target.tvSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tvSenderAddress'", TextView.class);
    target.ivReceipt = Utils.findRequiredViewAsType(source, R.id.iv_receipt, "field 'ivReceipt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_receipt, "field 'llReceipt' and method 'bindView'");
    target.llReceipt = Utils.castView(view, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'bindView'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ll_call is bound only for its click, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'bindView'");
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the fields are still cleared
    // through the copy.
    EBayDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.countdownView = null;
    target.timeView = null;
    target.tvTips = null;
    target.tvWaybillNo = null;
    target.llWaybillNo = null;
    target.tvOrderNum = null;
    target.ivEbay = null;
    target.tvTime = null;
    target.tvSenderName = null;
    target.tvSenderPhone = null;
    target.tvSenderAddress = null;
    target.ivReceipt = null;
    target.llReceipt = null;
    target.tvGoodsType = null;
    target.tvWeight = null;
    target.btn = null;
    target.llBottom = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so the
    // views no longer keep the activity reachable.
    view2131298356.setOnClickListener(null);
    view2131298356 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
  }
}
