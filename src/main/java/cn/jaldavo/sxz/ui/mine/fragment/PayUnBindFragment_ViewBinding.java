package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for PayUnBindFragment until unbind.
 */
public class PayUnBindFragment_ViewBinding implements Unbinder {
  private PayUnBindFragment target;

  private View view_change_account;

  @UiThread
  public PayUnBindFragment_ViewBinding(final PayUnBindFragment target, View source) {
    this.target = target;

    View view;
    target.tvAliPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_aliPayAccount, "field 'tvAliPayAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_account, "method 'onViewClicked'");
    view_change_account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayUnBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAliPayAccount = null;
    view_change_account.setOnClickListener(null);
    view_change_account = null;
  }
}
