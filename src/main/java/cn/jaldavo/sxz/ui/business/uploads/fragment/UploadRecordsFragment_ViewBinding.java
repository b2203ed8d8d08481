/*
 * Links the views of UploadRecordsFragment's layout to its fields. The constructor looks up each
 * id in the given source view and assigns the result, and unbind clears all of them. Every lookup
 * is required, so a layout missing any of these ids makes construction throw instead of leaving a
 * null field.
 */
package cn.jaldavo.sxz.ui.business.uploads.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class UploadRecordsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private UploadRecordsFragment target;

  @UiThread
  public UploadRecordsFragment_ViewBinding(UploadRecordsFragment target, View source) {
    this.target = target;

    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.ll_bottom_operate = Utils.findRequiredViewAsType(source, R.id.ll_bottom_operate, "field 'll_bottom_operate'", LinearLayout.class);
    target.tv_bottom_left = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tv_bottom_left'", TextView.class);
    target.tv_bottom_center = Utils.findRequiredViewAsType(source, R.id.tv_bottom_center, "field 'tv_bottom_center'", TextView.class);
    target.tv_bottom_right = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tv_bottom_right'", TextView.class);
    // The two divider fields are typed as plain View, so no type cast is checked for them.
    target.view_left_line = Utils.findRequiredView(source, R.id.view_left_line, "field 'view_left_line'");
    target.view_right_line = Utils.findRequiredView(source, R.id.view_right_line, "field 'view_right_line'");
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", AppCompatButton.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.llSelectAll, "field 'llSelectAll'", LinearLayout.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadRecordsFragment target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the fragment no longer holds any
    // of the bound views.
    target.rvRecord = null;
    target.ll_bottom_operate = null;
    target.tv_bottom_left = null;
    target.tv_bottom_center = null;
    target.tv_bottom_right = null;
    target.view_left_line = null;
    target.view_right_line = null;
    target.btn_upload = null;
    target.llSelectAll = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.tvTotalNum = null;
  }
}
