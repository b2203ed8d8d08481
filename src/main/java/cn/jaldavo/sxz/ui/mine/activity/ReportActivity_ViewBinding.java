package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ReportActivity until unbind.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view_baseFinanceAction;
  private View view_recExpressAction;
  private View view_sendExpressAction;
  private View view_faceExpressAction;
  private View view_baseTranAction;
  private View view_baseSendAction;
  private View view_stationFinanceAction;
  private View view_deliverySubsideAction;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baseFinanceAction, "field 'baseFinanceAction' and method 'onViewClicked'");
    target.baseFinanceAction = Utils.castView(view, R.id.baseFinanceAction, "field 'baseFinanceAction'", RelativeLayout.class);
    view_baseFinanceAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBaseArrow = Utils.findRequiredViewAsType(source, R.id.iv_base_arrow, "field 'ivBaseArrow'", ImageView.class);
    target.baseFinanceContent = Utils.findRequiredViewAsType(source, R.id.baseFinanceContent, "field 'baseFinanceContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recExpressAction, "method 'onViewClicked'");
    view_recExpressAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendExpressAction, "method 'onViewClicked'");
    view_sendExpressAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faceExpressAction, "method 'onViewClicked'");
    view_faceExpressAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseTranAction, "method 'onViewClicked'");
    view_baseTranAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseSendAction, "method 'onViewClicked'");
    view_baseSendAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stationFinanceAction, "method 'onViewClicked'");
    view_stationFinanceAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliverySubsideAction, "method 'onViewClicked'");
    view_deliverySubsideAction = view;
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
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseFinanceAction = null;
    target.ivBaseArrow = null;
    target.baseFinanceContent = null;
    view_baseFinanceAction.setOnClickListener(null);
    view_baseFinanceAction = null;
    view_recExpressAction.setOnClickListener(null);
    view_recExpressAction = null;
    view_sendExpressAction.setOnClickListener(null);
    view_sendExpressAction = null;
    view_faceExpressAction.setOnClickListener(null);
    view_faceExpressAction = null;
    view_baseTranAction.setOnClickListener(null);
    view_baseTranAction = null;
    view_baseSendAction.setOnClickListener(null);
    view_baseSendAction = null;
    view_stationFinanceAction.setOnClickListener(null);
    view_stationFinanceAction = null;
    view_deliverySubsideAction.setOnClickListener(null);
    view_deliverySubsideAction = null;
  }
}
