package cn.jaldavo.sxz.ui.home.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for QueryFinalSheetActivity until unbind.
 */
public class QueryFinalSheetActivity_ViewBinding implements Unbinder {
  private QueryFinalSheetActivity target;

  private View view_iv_photo;
  private View view_toolbar_back;
  private View view_llScan;
  private View view_llDescription;

  @UiThread
  public QueryFinalSheetActivity_ViewBinding(QueryFinalSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryFinalSheetActivity_ViewBinding(final QueryFinalSheetActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view_iv_photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view_toolbar_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScan, "method 'onClick'");
    view_llScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDescription, "method 'onClick'");
    view_llDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryFinalSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.ivPhoto = null;
    target.spaceView = null;
    view_iv_photo.setOnClickListener(null);
    view_iv_photo = null;
    view_toolbar_back.setOnClickListener(null);
    view_toolbar_back = null;
    view_llScan.setOnClickListener(null);
    view_llScan = null;
    view_llDescription.setOnClickListener(null);
    view_llDescription = null;
  }
}
