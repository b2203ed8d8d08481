package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for SendScanNextActivity until unbind.
 */
public class SendScanNextActivity_ViewBinding implements Unbinder {
  private SendScanNextActivity target;

  @UiThread
  public SendScanNextActivity_ViewBinding(SendScanNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendScanNextActivity_ViewBinding(final SendScanNextActivity target, View source) {
    this.target = target;

    target.iv_rightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'iv_rightIcon'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendScanNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_rightIcon = null;
    target.mRecyclerView = null;
    target.btn_upload = null;
  }
}
