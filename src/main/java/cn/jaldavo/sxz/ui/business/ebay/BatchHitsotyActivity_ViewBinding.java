/*
 * Binds the RecyclerView field of a BatchHitsotyActivity to the view with id rcv and clears it
 * again on unbind. The one-argument constructor searches the activity's decor view; a second
 * unbind throws IllegalStateException because the target is cleared first.
 */
package cn.jaldavo.sxz.ui.business.ebay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class BatchHitsotyActivity_ViewBinding implements Unbinder {

    private BatchHitsotyActivity target;

    @UiThread
    public BatchHitsotyActivity_ViewBinding(BatchHitsotyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatchHitsotyActivity_ViewBinding(BatchHitsotyActivity target, View source) {
        this.target = target;

        // Fails with the quoted field name if rcv is missing or is not a RecyclerView.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchHitsotyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field makes the check above reject repeated calls.
        this.target = null;

        target.rcv = null;
    }
}
