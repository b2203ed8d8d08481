/*
 * Connects AgingAndThreeCodeActivity's annotated fields to views under a root and routes four
 * clicks to its bindView method. Views that are both a field and a click target are found once,
 * cast and stored. The refresh action gets only a listener and no field. unbind is allowed once;
 * it nulls every field and removes the four listeners.
 */
package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.FreightTimeView;
import cn.jaldavo.sxz.R;

public class AgingAndThreeCodeActivity_ViewBinding implements Unbinder {
  private AgingAndThreeCodeActivity target;

  /**
   * These four views are the click targets, kept only so unbind can remove their listeners. In the
   * order assigned below they are sender, receiver, query and refresh.
   */
  private View view7f090a85;

  private View view7f090a84;

  private View view7f09066a;

  private View view7f09068b;

  @UiThread
  public AgingAndThreeCodeActivity_ViewBinding(AgingAndThreeCodeActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgingAndThreeCodeActivity_ViewBinding(final AgingAndThreeCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and type-checked in one call. A missing id or a wrong view type
    // raises an exception naming the field.
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", FreightTimeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_sender, "field 'tvSelectSender' and method 'bindView'");
    target.tvSelectSender = Utils.castView(view, R.id.tv_select_sender, "field 'tvSelectSender'", TextView.class);
    view7f090a85 = view;
    // Debounced listener that forwards to bindView, whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_receiver, "field 'tvSelectReceiver' and method 'bindView'");
    target.tvSelectReceiver = Utils.castView(view, R.id.tv_select_receiver, "field 'tvSelectReceiver'", TextView.class);
    view7f090a84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvInitialUnitPriceContinuedWeightPrice = Utils.findRequiredViewAsType(source, R.id.tv_initialUnitPrice_continuedWeightPrice, "field 'tvInitialUnitPriceContinuedWeightPrice'", TextView.class);
    target.tvDiscernCode = Utils.findRequiredViewAsType(source, R.id.tvDiscernCode, "field 'tvDiscernCode'", TextView.class);
    target.tvIntegrationAddress = Utils.findRequiredViewAsType(source, R.id.tvIntegrationAddress, "field 'tvIntegrationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.queryThirdNumAction, "field 'queryThirdNumAction' and method 'bindView'");
    target.queryThirdNumAction = Utils.castView(view, R.id.queryThirdNumAction, "field 'queryThirdNumAction'", TextView.class);
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.thirdNumVisLayout = Utils.findRequiredViewAsType(source, R.id.thirdNumVisLayout, "field 'thirdNumVisLayout'", ConstraintLayout.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", EditText.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    // Click target only: the activity has no field for the refresh view, so nothing is assigned on
    // the target.
    view = Utils.findRequiredView(source, R.id.refreshThirdNumAction, "method 'bindView'");
    view7f09068b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgingAndThreeCodeActivity target = this.target;
    // Binding state is single-use, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the twelve fields set in the constructor is cleared here.
    target.countView = null;
    target.tvPrice = null;
    target.tvDay = null;
    target.tvSelectSender = null;
    target.tvSelectReceiver = null;
    target.tvInitialUnitPriceContinuedWeightPrice = null;
    target.tvDiscernCode = null;
    target.tvIntegrationAddress = null;
    target.queryThirdNumAction = null;
    target.thirdNumVisLayout = null;
    target.etDetailAddress = null;
    target.tvLable2 = null;

    // Detaching the listeners drops these views' references to the anonymous classes that hold the
    // activity.
    view7f090a85.setOnClickListener(null);
    view7f090a85 = null;
    view7f090a84.setOnClickListener(null);
    view7f090a84 = null;
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f09068b.setOnClickListener(null);
    view7f09068b = null;
  }
}
