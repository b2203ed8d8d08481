package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for CloudCallEditActivity until unbind.
 */
public class CloudCallEditActivity_ViewBinding implements Unbinder {
  private CloudCallEditActivity target;

  private View view_btn_next;

  @UiThread
  public CloudCallEditActivity_ViewBinding(CloudCallEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudCallEditActivity_ViewBinding(final CloudCallEditActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_sms_content = Utils.findRequiredViewAsType(source, R.id.rl_sms_content, "field 'rl_sms_content'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.mVariableRcv = Utils.findRequiredViewAsType(source, R.id.variable_rcv, "field 'mVariableRcv'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clickListener'");
    view_btn_next = view;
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
    CloudCallEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvContent = null;
    target.mScrollView = null;
    target.ll_content = null;
    target.rl_sms_content = null;
    target.tvTip = null;
    target.mVariableRcv = null;
    target.mRecyclerView = null;
    view_btn_next.setOnClickListener(null);
    view_btn_next = null;
  }
}
