/*
 * Connects QrcodeReceiptsActivity's annotated fields and click handler to views from its layout,
 * and undoes the connection in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each required view by id and routes both ll_scan_pay
 * and ll_cash to clickListener through debounced listeners. unbind may run only once: a second
 * call throws IllegalStateException because target is already null.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class QrcodeReceiptsActivity_ViewBinding implements Unbinder {
    private QrcodeReceiptsActivity target;

    @UiThread
    public QrcodeReceiptsActivity_ViewBinding(QrcodeReceiptsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrcodeReceiptsActivity_ViewBinding(QrcodeReceiptsActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is absent or the view has
        // the wrong type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_scan_pay, "method 'clickListener'");
        // The view is kept so unbind can detach its click listener.
        llScanPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cash, "method 'clickListener'");
        llCashView = view;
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
        QrcodeReceiptsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references stops the activity from holding views after unbinding.
        target.tv_title = null;
        target.tv_subtitle = null;
        target.iv_qrCode = null;
        target.tvMoney = null;

        llScanPayView.setOnClickListener(null);
        llScanPayView = null;
        llCashView.setOnClickListener(null);
        llCashView = null;
    }

    private View llScanPayView;
    private View llCashView;
}
