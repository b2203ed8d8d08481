/*
 * Connects SafeCallDetailsActivity's view fields to the layout views found by id, wires two click
 * handlers, and undoes all of it in unbind. The two-argument constructor looks up each view under
 * source and assigns it to the target's field. Two views, iv_call and ll_number, also get a
 * debounced listener that forwards to target.bindView. unbind clears the fields and listeners and
 * marks the binding as used up.
 */
package cn.jaldavo.sxz.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class SafeCallDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private SafeCallDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener again.
     */
    private View view2131297224;
    private View view2131297557;

    @UiThread
    public SafeCallDetailsActivity_ViewBinding(SafeCallDetailsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeCallDetailsActivity_ViewBinding(final SafeCallDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Lookup and cast are split here because the same view also receives a click listener
        // below.
        view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'bindView'");
        target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        view2131297224 = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession before
        // they reach bindView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_number, "field 'llNumber' and method 'bindView'");
        target.llNumber = Utils.castView(view, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
        view2131297557 = view;
        // The same bindView handles both clickable views and receives the clicked view as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeCallDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the guard above fires even if clearing fails
        // partway.
        this.target = null;

        target.toolbarIcon = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.ivRightIcon = null;
        target.tvRightBtn = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.tvBillCode = null;
        target.tvName = null;
        target.tvAddress = null;
        target.ivCall = null;
        target.recyclerView = null;
        target.ivJump = null;
        target.llNumber = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // listeners' captured target.
        view2131297224.setOnClickListener(null);
        view2131297224 = null;
        view2131297557.setOnClickListener(null);
        view2131297557 = null;
    }
}
