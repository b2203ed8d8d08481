package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.RoundText;
import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for UploadRecordsActivity until unbind.
 */
public class UploadRecordsActivity_ViewBinding implements Unbinder {
  private UploadRecordsActivity target;

  private View view_rtCustomizeTime;
  private View view_btnCancel;
  private View view_rlSearch;
  private View view_btnReset;
  private View view_llSelectTime;
  private View view_rlScan;
  private View view_btnConfirm;
  private View view_spaceSelectTime;

  @UiThread
  public UploadRecordsActivity_ViewBinding(UploadRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadRecordsActivity_ViewBinding(final UploadRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.llUploadSelectTime = Utils.findRequiredViewAsType(source, R.id.llUploadSelectTime, "field 'llUploadSelectTime'", LinearLayout.class);
    target.rgSelectTime = Utils.findRequiredViewAsType(source, R.id.rgSelectTime, "field 'rgSelectTime'", RadioGroup.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtCustomizeTime, "field 'rtCustomizeTime' and method 'onCLick'");
    target.rtCustomizeTime = Utils.castView(view, R.id.rtCustomizeTime, "field 'rtCustomizeTime'", RoundText.class);
    view_rtCustomizeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llUpLoadSearch = Utils.findRequiredViewAsType(source, R.id.llUpLoadSearch, "field 'llUpLoadSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCLick'");
    view_btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onCLick'");
    view_rlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onCLick'");
    view_btnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectTime, "method 'onCLick'");
    view_llSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlScan, "method 'onCLick'");
    view_rlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onCLick'");
    view_btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spaceSelectTime, "method 'onCLick'");
    view_spaceSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.llUploadSelectTime = null;
    target.rgSelectTime = null;
    target.tvSelectTime = null;
    target.rtCustomizeTime = null;
    target.toolbar = null;
    target.llUpLoadSearch = null;
    view_rtCustomizeTime.setOnClickListener(null);
    view_rtCustomizeTime = null;
    view_btnCancel.setOnClickListener(null);
    view_btnCancel = null;
    view_rlSearch.setOnClickListener(null);
    view_rlSearch = null;
    view_btnReset.setOnClickListener(null);
    view_btnReset = null;
    view_llSelectTime.setOnClickListener(null);
    view_llSelectTime = null;
    view_rlScan.setOnClickListener(null);
    view_rlScan = null;
    view_btnConfirm.setOnClickListener(null);
    view_btnConfirm = null;
    view_spaceSelectTime.setOnClickListener(null);
    view_spaceSelectTime = null;
  }
}
