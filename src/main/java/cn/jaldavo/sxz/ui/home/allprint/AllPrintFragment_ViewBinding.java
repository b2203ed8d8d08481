/*
 * Binds an AllPrintFragment's view fields to views looked up under a given root, and later
 * releases them. The constructor finds each required id, checks its type and stores the view into
 * the fragment. For ll_all and tv_print it also installs debounced click listeners, and both call
 * the fragment's bindView with the clicked view. Those two views are also kept in this object, so
 * unbind can still remove their listeners after it has nulled the fragment's fields. unbind may
 * run once per binding, and a second call throws IllegalStateException.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class AllPrintFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings were already cleared.
     */
    private AllPrintFragment target;

    /**
     * Held apart from the fragment's fields so the listener can still be detached once those
     * fields are null.
     */
    private View llAllView;
    private View tvPrintView;

    @UiThread
    public AllPrintFragment_ViewBinding(final AllPrintFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class. The quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_check_count, "field 'tvCheckCount'", TextView.class);
        View view;
        // Found once as a plain View, so the same instance fills the field and receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'bindView'");
        target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        llAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // ll_all and tv_print share this handler, so bindView has to tell them apart by
                // the view it receives.
                target.bindView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'bindView'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        tvPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPrintFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.checkbox = null;
        target.tvCheckCount = null;
        target.llAll = null;
        target.tvPrint = null;
        target.rlBottom = null;
        target.tvTime = null;
        target.tvCount = null;

        // Listeners are removed through the kept references, because target.llAll and
        // target.tvPrint were nulled just above.
        llAllView.setOnClickListener(null);
        llAllView = null;
        tvPrintView.setOnClickListener(null);
        tvPrintView = null;
    }
}
