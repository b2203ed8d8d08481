/*
 * Connects the views of an AddCommonCustomerOrDetailsActivity layout to the activity's fields,
 * sends clicks on five of them to the activity's bindView method, and undoes all of this in
 * unbind. The constructor looks up each view by id under a source view, which is the window's
 * decor view by default, and fails at once if a required view is missing or has the wrong type.
 * The five clickable views are also stored in fields of this object, so unbind can detach their
 * listeners after it has cleared the activity's fields. The target is held from construction until
 * unbind, and unbind can succeed only once.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Lives alongside its activity; a null target field is the marker that the bindings have already
 * been cleared.
 */
public class AddCommonCustomerOrDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which uses that null to reject a
   * repeated call.
   */
  private AddCommonCustomerOrDetailsActivity target;

  /**
   * Kept apart from target.flRightIcon because unbind nulls the activity's fields before it
   * removes listeners, so it needs its own reference to this view.
   */
  private View flRightIconView;

  private View tvRightBtnView;

  private View llCertificateTypeView;

  private View llTakePhotoView;

  private View llSelectProvinceCityDistrictView;

  @UiThread
  public AddCommonCustomerOrDetailsActivity_ViewBinding(AddCommonCustomerOrDetailsActivity target) {
    // Uses the decor view as the lookup root, so the activity's content layout must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommonCustomerOrDetailsActivity_ViewBinding(final AddCommonCustomerOrDetailsActivity target, View source) {
    this.target = target;

    // Temporary holder for each clickable view, so that one lookup feeds the typed field, the kept
    // reference and the listener.
    View view;
    // The quoted description is used only to name the field in the error thrown when the id is
    // absent or the view is not a RelativeLayout.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    // Clickable views are found as plain Views first and then cast, so that the same object can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.fl_rightIcon, "field 'flRightIcon' and method 'bindView'");
    target.flRightIcon = Utils.castView(view, R.id.fl_rightIcon, "field 'flRightIcon'", FrameLayout.class);
    flRightIconView = view;
    // The debouncing listener drops rapid repeated taps. All five listeners call the same
    // bindView, which has to tell the sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so bindView receives the flRightIcon frame rather than
        // the ImageView inside it.
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'bindView'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_certificate_type, "field 'llCertificateType' and method 'bindView'");
    target.llCertificateType = Utils.castView(view, R.id.ll_certificate_type, "field 'llCertificateType'", LinearLayout.class);
    llCertificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // Bound as a plain View with no type check, so any kind of view with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
    target.etCertificateNum = Utils.findRequiredViewAsType(source, R.id.et_certificate_num, "field 'etCertificateNum'", EditText.class);
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "field 'llTakePhoto' and method 'bindView'");
    target.llTakePhoto = Utils.castView(view, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
    llTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvPcdN = Utils.findRequiredViewAsType(source, R.id.tv_pcdN, "field 'tvPcdN'", TextView.class);
    target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    target.ivPcd = Utils.findRequiredViewAsType(source, R.id.iv_pcd, "field 'ivPcd'", ImageView.class);
    // The last of the five clickable views, wired the same way as the others; the remaining fields
    // after it are bound only and get no listener.
    view = Utils.findRequiredView(source, R.id.ll_select_province_city_district, "field 'llSelectProvinceCityDistrict' and method 'bindView'");
    target.llSelectProvinceCityDistrict = Utils.castView(view, R.id.ll_select_province_city_district, "field 'llSelectProvinceCityDistrict'", LinearLayout.class);
    llSelectProvinceCityDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'etAlipay'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommonCustomerOrDetailsActivity target = this.target;
    // A second call, or a call after a failed construction that never set target, throws here
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above already holds even if a later step
    // throws.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. After this
    // point, code in the activity that touches these fields will get a NullPointerException.
    target.toolbarBack = null;
    target.title = null;
    target.ivRightIcon = null;
    target.flRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.rlScan = null;
    target.rlSearch = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvName = null;
    target.etName = null;
    target.tvCardType = null;
    target.tvCertificateType = null;
    target.ivCardType = null;
    target.llCertificateType = null;
    target.line = null;
    target.tvCardNum = null;
    target.etCertificateNum = null;
    target.ivTakePhoto = null;
    target.tvTakePhoto = null;
    target.llTakePhoto = null;
    target.tvPcdN = null;
    target.tvPcd = null;
    target.ivPcd = null;
    target.llSelectProvinceCityDistrict = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.etRemark = null;
    target.etEmail = null;
    target.etQq = null;
    target.etWeixin = null;
    target.etAlipay = null;

    // The anonymous listeners capture target, so removing them cuts the path from the view tree
    // back to the activity. Only these five views had listeners set, so only these five are
    // cleared.
    flRightIconView.setOnClickListener(null);
    flRightIconView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    llCertificateTypeView.setOnClickListener(null);
    llCertificateTypeView = null;
    llTakePhotoView.setOnClickListener(null);
    llTakePhotoView = null;
    llSelectProvinceCityDistrictView.setOnClickListener(null);
    llSelectProvinceCityDistrictView = null;
  }
}
