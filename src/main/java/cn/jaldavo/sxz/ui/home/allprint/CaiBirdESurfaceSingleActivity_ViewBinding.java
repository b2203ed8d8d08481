/*
 * Fills the fields of a CaiBirdESurfaceSingleActivity with views from its layout, hooks up click
 * handling, and later releases both. The constructor looks up each view by id under a root view,
 * casts it to the field's type and stores it on the target. Five of these views also get a click
 * listener that forwards to target.bindView, and this class keeps those views so unbind can detach
 * the listeners. Utils.findRequiredView throws when an id is absent, so a layout missing any of
 * these ids fails at construction. unbind may run only once; a second call throws.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class CaiBirdESurfaceSingleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CaiBirdESurfaceSingleActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners later.
   */
  private View tvAuthoView;
  private View tvCopyView;
  private View ivTipsView;
  private View llChoseSiteView;
  private View btnSaveView;

  @UiThread
  public CaiBirdESurfaceSingleActivity_ViewBinding(CaiBirdESurfaceSingleActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiBirdESurfaceSingleActivity_ViewBinding(final CaiBirdESurfaceSingleActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same reference can receive
    // both the cast field and the listener.
    View view;
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    // The description string is used in the exception message if the id cannot be found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.tv_autho, "field 'tvAutho' and method 'bindView'");
    target.tvAutho = Utils.castView(view, R.id.tv_autho, "field 'tvAutho'", TextView.class);
    tvAuthoView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method with the clicked view, so bindView has to
        // tell them apart from that argument.
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'bindView'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'bindView'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chose_site, "field 'llChoseSite' and method 'bindView'");
    target.llChoseSite = Utils.castView(view, R.id.ll_chose_site, "field 'llChoseSite'", LinearLayout.class);
    llChoseSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'bindView'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // These two fields are bound without listeners, so nothing here needs to be undone for them
    // beyond nulling.
    target.etAccessToken = Utils.findRequiredViewAsType(source, R.id.et_accessToken, "field 'etAccessToken'", EditText.class);
    target.tvCooperative = Utils.findRequiredViewAsType(source, R.id.tv_cooperative, "field 'tvCooperative'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and cleared before anything else, so a second call finds null and throws
    // instead of repeating the cleanup.
    CaiBirdESurfaceSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it no longer refers to the views after unbinding.
    target.toolbarIcon = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tilPhone = null;
    target.tvAutho = null;
    target.tvCopy = null;
    target.ivTips = null;
    target.llChoseSite = null;
    target.btnSave = null;
    target.etAccessToken = null;
    target.tvCooperative = null;

    // Each anonymous listener holds the target, so detaching it stops the views from keeping the
    // activity reachable.
    tvAuthoView.setOnClickListener(null);
    tvAuthoView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    llChoseSiteView.setOnClickListener(null);
    llChoseSiteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
