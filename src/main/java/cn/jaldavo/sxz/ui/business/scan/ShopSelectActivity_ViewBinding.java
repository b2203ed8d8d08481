/*
 * Links ShopSelectActivity's two view fields to the views with ids rcv_shop and tv_rightBtn, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view.
 * unbind nulls target first, so a second call throws IllegalStateException instead of clearing the
 * fields twice.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ShopSelectActivity_ViewBinding implements Unbinder {
  private ShopSelectActivity target;

  @UiThread
  public ShopSelectActivity_ViewBinding(ShopSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSelectActivity_ViewBinding(ShopSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_shop, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_rightBtn = null;
  }
}
