package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for CommonSettActivity until unbind.
 */
public class CommonSettActivity_ViewBinding implements Unbinder {
  private CommonSettActivity target;

  private View view_change_environment;
  private View view_sql;
  private View view_thirdScanAction;
  private View view_blueToothAction;

  @UiThread
  public CommonSettActivity_ViewBinding(CommonSettActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSettActivity_ViewBinding(final CommonSettActivity target, View source) {
    this.target = target;

    View view;
    target.autoDownloadAction = Utils.findRequiredViewAsType(source, R.id.autoDownloadAction, "field 'autoDownloadAction'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.change_environment, "field 'change_environment' and method 'onViewClicked'");
    target.change_environment = Utils.castView(view, R.id.change_environment, "field 'change_environment'", ArrowCommonView.class);
    view_change_environment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sql, "method 'onViewClicked'");
    view_sql = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdScanAction, "method 'onViewClicked'");
    view_thirdScanAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blueToothAction, "method 'onViewClicked'");
    view_blueToothAction = view;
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
    CommonSettActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoDownloadAction = null;
    target.change_environment = null;
    view_change_environment.setOnClickListener(null);
    view_change_environment = null;
    view_sql.setOnClickListener(null);
    view_sql = null;
    view_thirdScanAction.setOnClickListener(null);
    view_thirdScanAction = null;
    view_blueToothAction.setOnClickListener(null);
    view_blueToothAction = null;
  }
}
