package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for AboutActivity until unbind.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view_funcIntroduceAction;
  private View view_callWeAction;
  private View view_versionUpdateAction;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvBuildVersion = Utils.findRequiredViewAsType(source, R.id.tv_buildVersion, "field 'tvBuildVersion'", TextView.class);
    target.ivNewArrow = Utils.findRequiredViewAsType(source, R.id.iv_newArrow, "field 'ivNewArrow'", ImageView.class);
    target.ivNewImg = Utils.findRequiredViewAsType(source, R.id.iv_newImg, "field 'ivNewImg'", ImageView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_newVersion, "field 'tvNewVersion'", TextView.class);
    target.tvDingTalkNo = Utils.findRequiredViewAsType(source, R.id.tv_dingTalkNo, "field 'tvDingTalkNo'", TextView.class);
    target.dingTalkAction = Utils.findRequiredViewAsType(source, R.id.dingTalkAction, "field 'dingTalkAction'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.funcIntroduceAction, "method 'onViewClicked'");
    view_funcIntroduceAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callWeAction, "method 'onViewClicked'");
    view_callWeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionUpdateAction, "method 'onViewClicked'");
    view_versionUpdateAction = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuildVersion = null;
    target.ivNewArrow = null;
    target.ivNewImg = null;
    target.tvNewVersion = null;
    target.tvDingTalkNo = null;
    target.dingTalkAction = null;
    view_funcIntroduceAction.setOnClickListener(null);
    view_funcIntroduceAction = null;
    view_callWeAction.setOnClickListener(null);
    view_callWeAction = null;
    view_versionUpdateAction.setOnClickListener(null);
    view_versionUpdateAction = null;
  }
}
