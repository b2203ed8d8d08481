package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for WalletActivity until unbind.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view_backAction;
  private View view_depositAction;
  private View view_walletSettingAction;
  private View view_withdrawAction;
  private View view_issueAction;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backAction, "method 'onViewClicked'");
    view_backAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.depositAction, "method 'onViewClicked'");
    view_depositAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletSettingAction, "method 'onViewClicked'");
    view_walletSettingAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawAction, "method 'onViewClicked'");
    view_withdrawAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueAction, "method 'onViewClicked'");
    view_issueAction = view;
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
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    view_backAction.setOnClickListener(null);
    view_backAction = null;
    view_depositAction.setOnClickListener(null);
    view_depositAction = null;
    view_walletSettingAction.setOnClickListener(null);
    view_walletSettingAction = null;
    view_withdrawAction.setOnClickListener(null);
    view_withdrawAction = null;
    view_issueAction.setOnClickListener(null);
    view_issueAction = null;
  }
}
