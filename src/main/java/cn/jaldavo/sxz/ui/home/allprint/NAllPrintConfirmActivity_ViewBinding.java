/*
 * Binds the view fields of an NAllPrintConfirmActivity and routes clicks on three of them to its
 * onClick. Binding walks the layout in a fixed order and assigns each found, type-checked view to
 * the activity. tv_confirm_print, tvBluename and ll_chose_type also get debounced listeners and
 * are remembered here. unbind first nulls every bound field on the activity, then detaches the
 * three listeners, and it refuses a second call.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

public class NAllPrintConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, which is how a repeat call is detected.
     */
    private NAllPrintConfirmActivity target;

    /**
     * Views that carry listeners, kept so unbind can reach them after the activity's own
     * references are gone.
     */
    private View tvConfirmPrintView;
    private View tvBluenameView;
    private View llChoseTypeView;

    @UiThread
    public NAllPrintConfirmActivity_ViewBinding(NAllPrintConfirmActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's layout has
        // to be set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NAllPrintConfirmActivity_ViewBinding(final NAllPrintConfirmActivity target, View source) {
        this.target = target;

        // Lookups run in this order and stop with an exception at the first missing or mistyped
        // view. Fields and listeners bound before that point stay assigned.
        target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm_print, "field 'tvConfirmPrint' and method 'onClick'");
        target.tvConfirmPrint = Utils.castView(view, R.id.tv_confirm_print, "field 'tvConfirmPrint'", TextView.class);
        tvConfirmPrintView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, which keeps a fast double tap on confirm from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.switchLogo = Utils.findRequiredViewAsType(source, R.id.switchLogo, "field 'switchLogo'", SwitchButton.class);
        target.sbSync = Utils.findRequiredViewAsType(source, R.id.sbSync, "field 'sbSync'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tvBluename, "field 'tvBluename' and method 'onClick'");
        target.tvBluename = Utils.castView(view, R.id.tvBluename, "field 'tvBluename'", ArrowCommonView.class);
        tvBluenameView = view;
        // Same onClick as the confirm button, so the handler must branch on the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chose_type, "field 'llChoseType' and method 'onClick'");
        target.llChoseType = Utils.castView(view, R.id.ll_chose_type, "field 'llChoseType'", LinearLayout.class);
        llChoseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NAllPrintConfirmActivity target = this.target;
        // A binding may be released once; the check runs before anything is touched, so a failed
        // repeat call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIcon = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.ivRightIcon = null;
        target.tvRightBtn = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.tvConfirmPrint = null;
        target.llBottom = null;
        target.ivClose = null;
        target.llTips = null;
        target.switchLogo = null;
        target.sbSync = null;
        target.tvBluename = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.llChoseType = null;
        target.tvBillType = null;
        target.tvTotal = null;

        // Listeners are detached after the fields are nulled, using the views stored here because
        // the activity's fields are already null.
        tvConfirmPrintView.setOnClickListener(null);
        tvConfirmPrintView = null;
        tvBluenameView.setOnClickListener(null);
        tvBluenameView = null;
        llChoseTypeView.setOnClickListener(null);
        llChoseTypeView = null;
    }
}
