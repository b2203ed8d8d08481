package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SettingActivity until unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view_pushSettAction;
  private View view_shareAction;
  private View view_aboutAction;
  private View view_commonAction;
  private View view_changeAccountAction;
  private View view_accountSafeAction;
  private View view_quitLoginAction;
  private View view_updateBaseDataAction;
  private View view_sourceSet;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pushSettAction, "method 'onViewClicked'");
    view_pushSettAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareAction, "method 'onViewClicked'");
    view_shareAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutAction, "method 'onViewClicked'");
    view_aboutAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonAction, "method 'onViewClicked'");
    view_commonAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeAccountAction, "method 'onViewClicked'");
    view_changeAccountAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountSafeAction, "method 'onViewClicked'");
    view_accountSafeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitLoginAction, "method 'onViewClicked'");
    view_quitLoginAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateBaseDataAction, "method 'onViewClicked'");
    view_updateBaseDataAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sourceSet, "method 'onViewClicked'");
    view_sourceSet = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_pushSettAction.setOnClickListener(null);
    view_pushSettAction = null;
    view_shareAction.setOnClickListener(null);
    view_shareAction = null;
    view_aboutAction.setOnClickListener(null);
    view_aboutAction = null;
    view_commonAction.setOnClickListener(null);
    view_commonAction = null;
    view_changeAccountAction.setOnClickListener(null);
    view_changeAccountAction = null;
    view_accountSafeAction.setOnClickListener(null);
    view_accountSafeAction = null;
    view_quitLoginAction.setOnClickListener(null);
    view_quitLoginAction = null;
    view_updateBaseDataAction.setOnClickListener(null);
    view_updateBaseDataAction = null;
    view_sourceSet.setOnClickListener(null);
    view_sourceSet = null;
  }
}
