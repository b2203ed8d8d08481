/*
 * Connects the activity's expandable list field to the view in its inflated layout and nulls that
 * field again on unbind.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class ProblemCauseSelectActivity_ViewBinding implements Unbinder {
    private ProblemCauseSelectActivity target;

    @UiThread
    public ProblemCauseSelectActivity_ViewBinding(ProblemCauseSelectActivity target) {
        // Looks the view up under the activity window's decor view, so the layout must already be
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemCauseSelectActivity_ViewBinding(ProblemCauseSelectActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails at bind time if the layout has no expandableListView
        // view of this type.
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemCauseSelectActivity target = this.target;
        // Clearing target first means a second unbind call throws here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandableListView = null;
    }
}
