package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups for SmsStatisticalDetailsActivity until unbind.
 */
public class SmsStatisticalDetailsActivity_ViewBinding implements Unbinder {
  private SmsStatisticalDetailsActivity target;

  @UiThread
  public SmsStatisticalDetailsActivity_ViewBinding(SmsStatisticalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsStatisticalDetailsActivity_ViewBinding(final SmsStatisticalDetailsActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar_title'", TextView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_curMoney = Utils.findRequiredViewAsType(source, R.id.tv_curMoney, "field 'tv_curMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsStatisticalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ll_header = null;
    target.mRecyclerView = null;
    target.tv_total = null;
    target.tv_curMoney = null;
  }
}
