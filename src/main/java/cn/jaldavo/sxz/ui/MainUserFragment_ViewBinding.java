package cn.jaldavo.sxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.CircleImageView;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for MainUserFragment until unbind.
 */
public class MainUserFragment_ViewBinding implements Unbinder {
  private MainUserFragment target;

  private View view_mineAction;
  private View view_showCodeAction;
  private View view_serviceAction;
  private View view_toDayExpandAction;
  private View view_todayIncomeAction;
  private View view_walletAction;
  private View view_billAction;
  private View view_chartAction;
  private View view_helpAction;
  private View view_settingAction;
  private View view_wordsAction;
  private View view_smartOrderAction;

  @UiThread
  public MainUserFragment_ViewBinding(final MainUserFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mineAction, "field 'mineAction' and method 'onViewClicked'");
    target.mineAction = Utils.castView(view, R.id.mineAction, "field 'mineAction'", CircleImageView.class);
    view_mineAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_psersonNum, "field 'tvPersonNum'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_siteName, "field 'tvSiteName'", TextView.class);
    target.tvDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_dayIncome, "field 'tvDayIncome'", TextView.class);
    target.tvDayExpand = Utils.findRequiredViewAsType(source, R.id.tv_dayExpand, "field 'tvDayExpand'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvDoReal = Utils.findRequiredViewAsType(source, R.id.tv_doReal, "field 'tvDoReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showCodeAction, "method 'onViewClicked'");
    view_showCodeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceAction, "method 'onViewClicked'");
    view_serviceAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDayExpandAction, "method 'onViewClicked'");
    view_toDayExpandAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.todayIncomeAction, "method 'onViewClicked'");
    view_todayIncomeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletAction, "method 'onViewClicked'");
    view_walletAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billAction, "method 'onViewClicked'");
    view_billAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chartAction, "method 'onViewClicked'");
    view_chartAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpAction, "method 'onViewClicked'");
    view_helpAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingAction, "method 'onViewClicked'");
    view_settingAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordsAction, "method 'onViewClicked'");
    view_wordsAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smartOrderAction, "method 'onViewClicked'");
    view_smartOrderAction = view;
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
    MainUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineAction = null;
    target.tvPersonName = null;
    target.tvPersonNum = null;
    target.tvSiteName = null;
    target.tvDayIncome = null;
    target.tvDayExpand = null;
    target.tvCash = null;
    target.tvDoReal = null;
    view_mineAction.setOnClickListener(null);
    view_mineAction = null;
    view_showCodeAction.setOnClickListener(null);
    view_showCodeAction = null;
    view_serviceAction.setOnClickListener(null);
    view_serviceAction = null;
    view_toDayExpandAction.setOnClickListener(null);
    view_toDayExpandAction = null;
    view_todayIncomeAction.setOnClickListener(null);
    view_todayIncomeAction = null;
    view_walletAction.setOnClickListener(null);
    view_walletAction = null;
    view_billAction.setOnClickListener(null);
    view_billAction = null;
    view_chartAction.setOnClickListener(null);
    view_chartAction = null;
    view_helpAction.setOnClickListener(null);
    view_helpAction = null;
    view_settingAction.setOnClickListener(null);
    view_settingAction = null;
    view_wordsAction.setOnClickListener(null);
    view_wordsAction = null;
    view_smartOrderAction.setOnClickListener(null);
    view_smartOrderAction = null;
  }
}
