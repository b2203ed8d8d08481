/*
 * Connects GoodsTypeForecastWeightActivity's scroll view, content layout and fresh checkbox fields
 * to their views, and routes clicks on textButton and ll_fresh to its clickListener. The parent
 * binding runs first, and unbind clears this class's fields and listeners before handing over to
 * the parent's unbind.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class GoodsTypeForecastWeightActivity_ViewBinding extends OrderBusinessActivity_ViewBinding {
  private GoodsTypeForecastWeightActivity target;

  /**
   * Kept so unbind can detach the textButton listener; the next field does the same for ll_fresh.
   */
  private View view2131298297;

  private View view2131297517;

  @UiThread
  public GoodsTypeForecastWeightActivity_ViewBinding(GoodsTypeForecastWeightActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTypeForecastWeightActivity_ViewBinding(final GoodsTypeForecastWeightActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.check_fresh = Utils.findRequiredViewAsType(source, R.id.check_fresh, "field 'check_fresh'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.textButton, "method 'clickListener'");
    view2131298297 = view;
    // The debouncing listener filters rapid repeated clicks before calling clickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fresh, "method 'clickListener'");
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsTypeForecastWeightActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.ll_content = null;
    target.check_fresh = null;

    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;

    super.unbind();
  }
}
