package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for PersonalSentItemFragment until unbind.
 */
public class PersonalSentItemFragment_ViewBinding implements Unbinder {
  private PersonalSentItemFragment target;

  private View view_printAction;
  private View view_shareAction;
  private View view_showDeviceAction;

  @UiThread
  public PersonalSentItemFragment_ViewBinding(final PersonalSentItemFragment target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.printAction, "method 'onViewClicked'");
    view_printAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareAction, "method 'onViewClicked'");
    view_shareAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showDeviceAction, "method 'onViewClicked'");
    view_showDeviceAction = view;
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
    PersonalSentItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    view_printAction.setOnClickListener(null);
    view_printAction = null;
    view_shareAction.setOnClickListener(null);
    view_shareAction = null;
    view_showDeviceAction.setOnClickListener(null);
    view_showDeviceAction = null;
  }
}
