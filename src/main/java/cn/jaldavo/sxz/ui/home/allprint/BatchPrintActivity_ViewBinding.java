package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BatchPrintActivity until unbind.
 */
public class BatchPrintActivity_ViewBinding extends BasePrintActivity_ViewBinding {
  private BatchPrintActivity target;

  private View view_tv_rightBtn;
  private View view_rl_chose_print;
  private View view_rl_chose_billcode_type;
  private View view_tv_confirm_print;

  @UiThread
  public BatchPrintActivity_ViewBinding(BatchPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchPrintActivity_ViewBinding(final BatchPrintActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view_tv_rightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_billType, "field 'tvBillType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chose_print, "field 'rlChosePrint' and method 'onClick'");
    target.rlChosePrint = Utils.castView(view, R.id.rl_chose_print, "field 'rlChosePrint'", LinearLayout.class);
    view_rl_chose_print = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chose_billcode_type, "field 'rlChoseBillcodeType' and method 'onClick'");
    target.rlChoseBillcodeType = Utils.castView(view, R.id.rl_chose_billcode_type, "field 'rlChoseBillcodeType'", LinearLayout.class);
    view_rl_chose_billcode_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_print, "field 'tvConfirmPrint' and method 'onClick'");
    target.tvConfirmPrint = Utils.castView(view, R.id.tv_confirm_print, "field 'tvConfirmPrint'", TextView.class);
    view_tv_confirm_print = view;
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
    BatchPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCount = null;
    target.tvBillType = null;
    target.rlChosePrint = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.llBottom = null;
    target.rlChoseBillcodeType = null;
    target.tvConfirmPrint = null;
    view_tv_rightBtn.setOnClickListener(null);
    view_tv_rightBtn = null;
    view_rl_chose_print.setOnClickListener(null);
    view_rl_chose_print = null;
    view_rl_chose_billcode_type.setOnClickListener(null);
    view_rl_chose_billcode_type = null;
    view_tv_confirm_print.setOnClickListener(null);
    view_tv_confirm_print = null;

    super.unbind();
  }
}
