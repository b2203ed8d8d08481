package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for BillSearchActivity until unbind.
 */
public class BillSearchActivity_ViewBinding implements Unbinder {
  private BillSearchActivity target;

  private View view_clearAction;
  private View view_cancel_action;

  @UiThread
  public BillSearchActivity_ViewBinding(BillSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillSearchActivity_ViewBinding(final BillSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearAction, "field 'clearAction' and method 'onViewClicked'");
    target.clearAction = Utils.castView(view, R.id.clearAction, "field 'clearAction'", RelativeLayout.class);
    view_clearAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billList = Utils.findRequiredViewAsType(source, R.id.billList, "field 'billList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onViewClicked'");
    view_cancel_action = view;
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
    BillSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.clearAction = null;
    target.billList = null;
    view_clearAction.setOnClickListener(null);
    view_clearAction = null;
    view_cancel_action.setOnClickListener(null);
    view_cancel_action = null;
  }
}
