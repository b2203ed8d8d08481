/*
 * Binds the region-choosing dialog's views to its fields and routes clicks on four views to the
 * dialog's clickListener method. The constructor looks up each view by id and assigns it to a
 * field on the target, so the dialog's fields are filled once the constructor returns. unbind
 * reverses this: it clears every assigned field and removes the click listeners, and it can run
 * only once. The four view fields exist only so that unbind can reach the clicked views again.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class RegionChooseDialog_ViewBinding implements Unbinder {
    /**
     * Holds the bound dialog until unbind runs; null afterwards, which is how a second unbind call
     * is detected.
     */
    private RegionChooseDialog target;

    /**
     * These four views keep click listeners that capture the target, so they are held here for
     * unbind to detach them.
     */
    private View view7f090137;
    private View view7f09036b;
    private View view7f09036c;
    private View view7f090b16;

    @UiThread
    public RegionChooseDialog_ViewBinding(RegionChooseDialog target) {
        // Uses the dialog window's decor view as the root for every lookup, so the dialog's
        // content must already be set and getWindow must return a window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegionChooseDialog_ViewBinding(final RegionChooseDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string only
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.closeDialog, "field 'closeDialog' and method 'clickListener'");
        target.closeDialog = Utils.castView(view, R.id.closeDialog, "field 'closeDialog'", RelativeLayout.class);
        view7f090137 = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives while one is still
        // being handled, then forwards the accepted one to clickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        // These views get no click handling, so they are only looked up and cast to the field's
        // type.
        target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tvHotTitle, "field 'tvHotTitle'", TextView.class);
        target.tvRegionTitle = Utils.findRequiredViewAsType(source, R.id.tvRegionTitle, "field 'tvRegionTitle'", TextView.class);
        target.rcvHot = Utils.findRequiredViewAsType(source, R.id.rcvHot, "field 'rcvHot'", RecyclerView.class);
        target.rcvRegion = Utils.findRequiredViewAsType(source, R.id.rcvRegion, "field 'rcvRegion'", RecyclerView.class);
        target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.indicator1, "field 'indicator1' and method 'clickListener'");
        target.indicator1 = Utils.castView(view, R.id.indicator1, "field 'indicator1'", LinearLayout.class);
        view7f09036b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.indicator2, "field 'indicator2' and method 'clickListener'");
        target.indicator2 = Utils.castView(view, R.id.indicator2, "field 'indicator2'", LinearLayout.class);
        view7f09036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", LinearLayout.class);
        target.indicatorTitle1 = Utils.findRequiredViewAsType(source, R.id.indicatorTitle1, "field 'indicatorTitle1'", TextView.class);
        target.indicatorTitle2 = Utils.findRequiredViewAsType(source, R.id.indicatorTitle2, "field 'indicatorTitle2'", TextView.class);
        target.indicatorTitle3 = Utils.findRequiredViewAsType(source, R.id.indicatorTitle3, "field 'indicatorTitle3'", TextView.class);
        // The indicator lines are stored as plain View, so no cast is needed.
        target.indicatorLine1 = Utils.findRequiredView(source, R.id.indicatorLine1, "field 'indicatorLine1'");
        target.indicatorLine2 = Utils.findRequiredView(source, R.id.indicatorLine2, "field 'indicatorLine2'");
        target.indicatorLine3 = Utils.findRequiredView(source, R.id.indicatorLine3, "field 'indicatorLine3'");
        // This view is bound only for its click handler, has no target field and is therefore
        // never nulled on the target during unbind.
        view = Utils.findRequiredView(source, R.id.uselessImageView, "method 'clickListener'");
        view7f090b16 = view;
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
        RegionChooseDialog target = this.target;
        // Calling unbind twice fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the dialog from holding references to its views after
        // unbinding.
        target.closeDialog = null;
        target.tvHotTitle = null;
        target.tvRegionTitle = null;
        target.rcvHot = null;
        target.rcvRegion = null;
        target.llIndicator = null;
        target.indicator1 = null;
        target.indicator2 = null;
        target.indicator3 = null;
        target.indicatorTitle1 = null;
        target.indicatorTitle2 = null;
        target.indicatorTitle3 = null;
        target.indicatorLine1 = null;
        target.indicatorLine2 = null;
        target.indicatorLine3 = null;

        // Each listener captures the target, so detaching it releases the dialog from the view.
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
        view7f09036c.setOnClickListener(null);
        view7f09036c = null;
        view7f090b16.setOnClickListener(null);
        view7f090b16 = null;
    }
}
