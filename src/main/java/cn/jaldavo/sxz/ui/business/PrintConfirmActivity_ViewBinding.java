/*
 * Wires PrintConfirmActivity's view fields and click handling to its layout, and later tears both
 * down. The constructor finds each id in the source view and stores it in the matching activity
 * field. For five views it also sets a debouncing click listener that forwards the clicked view to
 * the activity's onClick, and keeps that view in its own field here. unbind clears the activity's
 * fields first and then removes those five listeners through the kept references.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

public class PrintConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null marks the bindings as released.
   */
  private PrintConfirmActivity target;

  /**
   * These five fields hold the views that got a click listener, so unbind can still reach them
   * after the activity's own fields are nulled.
   */
  private View tvBluenameView;

  private View ivCloseWarnView;

  private View tvPreviewPrintView;

  private View llChoseTypeView;

  private View tvConfirmPrintView;

  @UiThread
  public PrintConfirmActivity_ViewBinding(PrintConfirmActivity target) {
    // Uses the activity's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintConfirmActivity_ViewBinding(final PrintConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.switchLogo = Utils.findRequiredViewAsType(source, R.id.switchLogo, "field 'switchLogo'", SwitchButton.class);
    target.sbSync = Utils.findRequiredViewAsType(source, R.id.sbSync, "field 'sbSync'", SwitchButton.class);
    // For clickable views the id is looked up once with findRequiredView and then type-checked
    // with castView. The same view instance thus receives both the field assignment and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvBluename, "field 'tvBluename' and method 'onClick'");
    target.tvBluename = Utils.castView(view, R.id.tvBluename, "field 'tvBluename'", ArrowCommonView.class);
    tvBluenameView = view;
    // The debouncing listener ignores a repeat click that arrives before the reset it posts to the
    // main thread after the first click. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_close_warn, "field 'ivCloseWarn' and method 'onClick'");
    target.ivCloseWarn = Utils.castView(view, R.id.iv_close_warn, "field 'ivCloseWarn'", ImageView.class);
    ivCloseWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_preview_print, "field 'tvPreviewPrint' and method 'onClick'");
    target.tvPreviewPrint = Utils.castView(view, R.id.tv_preview_print, "field 'tvPreviewPrint'", TextView.class);
    tvPreviewPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // line is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_type, "field 'llChoseType' and method 'onClick'");
    target.llChoseType = Utils.castView(view, R.id.ll_chose_type, "field 'llChoseType'", LinearLayout.class);
    llChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rlNotice, "field 'rlNotice'", RelativeLayout.class);
    target.tvSdm = Utils.findRequiredViewAsType(source, R.id.tvSdm, "field 'tvSdm'", TextView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tvJb, "field 'tvJb'", TextView.class);
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    target.tv_sender_phone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tv_sender_phone'", TextView.class);
    target.tv_sender_address = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tv_sender_address'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
    // All five listeners call the same onClick with the clicked view. That view argument is the
    // only way the activity can tell which control was tapped.
    view = Utils.findRequiredView(source, R.id.tv_confirm_print, "field 'tv_confirm_print' and method 'onClick'");
    target.tv_confirm_print = Utils.castView(view, R.id.tv_confirm_print, "field 'tv_confirm_print'", TextView.class);
    tvConfirmPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.llBillCode = Utils.findRequiredViewAsType(source, R.id.llBillCode, "field 'llBillCode'", LinearLayout.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tvBillCode, "field 'tvBillCode'", TextView.class);
    target.ivBillCode = Utils.findRequiredViewAsType(source, R.id.ivBillCode, "field 'ivBillCode'", ImageView.class);
    target.rlLj = Utils.findRequiredViewAsType(source, R.id.rlLj, "field 'rlLj'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintConfirmActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, including the five clickable ones, so the
    // activity holds no views after unbind.
    target.switchLogo = null;
    target.sbSync = null;
    target.tvBluename = null;
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivCloseWarn = null;
    target.llWarn = null;
    target.tvPreviewPrint = null;
    target.rlBottom = null;
    target.tvPrice = null;
    target.line = null;
    target.tvBillType = null;
    target.llChoseType = null;
    target.tvTotal = null;
    target.rlNotice = null;
    target.tvSdm = null;
    target.tvJb = null;
    target.tv_sender_name = null;
    target.tv_sender_phone = null;
    target.tv_sender_address = null;
    target.tv_receiver_name = null;
    target.tv_receiver_phone = null;
    target.tv_receiver_address = null;
    target.tv_confirm_print = null;
    target.llMoney = null;
    target.llBillCode = null;
    target.tvBillCode = null;
    target.ivBillCode = null;
    target.rlLj = null;

    // Listeners are removed through the kept references because the activity's matching fields
    // were nulled above. Removing each listener also drops that anonymous listener's reference to
    // the activity.
    tvBluenameView.setOnClickListener(null);
    tvBluenameView = null;
    ivCloseWarnView.setOnClickListener(null);
    ivCloseWarnView = null;
    tvPreviewPrintView.setOnClickListener(null);
    tvPreviewPrintView = null;
    llChoseTypeView.setOnClickListener(null);
    llChoseTypeView = null;
    tvConfirmPrintView.setOnClickListener(null);
    tvConfirmPrintView = null;
  }
}
