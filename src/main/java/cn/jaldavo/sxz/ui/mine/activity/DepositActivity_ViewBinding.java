package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for DepositActivity until unbind.
 */
public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View view_clearAction;
  private View view_depositAction;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.keyBoardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyBoardView'", InputKeyBoard.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearAction, "field 'clearAction' and method 'onViewClicked'");
    target.clearAction = Utils.castView(view, R.id.clearAction, "field 'clearAction'", RelativeLayout.class);
    view_clearAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.depositAction, "field 'depositAction' and method 'onViewClicked'");
    target.depositAction = Utils.castView(view, R.id.depositAction, "field 'depositAction'", Button.class);
    view_depositAction = view;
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
    DepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyBoardView = null;
    target.etMoney = null;
    target.clearAction = null;
    target.depositAction = null;
    view_clearAction.setOnClickListener(null);
    view_clearAction = null;
    view_depositAction.setOnClickListener(null);
    view_depositAction = null;
  }
}
