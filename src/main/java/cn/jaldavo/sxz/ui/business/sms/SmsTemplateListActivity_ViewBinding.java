package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SmsTemplateListActivity until unbind.
 */
public class SmsTemplateListActivity_ViewBinding implements Unbinder {
  private SmsTemplateListActivity target;

  private View view_btn_add_template;

  @UiThread
  public SmsTemplateListActivity_ViewBinding(SmsTemplateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsTemplateListActivity_ViewBinding(final SmsTemplateListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_template, "method 'clickListener'");
    view_btn_add_template = view;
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
    SmsTemplateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    view_btn_add_template.setOnClickListener(null);
    view_btn_add_template = null;
  }
}
