package cn.jaldavo.sxz.ui.business.ebay;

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

/**
 * Holds the view lookups and click listeners for AddBatchActivity until unbind.
 */
public class AddBatchActivity_ViewBinding implements Unbinder {
  private AddBatchActivity target;

  private View view_tvComplete;
  private View view_iv_scan_receiver;

  @UiThread
  public AddBatchActivity_ViewBinding(AddBatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBatchActivity_ViewBinding(final AddBatchActivity target, View source) {
    this.target = target;

    View view;
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tvCarNo, "field 'tvCarNo'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.scan_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'scan_rcv'", RecyclerView.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    view_tvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_receiver, "method 'onClick'");
    view_iv_scan_receiver = view;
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
    AddBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperate = null;
    target.tvCarNo = null;
    target.tvWeight = null;
    target.tvCode = null;
    target.scan_rcv = null;
    target.etWaybillNo = null;
    target.tvComplete = null;
    view_tvComplete.setOnClickListener(null);
    view_tvComplete = null;
    view_iv_scan_receiver.setOnClickListener(null);
    view_iv_scan_receiver = null;
  }
}
