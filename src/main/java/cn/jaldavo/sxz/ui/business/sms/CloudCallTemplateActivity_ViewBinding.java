package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the view lookups for CloudCallTemplateActivity until unbind.
 */
public class CloudCallTemplateActivity_ViewBinding implements Unbinder {
  private CloudCallTemplateActivity target;

  @UiThread
  public CloudCallTemplateActivity_ViewBinding(CloudCallTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudCallTemplateActivity_ViewBinding(final CloudCallTemplateActivity target, View source) {
    this.target = target;

    target.btn_isopen = Utils.findRequiredViewAsType(source, R.id.btn_isopen, "field 'btn_isopen'", SwitchButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudCallTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_isopen = null;
    target.mRecyclerView = null;
  }
}
