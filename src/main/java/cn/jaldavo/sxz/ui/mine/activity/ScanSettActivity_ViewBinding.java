/*
 * Binds the auto-upload switch and the help entry of ScanSettActivity, and routes clicks on the
 * help entry to its onViewClicked. The clicked view is kept in a field so unbind can detach its
 * listener. unbind clears everything and may run only once.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.sxz.R;

public class ScanSettActivity_ViewBinding implements Unbinder {
    private ScanSettActivity target;

    private View scanHelpView;

    @UiThread
    public ScanSettActivity_ViewBinding(ScanSettActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanSettActivity_ViewBinding(final ScanSettActivity target, View source) {
        this.target = target;

        target.autoUploadAction = Utils.findRequiredViewAsType(source, R.id.autoUploadAction, "field 'autoUploadAction'", SwitchButton.class);
        // Looked up as a plain View first, so one reference serves the typed field, the stored
        // view and the click listener.
        View view = Utils.findRequiredView(source, R.id.scanHelpAction, "field 'scanHelpAction' and method 'onViewClicked'");
        target.scanHelpAction = Utils.castView(view, R.id.scanHelpAction, "field 'scanHelpAction'", ArrowCommonView.class);
        scanHelpView = view;
        // ButterKnife's debouncing listener suppresses repeated clicks in quick succession, so a
        // fast double tap does not open help twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanSettActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoUploadAction = null;
        target.scanHelpAction = null;

        // The listener refers to the activity, so it is removed before the view reference is
        // dropped.
        scanHelpView.setOnClickListener(null);
        scanHelpView = null;
    }
}
