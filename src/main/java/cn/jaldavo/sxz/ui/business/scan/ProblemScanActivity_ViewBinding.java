/*
 * Connects ProblemScanActivity to its layout. The constructor looks up four views by id, assigns
 * them to the activity's bound fields, and then attaches debouncing click listeners to the cause
 * row, the scan icon and the upload button, each forwarding to clickListener. Every lookup is
 * required, so a missing id fails during construction. unbind drops the same references and
 * listeners.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ProblemScanActivity_ViewBinding implements Unbinder {
  private ProblemScanActivity target;

  private View view2131298024;

  private View view2131297318;

  private View view2131296492;

  @UiThread
  public ProblemScanActivity_ViewBinding(ProblemScanActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemScanActivity_ViewBinding(final ProblemScanActivity target, View source) {
    this.target = target;

    View view;
    // Checks the view's type as well as its presence; the quoted text names the field in any
    // error.
    target.tv_problem_cause = Utils.findRequiredViewAsType(source, R.id.tv_problem_cause, "field 'tv_problem_cause'", TextView.class);
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_problem_cause, "method 'clickListener'");
    // Each clickable view is kept in its own field so unbind can detach its listener.
    view2131298024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_receiver, "method 'clickListener'");
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'clickListener'");
    view2131296492 = view;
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
    ProblemScanActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_problem_cause = null;
    target.bottom_rcv = null;
    target.tvWeight = null;
    target.etWaybillNo = null;

    view2131298024.setOnClickListener(null);
    view2131298024 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
