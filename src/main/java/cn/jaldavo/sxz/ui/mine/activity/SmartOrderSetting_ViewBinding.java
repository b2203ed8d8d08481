/*
 * Binds SmartOrderSetting's views: the constructor looks up each view by id inside a source view
 * and assigns it to the matching field, and unbind clears those fields again. The one-argument
 * constructor uses the activity window's decor view as the source, so every id in the window can
 * be found. Each lookup is required, and the quoted field name appears in the error when a view is
 * missing or has the wrong type.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.sxz.R;

public class SmartOrderSetting_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a second unbind then throws instead of clearing again.
   */
  private SmartOrderSetting target;

  @UiThread
  public SmartOrderSetting_ViewBinding(SmartOrderSetting target) {
    // The decor view is the root of the whole window, so views in the toolbar and in the content
    // area are both reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartOrderSetting_ViewBinding(SmartOrderSetting target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class, so a layout change surfaces here at bind time rather than later.
    target.printNoticeReceiver = Utils.findRequiredViewAsType(source, R.id.print_notice_receiver, "field 'printNoticeReceiver'", SwitchButton.class);
    target.printNoticeSender = Utils.findRequiredViewAsType(source, R.id.print_notice_sender, "field 'printNoticeSender'", SwitchButton.class);
    target.printWithLogo = Utils.findRequiredViewAsType(source, R.id.print_with_logo, "field 'printWithLogo'", SwitchButton.class);
    target.syncReceiveExpress = Utils.findRequiredViewAsType(source, R.id.sync_receive_express, "field 'syncReceiveExpress'", SwitchButton.class);
    target.printSafeCode = Utils.findRequiredViewAsType(source, R.id.print_safe_code, "field 'printSafeCode'", SwitchButton.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", AppCompatCheckBox.class);
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartOrderSetting target = this.target;
    // Guards against a second unbind; target is set to null right after, so the check catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.printNoticeReceiver = null;
    target.printNoticeSender = null;
    target.printWithLogo = null;
    target.syncReceiveExpress = null;
    target.printSafeCode = null;
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.cbThree = null;
    target.cbOne = null;
  }
}
