/*
 * Binds PushSettActivity's three SwitchButton fields by id from the decor view or a given root,
 * with no listeners. unbind sets them to null and throws if it is called a second time.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.sxz.R;

public class PushSettActivity_ViewBinding implements Unbinder {
  private PushSettActivity target;

  @UiThread
  public PushSettActivity_ViewBinding(PushSettActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSettActivity_ViewBinding(PushSettActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a SwitchButton.
    target.systemMsgAction = Utils.findRequiredViewAsType(source, R.id.systemMsgAction, "field 'systemMsgAction'", SwitchButton.class);
    target.adMsgAction = Utils.findRequiredViewAsType(source, R.id.adMsgAction, "field 'adMsgAction'", SwitchButton.class);
    target.videoMsgAction = Utils.findRequiredViewAsType(source, R.id.videoMsgAction, "field 'videoMsgAction'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast.
    this.target = null;

    target.systemMsgAction = null;
    target.adMsgAction = null;
    target.videoMsgAction = null;
  }
}
