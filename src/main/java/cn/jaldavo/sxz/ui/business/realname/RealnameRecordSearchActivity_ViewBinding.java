/*
 * Connects RealnameRecordSearchActivity's annotated fields and click handler to the views in its
 * layout, as ButterKnife's Unbinder. The constructor looks up each required view, casts it into
 * the activity field, and routes clicks on the search box and the cancel button to clickListener;
 * unbind reverses this.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;

public class RealnameRecordSearchActivity_ViewBinding implements Unbinder {
    private RealnameRecordSearchActivity target;

    private View viewEtSearch;
    private View viewTvCancel;

    @UiThread
    public RealnameRecordSearchActivity_ViewBinding(RealnameRecordSearchActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealnameRecordSearchActivity_ViewBinding(RealnameRecordSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'clickListener'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        viewEtSearch = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling clickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickListener(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
        // The cancel button is bound only for its click, so its view is kept just to clear the
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickListener'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickListener(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealnameRecordSearchActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.keyboardView = null;

        // Clearing the listeners drops the views' references to the activity held by the click
        // callbacks.
        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
