/*
 * Binds RealnameAuthActivity's view fields to views found by id and routes clicks on the camera
 * row, the submit button and the ID-type row to its clickListener. The constructor assigns every
 * field and listener, and unbind later nulls the same fields and detaches the listeners; it may
 * run only once per binding.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class RealnameAuthActivity_ViewBinding implements Unbinder {
  private RealnameAuthActivity target;

  private View llCameraView;

  private View btnSubmitView;

  private View rlIdcardTypeView;

  @UiThread
  public RealnameAuthActivity_ViewBinding(RealnameAuthActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthActivity_ViewBinding(final RealnameAuthActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout and names the field in the message,
    // so a layout change that drops one of these views fails at binding time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    target.tvCamera1 = Utils.findRequiredViewAsType(source, R.id.tvCamera1, "field 'tvCamera1'", TextView.class);
    target.tvCamera2 = Utils.findRequiredViewAsType(source, R.id.tvCamera2, "field 'tvCamera2'", TextView.class);
    View view;
    // ll_camera is both a field and a click target, so the found view is cast for the field and
    // also kept in llCameraView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'll_camera' and method 'clickListener'");
    target.ll_camera = Utils.castView(view, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
    llCameraView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a reset posted
    // after the first click, so a fast double tap calls clickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.tvChooseIdCard = Utils.findRequiredViewAsType(source, R.id.tvChooseIdCard, "field 'tvChooseIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickListener'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcardType, "method 'clickListener'");
    rlIdcardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAuthActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.ivCamera = null;
    target.tvCamera1 = null;
    target.tvCamera2 = null;
    target.ll_camera = null;
    target.tvChooseIdCard = null;

    llCameraView.setOnClickListener(null);
    llCameraView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlIdcardTypeView.setOnClickListener(null);
    rlIdcardTypeView = null;
  }
}
