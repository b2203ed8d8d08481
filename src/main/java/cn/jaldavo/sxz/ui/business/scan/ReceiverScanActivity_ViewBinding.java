package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ReceiverScanActivity until unbind.
 */
public class ReceiverScanActivity_ViewBinding implements Unbinder {
  private ReceiverScanActivity target;

  private View view_ll_receiver_person;
  private View view_ll_select_customers;
  private View view_ll_fresh;
  private View view_iv_scan_receiver;
  private View view_rl_courier;
  private View view_rl_scan_person;
  private View view_rl_muster;
  private View view_rl_nomuster;
  private View view_btn_upload;

  @UiThread
  public ReceiverScanActivity_ViewBinding(ReceiverScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverScanActivity_ViewBinding(final ReceiverScanActivity target, View source) {
    this.target = target;

    View view;
    target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
    target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.ivCourier = Utils.findRequiredViewAsType(source, R.id.ivCourier, "field 'ivCourier'", ImageView.class);
    target.ivScanPerson = Utils.findRequiredViewAsType(source, R.id.ivScanPerson, "field 'ivScanPerson'", ImageView.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.ivMuster = Utils.findRequiredViewAsType(source, R.id.ivMuster, "field 'ivMuster'", ImageView.class);
    target.ivNoMuster = Utils.findRequiredViewAsType(source, R.id.ivNoMuster, "field 'ivNoMuster'", ImageView.class);
    target.tv_receiver_person = Utils.findRequiredViewAsType(source, R.id.tv_receiver_person, "field 'tv_receiver_person'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receiver_person, "field 'll_receiver_person' and method 'clickListener'");
    target.ll_receiver_person = Utils.castView(view, R.id.ll_receiver_person, "field 'll_receiver_person'", LinearLayout.class);
    view_ll_receiver_person = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_customers, "field 'll_select_customers' and method 'clickListener'");
    target.ll_select_customers = Utils.castView(view, R.id.ll_select_customers, "field 'll_select_customers'", LinearLayout.class);
    view_ll_select_customers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fresh, "field 'll_fresh' and method 'clickListener'");
    target.ll_fresh = Utils.castView(view, R.id.ll_fresh, "field 'll_fresh'", LinearLayout.class);
    view_ll_fresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.iv_fresh = Utils.findRequiredViewAsType(source, R.id.iv_fresh, "field 'iv_fresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_receiver, "method 'clickListener'");
    view_iv_scan_receiver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_courier, "method 'clickListener'");
    view_rl_courier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_person, "method 'clickListener'");
    view_rl_scan_person = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_muster, "method 'clickListener'");
    view_rl_muster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nomuster, "method 'clickListener'");
    view_rl_nomuster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'clickListener'");
    view_btn_upload = view;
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
    ReceiverScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_rcv = null;
    target.etWaybillNo = null;
    target.etWeight = null;
    target.ivCourier = null;
    target.ivScanPerson = null;
    target.tv_customer = null;
    target.ivMuster = null;
    target.ivNoMuster = null;
    target.tv_receiver_person = null;
    target.ll_receiver_person = null;
    target.ll_select_customers = null;
    target.ll_fresh = null;
    target.iv_fresh = null;
    view_ll_receiver_person.setOnClickListener(null);
    view_ll_receiver_person = null;
    view_ll_select_customers.setOnClickListener(null);
    view_ll_select_customers = null;
    view_ll_fresh.setOnClickListener(null);
    view_ll_fresh = null;
    view_iv_scan_receiver.setOnClickListener(null);
    view_iv_scan_receiver = null;
    view_rl_courier.setOnClickListener(null);
    view_rl_courier = null;
    view_rl_scan_person.setOnClickListener(null);
    view_rl_scan_person = null;
    view_rl_muster.setOnClickListener(null);
    view_rl_muster = null;
    view_rl_nomuster.setOnClickListener(null);
    view_rl_nomuster = null;
    view_btn_upload.setOnClickListener(null);
    view_btn_upload = null;
  }
}
