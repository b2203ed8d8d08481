/*
 * Binds six TextView fields of a BatchDetailActivity to views found by id under a source view, and
 * releases them again. The one-argument constructor searches the activity's whole window; unbind
 * clears the stored target before the fields, so a second unbind call throws IllegalStateException
 * instead of running twice.
 */
package cn.jaldavo.sxz.ui.business.ebay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class BatchDetailActivity_ViewBinding implements Unbinder {

    private BatchDetailActivity target;

    @UiThread
    public BatchDetailActivity_ViewBinding(BatchDetailActivity target) {
        // The decor view is the root of the activity's window, so every id in the activity's
        // content layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatchDetailActivity_ViewBinding(BatchDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and
        // the quoted field name appears in that error.
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tvCarNo, "field 'tvCarNo'", TextView.class);
        target.tvScanName = Utils.findRequiredViewAsType(source, R.id.tvScanName, "field 'tvScanName'", TextView.class);
        target.tvBagsCount = Utils.findRequiredViewAsType(source, R.id.tvBagsCount, "field 'tvBagsCount'", TextView.class);
        target.tvScanTime = Utils.findRequiredViewAsType(source, R.id.tvScanTime, "field 'tvScanTime'", TextView.class);
        target.tvUploadTime = Utils.findRequiredViewAsType(source, R.id.tvUploadTime, "field 'tvUploadTime'", TextView.class);
        target.tvBagNos = Utils.findRequiredViewAsType(source, R.id.tvBagNos, "field 'tvBagNos'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes the null check above reject any later call to unbind.
        this.target = null;

        target.tvCarNo = null;
        target.tvScanName = null;
        target.tvBagsCount = null;
        target.tvScanTime = null;
        target.tvUploadTime = null;
        target.tvBagNos = null;
    }
}
