/*
 * Looks up the record list in the activity's window, or in a given root view, and assigns it to
 * the activity's rvRecord field; unbind clears that field and the stored target.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class BillReleseActivity_ViewBinding implements Unbinder {
    private BillReleseActivity target;

    @UiThread
    public BillReleseActivity_ViewBinding(BillReleseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillReleseActivity_ViewBinding(BillReleseActivity target, View source) {
        this.target = target;

        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillReleseActivity target = this.target;
        // A second unbind call fails here, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecord = null;
    }
}
