package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for FaceExpressRecyclingDetailFragment until unbind.
 */
public class FaceExpressRecyclingDetailFragment_ViewBinding implements Unbinder {
  private FaceExpressRecyclingDetailFragment target;

  private View view_filterAction;
  private View view_filter_shade;
  private View view_tv_startTime;
  private View view_tv_endTime;
  private View view_resetAction;
  private View view_confirmAction;

  @UiThread
  public FaceExpressRecyclingDetailFragment_ViewBinding(final FaceExpressRecyclingDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filterAction, "field 'filterAction' and method 'onViewClicked'");
    target.filterAction = Utils.castView(view, R.id.filterAction, "field 'filterAction'", LinearLayout.class);
    view_filterAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_shade, "field 'filterShade' and method 'onViewClicked'");
    target.filterShade = Utils.castView(view, R.id.filter_shade, "field 'filterShade'", RelativeLayout.class);
    view_filter_shade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view_tv_startTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view_tv_endTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.ll_custom_time, "field 'llCustomTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resetAction, "field 'resetAction' and method 'onViewClicked'");
    target.resetAction = Utils.castView(view, R.id.resetAction, "field 'resetAction'", Button.class);
    view_resetAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmAction, "field 'confirmAction' and method 'onViewClicked'");
    target.confirmAction = Utils.castView(view, R.id.confirmAction, "field 'confirmAction'", Button.class);
    view_confirmAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceExpressRecyclingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalNum = null;
    target.tvSelectTime = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.filterAction = null;
    target.headLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.filterShade = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llCustomTime = null;
    target.resetAction = null;
    target.confirmAction = null;
    target.filterLayout = null;
    view_filterAction.setOnClickListener(null);
    view_filterAction = null;
    view_filter_shade.setOnClickListener(null);
    view_filter_shade = null;
    view_tv_startTime.setOnClickListener(null);
    view_tv_startTime = null;
    view_tv_endTime.setOnClickListener(null);
    view_tv_endTime = null;
    view_resetAction.setOnClickListener(null);
    view_resetAction = null;
    view_confirmAction.setOnClickListener(null);
    view_confirmAction = null;
  }
}
