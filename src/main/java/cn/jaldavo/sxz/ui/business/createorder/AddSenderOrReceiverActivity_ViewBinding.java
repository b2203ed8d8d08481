/*
 * Binds the views of AddSenderOrReceiverActivity's layout into the activity's fields by id. It
 * also sends clicks on nine views to the activity's single clickListener method. The constructor
 * does every lookup and listener setup in one pass. unbind undoes both and may run only once,
 * because target doubles as the "already cleared" marker.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.PinchImageView;
import cn.jaldavo.sxz.R;

public class AddSenderOrReceiverActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AddSenderOrReceiverActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners, including views the
   * activity has no field for.
   */
  private View tvIdentifySaveView;
  private View addressLocationView;
  private View btnSaveView;
  private View etAddressView;
  private View addressBookView;
  private View picIdentifyDescView;
  private View selectProvinceCityDistrictView;
  private View iconAddressPhotoView;
  private View picIdentifyView;

  @UiThread
  public AddSenderOrReceiverActivity_ViewBinding(AddSenderOrReceiverActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, for example by
    // setContentView. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSenderOrReceiverActivity_ViewBinding(final AddSenderOrReceiverActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong
    // class. The quoted text names the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layout_identify_address_1 = Utils.findRequiredViewAsType(source, R.id.layout_identify_address_1, "field 'layout_identify_address_1'", RelativeLayout.class);
    target.layout_identify_address_2 = Utils.findRequiredViewAsType(source, R.id.layout_identify_address_2, "field 'layout_identify_address_2'", RelativeLayout.class);
    target.etIdentifyAddress2 = Utils.findRequiredViewAsType(source, R.id.et_identify_address2, "field 'etIdentifyAddress2'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast into the field, kept
    // for unbind, and then given its listener.
    View view = Utils.findRequiredView(source, R.id.tv_identify_save, "field 'tvIdentifySave' and method 'clickListener'");
    target.tvIdentifySave = Utils.castView(view, R.id.tv_identify_save, "field 'tvIdentifySave'", TextView.class);
    tvIdentifySaveView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views call the same method, so clickListener has to tell them apart by the
        // clicked view, p0.
        target.clickListener(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSelectProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.tv_select_province_city_district, "field 'tvSelectProvinceCityDistrict'", TextView.class);
    target.llSaveCheck = Utils.findRequiredViewAsType(source, R.id.ll_save_check, "field 'llSaveCheck'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.addressLocation_ll, "field 'mAddressLocation' and method 'clickListener'");
    target.mAddressLocation = Utils.castView(view, R.id.addressLocation_ll, "field 'mAddressLocation'", LinearLayout.class);
    addressLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'clickListener'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.matchedRcv = Utils.findRequiredViewAsType(source, R.id.matchedRcv, "field 'matchedRcv'", RecyclerView.class);
    target.ll_search_name = Utils.findRequiredViewAsType(source, R.id.ll_search_name, "field 'll_search_name'", LinearLayout.class);
    target.ll_address_details = Utils.findRequiredViewAsType(source, R.id.ll_address_details, "field 'll_address_details'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'clickListener'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", EditText.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.ivOcrImage = Utils.findRequiredViewAsType(source, R.id.ivOcrImage, "field 'ivOcrImage'", PinchImageView.class);
    // Bound for clicks only. The activity has no field for it, so this reference is the only one
    // kept.
    view = Utils.findRequiredView(source, R.id.addressBook_ll, "method 'clickListener'");
    addressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic_identify_desc, "method 'clickListener'");
    picIdentifyDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_province_city_district, "method 'clickListener'");
    selectProvinceCityDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_address_photo_ll, "method 'clickListener'");
    iconAddressPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_identify_ll, "method 'clickListener'");
    picIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSenderOrReceiverActivity target = this.target;
    // A second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields, so the binding no longer holds the activity.
    this.target = null;

    // Every bound field is set back to null, so activity code that runs after unbind must not use
    // these views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.layout_identify_address_1 = null;
    target.layout_identify_address_2 = null;
    target.etIdentifyAddress2 = null;
    target.tvIdentifySave = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelectProvinceCityDistrict = null;
    target.llSaveCheck = null;
    target.checkbox = null;
    target.mAddressLocation = null;
    target.btnSave = null;
    target.matchedRcv = null;
    target.ll_search_name = null;
    target.ll_address_details = null;
    target.et_address = null;
    target.ivOcrImage = null;

    // Listeners are removed so the views stop holding listeners that capture the activity. Then
    // the kept references are dropped.
    tvIdentifySaveView.setOnClickListener(null);
    tvIdentifySaveView = null;
    addressLocationView.setOnClickListener(null);
    addressLocationView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    addressBookView.setOnClickListener(null);
    addressBookView = null;
    picIdentifyDescView.setOnClickListener(null);
    picIdentifyDescView = null;
    selectProvinceCityDistrictView.setOnClickListener(null);
    selectProvinceCityDistrictView = null;
    iconAddressPhotoView.setOnClickListener(null);
    iconAddressPhotoView = null;
    picIdentifyView.setOnClickListener(null);
    picIdentifyView = null;
  }
}
