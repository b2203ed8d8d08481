package cn.jaldavo.sxz.ui.home.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for QueryFinalSheetResultActivity until unbind.
 */
public class QueryFinalSheetResultActivity_ViewBinding implements Unbinder {
  private QueryFinalSheetResultActivity target;

  @UiThread
  public QueryFinalSheetResultActivity_ViewBinding(QueryFinalSheetResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryFinalSheetResultActivity_ViewBinding(final QueryFinalSheetResultActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryFinalSheetResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.llSign = null;
    target.llNormal = null;
    target.llEmpty = null;
  }
}
