/*
 * Connects QueryResultsActivity's view fields to views found in a root view, and routes taps on
 * the two range tabs to its bindView method. The one-argument constructor uses the window's decor
 * view as that root. unbind clears every field and both click listeners. Calling unbind a second
 * time throws IllegalStateException because target is already null.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class QueryResultsActivity_ViewBinding implements Unbinder {
    private QueryResultsActivity target;

    /**
     * Holds the tv_super_range view so unbind can remove its click listener; view2131298997 does
     * the same for tv_take_range.
     */
    private View view2131298992;
    private View view2131298997;

    @UiThread
    public QueryResultsActivity_ViewBinding(QueryResultsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryResultsActivity_ViewBinding(final QueryResultsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source, so the layout must contain
        // every bound id.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_fullName, "field 'tvFullName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The view is looked up once and then used both as the tvSuperRange field and as the click
        // target, so the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_super_range, "field 'tvSuperRange' and method 'bindView'");
        target.tvSuperRange = Utils.castView(view, R.id.tv_super_range, "field 'tvSuperRange'", TextView.class);
        view2131298992 = view;
        // A DebouncingOnClickListener drops a tap that lands right after another debounced tap, so
        // one quick double tap runs bindView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.vSuperRange = Utils.findRequiredView(source, R.id.v_super_range, "field 'vSuperRange'");
        view = Utils.findRequiredView(source, R.id.tv_take_range, "field 'tvTakeRange' and method 'bindView'");
        target.tvTakeRange = Utils.castView(view, R.id.tv_take_range, "field 'tvTakeRange'", TextView.class);
        view2131298997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.vTakeRange = Utils.findRequiredView(source, R.id.v_take_range, "field 'vTakeRange'");
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryResultsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later unbind hits the guard above
        // instead of running twice.
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvFullName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvSuperRange = null;
        target.vSuperRange = null;
        target.tvTakeRange = null;
        target.vTakeRange = null;
        target.tvRange = null;

        // Detaching the listeners removes their reference to the activity, since each one calls
        // target.bindView.
        view2131298992.setOnClickListener(null);
        view2131298992 = null;
        view2131298997.setOnClickListener(null);
        view2131298997 = null;
    }
}
