/*
 * Binds ShopDetailsActivity's three text views and routes clicks on the confirm button and the
 * store row to its clickListener. It keeps both clickable views so that unbind can detach their
 * listeners. unbind works once and throws IllegalStateException on a second call.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  private View view2131297961;

  private View view2131296457;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout, so a layout change
    // that drops a view breaks binding rather than leaving a null field.
    target.tvShopTel = Utils.findRequiredViewAsType(source, R.id.tvShopTel, "field 'tvShopTel'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
    target.tvChooseShop = Utils.findRequiredViewAsType(source, R.id.tvChooseShop, "field 'tvChooseShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickListener'");
    view2131296457 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches
    // clickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChooseShop, "method 'clickListener'");
    view2131297961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields is what makes a second unbind call hit the exception
    // above.
    this.target = null;

    target.tvShopTel = null;
    target.tvShopAddress = null;
    target.tvChooseShop = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131297961.setOnClickListener(null);
    view2131297961 = null;
  }
}
