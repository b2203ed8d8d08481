/*
 * Binds the PhotoView with id iv_receipt from PreviewImgActivity's layout to its photoView field.
 * When no source is given, it searches from the window's decor view. unbind clears that field and
 * throws if called a second time.
 */
package cn.jaldavo.sxz.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PreviewImgActivity_ViewBinding implements Unbinder {
  private PreviewImgActivity target;

  @UiThread
  public PreviewImgActivity_ViewBinding(PreviewImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImgActivity_ViewBinding(PreviewImgActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such view or if the view is not a PhotoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_receipt, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
