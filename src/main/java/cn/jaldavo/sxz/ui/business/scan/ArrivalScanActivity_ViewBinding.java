/*
 * Binds ArrivalScanActivity's views and click handlers from a root view, and releases them on
 * unbind. The constructor looks up the recycler view, the weight text and the waybill field by id.
 * It routes both the upload button and the scan icon to clickListener, which tells them apart by
 * view id. unbind clears the fields and detaches both listeners.
 */
package cn.jaldavo.sxz.ui.business.scan;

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

public class ArrivalScanActivity_ViewBinding implements Unbinder {
    private ArrivalScanActivity target;

    /**
     * Holds the btn_upload view so unbind can remove its click listener.
     */
    private View view2131296492;
    /**
     * Holds the iv_scan_receiver view so unbind can remove its click listener.
     */
    private View view2131297318;

    @UiThread
    public ArrivalScanActivity_ViewBinding(ArrivalScanActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArrivalScanActivity_ViewBinding(final ArrivalScanActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_upload, "method 'clickListener'");
        view2131296492 = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach clickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_receiver, "method 'clickListener'");
        view2131297318 = view;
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
        ArrivalScanActivity target = this.target;
        // A second unbind fails here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom_rcv = null;
        target.tvWeight = null;
        target.etWaybillNo = null;

        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131297318.setOnClickListener(null);
        view2131297318 = null;
    }
}
