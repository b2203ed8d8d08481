/*
 * Wires AdminBlueToothActivity's views from a layout root. Three clickable rows are looked up,
 * cast, stored on the activity and given debounced click listeners that all forward to the single
 * onViewClicked method. The switch and the two device lists are only assigned to fields. unbind
 * may run once; it clears the activity fields and the row listeners.
 */
package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

public class AdminBlueToothActivity_ViewBinding implements Unbinder {
    private AdminBlueToothActivity target;

    /**
     * Kept so unbind can detach the click listener; the two fields below hold the scan-pair and
     * max-weight rows the same way.
     */
    private View view7f090316;
    private View view7f090312;
    private View view7f090314;

    @UiThread
    public AdminBlueToothActivity_ViewBinding(AdminBlueToothActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdminBlueToothActivity_ViewBinding(final AdminBlueToothActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field if the id is absent, so a layout
        // missing any of these rows stops binding here.
        view = Utils.findRequiredView(source, R.id.hcl_type, "field 'hclType' and method 'onViewClicked'");
        target.hclType = Utils.castView(view, R.id.hcl_type, "field 'hclType'", HCommonLinearLayout.class);
        view7f090316 = view;
        // All three rows share one handler, so onViewClicked must tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hcl_scan_pair, "field 'hclScanPair' and method 'onViewClicked'");
        target.hclScanPair = Utils.castView(view, R.id.hcl_scan_pair, "field 'hclScanPair'", HCommonLinearLayout.class);
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hcl_set_maxWeight, "field 'hclSetMaxWeight' and method 'onViewClicked'");
        target.hclSetMaxWeight = Utils.castView(view, R.id.hcl_set_maxWeight, "field 'hclSetMaxWeight'", HCommonLinearLayout.class);
        view7f090314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.blueToothSwitch = Utils.findRequiredViewAsType(source, R.id.blueToothSwitch, "field 'blueToothSwitch'", SwitchButton.class);
        target.rv_pairedDevice = Utils.findRequiredViewAsType(source, R.id.rv_pairedDevice, "field 'rv_pairedDevice'", RecyclerView.class);
        target.rv_discoverDevice = Utils.findRequiredViewAsType(source, R.id.rv_discoverDevice, "field 'rv_discoverDevice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdminBlueToothActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hclType = null;
        target.hclScanPair = null;
        target.hclSetMaxWeight = null;
        target.blueToothSwitch = null;
        target.rv_pairedDevice = null;
        target.rv_discoverDevice = null;

        // Removing the listeners stops these views from holding the anonymous classes, which
        // reference target.
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f090314.setOnClickListener(null);
        view7f090314 = null;
    }
}
