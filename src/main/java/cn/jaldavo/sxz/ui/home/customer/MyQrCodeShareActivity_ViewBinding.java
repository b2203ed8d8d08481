package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for MyQrCodeShareActivity until unbind.
 */
public class MyQrCodeShareActivity_ViewBinding implements Unbinder {
  private MyQrCodeShareActivity target;

  @UiThread
  public MyQrCodeShareActivity_ViewBinding(MyQrCodeShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeShareActivity_ViewBinding(final MyQrCodeShareActivity target, View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    target.llMineCode = Utils.findRequiredViewAsType(source, R.id.ll_mineCode, "field 'llMineCode'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.phoneNum = null;
    target.ivQrCode = null;
    target.llMineCode = null;
    target.tvDesc = null;
  }
}
