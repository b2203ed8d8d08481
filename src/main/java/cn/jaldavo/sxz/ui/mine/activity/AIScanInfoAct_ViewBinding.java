package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the view lookups and click listeners for AIScanInfoAct until unbind.
 */
public class AIScanInfoAct_ViewBinding implements Unbinder {
  private AIScanInfoAct target;

  private View view_tvRenew;
  private View view_llUpdate;
  private View view_tvExpireDate;
  private View view_tvFreeTrial;

  @UiThread
  public AIScanInfoAct_ViewBinding(AIScanInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIScanInfoAct_ViewBinding(final AIScanInfoAct target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRenew, "field 'tvRenew' and method 'onClick'");
    target.tvRenew = Utils.castView(view, R.id.tvRenew, "field 'tvRenew'", TextView.class);
    view_tvRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUpdate, "field 'llUpdate' and method 'onClick'");
    target.llUpdate = Utils.castView(view, R.id.llUpdate, "field 'llUpdate'", LinearLayout.class);
    view_llUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbSpeed = Utils.findRequiredViewAsType(source, R.id.sbSpeed, "field 'sbSpeed'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate' and method 'onClick'");
    target.tvExpireDate = Utils.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    view_tvExpireDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoPay = Utils.findRequiredViewAsType(source, R.id.llNoPay, "field 'llNoPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFreeTrial, "method 'onClick'");
    view_tvFreeTrial = view;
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
    AIScanInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvRenew = null;
    target.llUpdate = null;
    target.sbSpeed = null;
    target.tvExpireDate = null;
    target.llNoPay = null;
    view_tvRenew.setOnClickListener(null);
    view_tvRenew = null;
    view_llUpdate.setOnClickListener(null);
    view_llUpdate = null;
    view_tvExpireDate.setOnClickListener(null);
    view_tvExpireDate = null;
    view_tvFreeTrial.setOnClickListener(null);
    view_tvFreeTrial = null;
  }
}
