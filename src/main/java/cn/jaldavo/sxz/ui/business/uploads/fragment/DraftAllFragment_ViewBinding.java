/*
 * Butterknife view binding for DraftAllFragment: the constructor fills the fragment's rcv field
 * from the inflated view, and unbind clears it.
 */
package cn.jaldavo.sxz.ui.business.uploads.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class DraftAllFragment_ViewBinding implements Unbinder {
    private DraftAllFragment target;

    @UiThread
    public DraftAllFragment_ViewBinding(DraftAllFragment target, View source) {
        this.target = target;

        // Fails with an exception naming field 'rcv' if the layout has no view with that id of
        // type RecyclerView.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftAllFragment target = this.target;
        // A second unbind call throws, because target was already cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;
    }
}
