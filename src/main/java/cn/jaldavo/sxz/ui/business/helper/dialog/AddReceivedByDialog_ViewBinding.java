/*
 * Connects AddReceivedByDialog's annotated fields to views found by id, and routes clicks on the
 * close area and the confirm button to clickListener. It runs when ButterKnife.bind is called,
 * which has to be after setContentView so that the ids exist. unbind clears every reference and
 * detaches both click listeners. It can run only once.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class AddReceivedByDialog_ViewBinding implements Unbinder {
  private AddReceivedByDialog target;

  /**
   * Held so unbind can remove the click listeners it attached.
   */
  private View view2131296567;

  private View view2131296432;

  @UiThread
  public AddReceivedByDialog_ViewBinding(AddReceivedByDialog target) {
    // Searches the window's decor view, which already holds the content layout once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceivedByDialog_ViewBinding(final AddReceivedByDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.closeDialog, "field 'closeDialog' and method 'clickListener'");
    target.closeDialog = Utils.castView(view, R.id.closeDialog, "field 'closeDialog'", RelativeLayout.class);
    view2131296567 = view;
    // The debouncing listener drops a further click that arrives before the first has been
    // handled, so one quick double tap triggers clickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.etSignName = Utils.findRequiredViewAsType(source, R.id.etSignName, "field 'etSignName'", EditText.class);
    target.etSignNum = Utils.findRequiredViewAsType(source, R.id.etSignNum, "field 'etSignNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'clickListener'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view2131296432 = view;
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
    AddReceivedByDialog target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeDialog = null;
    target.etSignName = null;
    target.etSignNum = null;
    target.btnConfirm = null;

    // Detaching the listeners drops their reference to the dialog along with the views.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
