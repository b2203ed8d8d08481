package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for CloudCallSearchActivity until unbind.
 */
public class CloudCallSearchActivity_ViewBinding implements Unbinder {
  private CloudCallSearchActivity target;

  private View view_btn_search;

  @UiThread
  public CloudCallSearchActivity_ViewBinding(CloudCallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudCallSearchActivity_ViewBinding(final CloudCallSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view_btn_search = view;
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
    CloudCallSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    view_btn_search.setOnClickListener(null);
    view_btn_search = null;
  }
}
