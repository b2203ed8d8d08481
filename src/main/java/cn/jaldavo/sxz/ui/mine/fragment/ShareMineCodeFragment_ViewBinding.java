/*
 * Binds the four ShareMineCodeFragment fields marked with @BindView to their layout views through
 * ButterKnife. A missing view, or one of the wrong type, fails with a message naming the field.
 * unbind clears those fields and the held fragment.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ShareMineCodeFragment_ViewBinding implements Unbinder {
  private ShareMineCodeFragment target;

  @UiThread
  public ShareMineCodeFragment_ViewBinding(ShareMineCodeFragment target, View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    target.llMineCode = Utils.findRequiredViewAsType(source, R.id.ll_mineCode, "field 'llMineCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMineCodeFragment target = this.target;
    // A second unbind throws, because the first one has already cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.phoneNum = null;
    target.ivQrCode = null;
    target.llMineCode = null;
  }
}
