/*
 * Connects DeliveryLockersActivity's annotated fields to views in its layout and sends taps on
 * tv_rightBtn to bindView; unbind undoes both.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class DeliveryLockersActivity_ViewBinding implements Unbinder {
  private DeliveryLockersActivity target;

  /**
   * Keeps the right-button view so that unbind can remove its click listener after the target's
   * fields are cleared.
   */
  private View view2131298931;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public DeliveryLockersActivity_ViewBinding(DeliveryLockersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the message
   * names the field.
   */
  @UiThread
  public DeliveryLockersActivity_ViewBinding(final DeliveryLockersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    // The right button is found once without a type, so the same view serves as the cast field and
    // carries the click listener. The debouncing listener passes the tapped view to bindView,
    // which switches on its id.
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'bindView'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view2131298931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  /**
   * Throws if the binding is already cleared. Otherwise it drops the target first, nulls every
   * field and detaches the listener, so the button no longer calls into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeliveryLockersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.fl = null;

    view2131298931.setOnClickListener(null);
    view2131298931 = null;
  }
}
