package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for AIUpdateActivity until unbind.
 */
public class AIUpdateActivity_ViewBinding implements Unbinder {
  private AIUpdateActivity target;

  private View view_getValidateAction;
  private View view_tvUpdate;
  private View view_iv_close_warn;

  @UiThread
  public AIUpdateActivity_ViewBinding(AIUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIUpdateActivity_ViewBinding(final AIUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.getValidateAction, "field 'getValidateAction' and method 'onClick'");
    target.getValidateAction = Utils.castView(view, R.id.getValidateAction, "field 'getValidateAction'", TextView.class);
    view_getValidateAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tvCurrentPhone, "field 'tvCurrentPhone'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tvBindPhone, "field 'tvBindPhone'", TextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rlNotice, "field 'rlNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUpdate, "method 'onClick'");
    view_tvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_warn, "method 'onClick'");
    view_iv_close_warn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AIUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.getValidateAction = null;
    target.etCode = null;
    target.tvCurrentPhone = null;
    target.tvBindPhone = null;
    target.rlNotice = null;
    view_getValidateAction.setOnClickListener(null);
    view_getValidateAction = null;
    view_tvUpdate.setOnClickListener(null);
    view_tvUpdate = null;
    view_iv_close_warn.setOnClickListener(null);
    view_iv_close_warn = null;
  }
}
