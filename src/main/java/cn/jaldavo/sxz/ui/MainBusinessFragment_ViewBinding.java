/*
 * Binds MainBusinessFragment's views from a root view: the constructor finds each required view by
 * id, stores it in the fragment's fields, and routes clicks on tv_edit and tv_save to the
 * fragment's clickListener. unbind nulls those fields and detaches both listeners, and may run
 * only once; a second call throws IllegalStateException.
 */
package cn.jaldavo.sxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class MainBusinessFragment_ViewBinding implements Unbinder {
    private MainBusinessFragment target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View tvEditView;
    private View tvSaveView;

    @UiThread
    public MainBusinessFragment_ViewBinding(final MainBusinessFragment target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has a different type; the quoted
        // text names the field in that error.
        target.rv_common = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rv_common'", RecyclerView.class);
        target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
        target.rv_gun = Utils.findRequiredViewAsType(source, R.id.rv_gun, "field 'rv_gun'", RecyclerView.class);
        target.rv_business = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rv_business'", RecyclerView.class);
        target.rv_query = Utils.findRequiredViewAsType(source, R.id.rv_query, "field 'rv_query'", RecyclerView.class);
        target.rv_customers = Utils.findRequiredViewAsType(source, R.id.rv_customers, "field 'rv_customers'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'clickListener'");
        target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        tvEditView = view;
        // The debouncing listener drops taps that come while an earlier tap is still pending, so a
        // rapid double tap calls clickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'clickListener'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        target.tv_tipname = Utils.findRequiredViewAsType(source, R.id.tv_tipname, "field 'tv_tipname'", TextView.class);
        target.rl_common_top = Utils.findRequiredViewAsType(source, R.id.rl_common_top, "field 'rl_common_top'", RelativeLayout.class);
        target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainBusinessFragment target = this.target;
        // A null target means unbind already ran, so repeated calls fail instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call reaches the check
        // above and throws.
        this.target = null;

        target.rv_common = null;
        target.rv_home = null;
        target.rv_gun = null;
        target.rv_business = null;
        target.rv_query = null;
        target.rv_customers = null;
        target.tv_edit = null;
        target.tv_save = null;
        target.tv_tipname = null;
        target.rl_common_top = null;
        target.ll_home = null;
        target.iv_more = null;

        // Detaching the listeners stops the views from calling back into the fragment after
        // unbind.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
