package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SmsVariateActivity until unbind.
 */
public class SmsVariateActivity_ViewBinding implements Unbinder {
  private SmsVariateActivity target;

  private View view_btn_next;

  @UiThread
  public SmsVariateActivity_ViewBinding(SmsVariateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsVariateActivity_ViewBinding(final SmsVariateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.ivTipsBlue = Utils.findRequiredViewAsType(source, R.id.iv_tips_blue, "field 'ivTipsBlue'", ImageView.class);
    target.variableRcv = Utils.findRequiredViewAsType(source, R.id.variable_rcv, "field 'variableRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickListener'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view_btn_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.llTriangle = Utils.findRequiredViewAsType(source, R.id.ll_triangle, "field 'llTriangle'", LinearLayout.class);
    target.rlChooseTemplate = Utils.findRequiredViewAsType(source, R.id.rl_choose_template, "field 'rlChooseTemplate'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlSmsContent = Utils.findRequiredViewAsType(source, R.id.rl_sms_content, "field 'rlSmsContent'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsVariateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarIcon = null;
    target.toolbarTitle = null;
    target.tvTip = null;
    target.ivTipsBlue = null;
    target.variableRcv = null;
    target.btnNext = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivTriangle = null;
    target.llTriangle = null;
    target.rlChooseTemplate = null;
    target.mRecyclerView = null;
    target.rlSmsContent = null;
    target.mScrollView = null;
    target.llContent = null;
    view_btn_next.setOnClickListener(null);
    view_btn_next = null;
  }
}
