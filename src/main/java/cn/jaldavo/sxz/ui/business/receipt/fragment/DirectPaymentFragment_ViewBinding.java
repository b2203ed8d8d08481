package cn.jaldavo.sxz.ui.business.receipt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for DirectPaymentFragment until unbind.
 */
public class DirectPaymentFragment_ViewBinding implements Unbinder {
  private DirectPaymentFragment target;

  private View view_clearAction;
  private View view_choosePaymentAction;
  private View view_btn_confirm;
  private View view_rl_cmb_layout;

  @UiThread
  public DirectPaymentFragment_ViewBinding(final DirectPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    view = Utils.findRequiredView(source, R.id.clearAction, "field 'clearAction' and method 'onViewClicked'");
    target.clearAction = Utils.castView(view, R.id.clearAction, "field 'clearAction'", RelativeLayout.class);
    view_clearAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosePaymentAction, "field 'choosePaymentAction' and method 'onViewClicked'");
    target.choosePaymentAction = Utils.castView(view, R.id.choosePaymentAction, "field 'choosePaymentAction'", ArrowCommonView.class);
    view_choosePaymentAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view_btn_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cmb_layout, "field 'rlCmblayout' and method 'onViewClicked'");
    target.rlCmblayout = Utils.castView(view, R.id.rl_cmb_layout, "field 'rlCmblayout'", RelativeLayout.class);
    view_rl_cmb_layout = view;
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
    DirectPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.keyboardView = null;
    target.clearAction = null;
    target.choosePaymentAction = null;
    target.btnConfirm = null;
    target.rlCmblayout = null;
    view_clearAction.setOnClickListener(null);
    view_clearAction = null;
    view_choosePaymentAction.setOnClickListener(null);
    view_choosePaymentAction = null;
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
    view_rl_cmb_layout.setOnClickListener(null);
    view_rl_cmb_layout = null;
  }
}
