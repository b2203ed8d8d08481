/*
 * Binds ProtocolCustomerDetailsActivity's views with Butter Knife and routes QR image clicks to
 * onViewClicked; unbind clears them. Each lookup is required, so a layout missing one of these ids
 * throws during binding.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ProtocolCustomerDetailsActivity_ViewBinding implements Unbinder {
    private ProtocolCustomerDetailsActivity target;

    private View qrCodeView;

    @UiThread
    public ProtocolCustomerDetailsActivity_ViewBinding(ProtocolCustomerDetailsActivity target) {
        // Binding against the window's decor view lets lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolCustomerDetailsActivity_ViewBinding(ProtocolCustomerDetailsActivity target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_qrCode, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
        // The click view is kept separately so unbind can remove its listener after the field is
        // cleared.
        qrCodeView = view;
        // The debouncing listener ignores repeated clicks in quick succession, so one tap opens
        // the QR page once.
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
        ProtocolCustomerDetailsActivity target = this.target;
        // target doubles as the bound flag: a second unbind throws, and nulling it first marks the
        // bindings cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.tvCustomer = null;
        target.tvCustomerName = null;
        target.tvCustomerCode = null;
        target.ivQrCode = null;

        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
    }
}
