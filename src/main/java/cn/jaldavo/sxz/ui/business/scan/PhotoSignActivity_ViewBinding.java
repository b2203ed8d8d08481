package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for PhotoSignActivity until unbind.
 */
public class PhotoSignActivity_ViewBinding implements Unbinder {
  private PhotoSignActivity target;

  private View view_ll_load;
  private View view_sfv;
  private View view_iv_back;
  private View view_tv_title;
  private View view_iv_take_photo;
  private View view_iv_last;
  private View view_ll_notice;
  private View view_iv_bottom_sheet;
  private View view_ll_light;
  private View view_iv_help;

  @UiThread
  public PhotoSignActivity_ViewBinding(PhotoSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSignActivity_ViewBinding(final PhotoSignActivity target, View source) {
    this.target = target;

    View view;
    target.rvSignName = Utils.findRequiredViewAsType(source, R.id.rv_sign_name, "field 'rvSignName'", RecyclerView.class);
    target.labelCOD = Utils.findRequiredViewAsType(source, R.id.labelCOD, "field 'labelCOD'", TextView.class);
    target.labelFreightCollect = Utils.findRequiredViewAsType(source, R.id.labelFreightCollect, "field 'labelFreightCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_load, "field 'llLoad' and method 'onViewClicked'");
    target.llLoad = Utils.castView(view, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    view_ll_load = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfv, "field 'sfv' and method 'onViewClicked'");
    target.sfv = Utils.castView(view, R.id.sfv, "field 'sfv'", SurfaceView.class);
    view_sfv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view_tv_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    view_iv_take_photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvLastDes = Utils.findRequiredViewAsType(source, R.id.tv_last_des, "field 'tvLastDes'", TextView.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybillNo, "field 'tvWaybillNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    view_iv_last = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLast = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'llLast'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view_ll_notice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_sheet, "field 'ivBottomSheet' and method 'onViewClicked'");
    target.ivBottomSheet = Utils.castView(view, R.id.iv_bottom_sheet, "field 'ivBottomSheet'", ImageView.class);
    view_iv_bottom_sheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light, "field 'llLight' and method 'onViewClicked'");
    target.llLight = Utils.castView(view, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    view_ll_light = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    view_iv_help = view;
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
    PhotoSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSignName = null;
    target.labelCOD = null;
    target.labelFreightCollect = null;
    target.llLoad = null;
    target.sfv = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivTakePhoto = null;
    target.tvDes = null;
    target.tvLastDes = null;
    target.tvWaybillNo = null;
    target.tvStatus = null;
    target.ivLast = null;
    target.llLast = null;
    target.tvCount = null;
    target.llNotice = null;
    target.ivBottomSheet = null;
    target.llLight = null;
    target.ivLight = null;
    target.tvLight = null;
    target.rlTitle = null;
    view_ll_load.setOnClickListener(null);
    view_ll_load = null;
    view_sfv.setOnClickListener(null);
    view_sfv = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_title.setOnClickListener(null);
    view_tv_title = null;
    view_iv_take_photo.setOnClickListener(null);
    view_iv_take_photo = null;
    view_iv_last.setOnClickListener(null);
    view_iv_last = null;
    view_ll_notice.setOnClickListener(null);
    view_ll_notice = null;
    view_iv_bottom_sheet.setOnClickListener(null);
    view_iv_bottom_sheet = null;
    view_ll_light.setOnClickListener(null);
    view_ll_light = null;
    view_iv_help.setOnClickListener(null);
    view_iv_help = null;
  }
}
