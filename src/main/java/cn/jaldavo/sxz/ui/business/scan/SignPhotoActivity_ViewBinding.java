package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for SignPhotoActivity until unbind.
 */
public class SignPhotoActivity_ViewBinding implements Unbinder {
  private SignPhotoActivity target;

  private View view_sfv;
  private View view_iv_back;
  private View view_ll_light;
  private View view_iv_take_photo;
  private View view_iv_take_photo_sign;

  @UiThread
  public SignPhotoActivity_ViewBinding(SignPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPhotoActivity_ViewBinding(final SignPhotoActivity target, View source) {
    this.target = target;

    View view;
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
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_light, "field 'llLight' and method 'onViewClicked'");
    target.llLight = Utils.castView(view, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    view_ll_light = view;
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
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybillNo, "field 'tvWaybillNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_take_photo_sign, "field 'ivTakePhotoSign' and method 'onViewClicked'");
    target.ivTakePhotoSign = Utils.castView(view, R.id.iv_take_photo_sign, "field 'ivTakePhotoSign'", ImageView.class);
    view_iv_take_photo_sign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfv = null;
    target.ivBack = null;
    target.ivLight = null;
    target.llLight = null;
    target.ivTakePhoto = null;
    target.tvWaybillNo = null;
    target.ivTakePhotoSign = null;
    target.tvLight = null;
    view_sfv.setOnClickListener(null);
    view_sfv = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_light.setOnClickListener(null);
    view_ll_light = null;
    view_iv_take_photo.setOnClickListener(null);
    view_iv_take_photo = null;
    view_iv_take_photo_sign.setOnClickListener(null);
    view_iv_take_photo_sign = null;
  }
}
