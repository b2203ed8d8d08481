package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the view lookups and click listeners for AllPrintConfirmActivity until unbind.
 */
public class AllPrintConfirmActivity_ViewBinding implements Unbinder {
  private AllPrintConfirmActivity target;

  private View view_tvBluename;
  private View view_ll_chose_type;
  private View view_tv_confirm_print;

  @UiThread
  public AllPrintConfirmActivity_ViewBinding(AllPrintConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPrintConfirmActivity_ViewBinding(final AllPrintConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvBluename, "field 'tvBluename' and method 'onClick'");
    target.tvBluename = Utils.castView(view, R.id.tvBluename, "field 'tvBluename'", ArrowCommonView.class);
    view_tvBluename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.switchLogo = Utils.findRequiredViewAsType(source, R.id.switchLogo, "field 'switchLogo'", SwitchButton.class);
    target.sbSync = Utils.findRequiredViewAsType(source, R.id.sbSync, "field 'sbSync'", SwitchButton.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_type, "field 'llChoseType' and method 'onClick'");
    target.llChoseType = Utils.castView(view, R.id.ll_chose_type, "field 'llChoseType'", LinearLayout.class);
    view_ll_chose_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_print, "field 'tvConfirmPrint' and method 'onClick'");
    target.tvConfirmPrint = Utils.castView(view, R.id.tv_confirm_print, "field 'tvConfirmPrint'", TextView.class);
    view_tv_confirm_print = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPrintConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.toolbarIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvBluename = null;
    target.llTips = null;
    target.switchLogo = null;
    target.sbSync = null;
    target.tvBillType = null;
    target.llChoseType = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.tvConfirmPrint = null;
    target.llBottom = null;
    target.tvCount = null;
    view_tvBluename.setOnClickListener(null);
    view_tvBluename = null;
    view_ll_chose_type.setOnClickListener(null);
    view_ll_chose_type = null;
    view_tv_confirm_print.setOnClickListener(null);
    view_tv_confirm_print = null;
  }
}
