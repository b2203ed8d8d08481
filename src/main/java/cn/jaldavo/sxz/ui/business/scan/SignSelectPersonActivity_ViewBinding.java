/*
 * Binds the views of the SignSelectPersonActivity layout to the activity's fields and sends clicks
 * on seven views to the activity's single clickListener method. The constructor finds every view
 * under a root view. A lookup fails with an exception when a required view is missing, so the
 * layout must already be in place. unbind clears each activity field and removes each click
 * listener, and a second call to unbind throws.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class SignSelectPersonActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views and clicks. It is set to null by unbind, which is how a
     * repeated unbind is caught.
     */
    private SignSelectPersonActivity target;

    /**
     * Each of these fields holds a view that was given a click listener, so unbind can remove it
     * later. The first four also fill activity fields; the last three are kept only here.
     */
    private View view2131296492;
    private View view2131296425;
    private View view2131296473;
    private View view2131296738;
    private View view2131298702;
    private View view2131298359;
    private View view2131296351;

    @UiThread
    public SignSelectPersonActivity_ViewBinding(SignSelectPersonActivity target) {
        // Searches from the window's decor view, so the whole activity hierarchy is covered. The
        // activity's content view must be set before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignSelectPersonActivity_ViewBinding(final SignSelectPersonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has a different class.
        // The quoted text is only used in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // A single lookup serves both the field and the click binding, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'clickListener'");
        target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
        view2131296492 = view;
        // The debouncing listener ignores rapid repeat clicks. Every bound view calls the same
        // target.clickListener, so the activity must tell views apart by the id of the view it is
        // passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'clickListener'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // emptyView is kept as a plain View with no cast, so any view class is accepted for it.
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.signPersonLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_person, "field 'signPersonLayout'", RelativeLayout.class);
        target.etSignName = Utils.findRequiredViewAsType(source, R.id.etSignName, "field 'etSignName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_photo, "field 'btnPhoto' and method 'clickListener'");
        target.btnPhoto = Utils.castView(view, R.id.btn_photo, "field 'btnPhoto'", Button.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.elect_sign, "field 'electSign' and method 'clickListener'");
        target.electSign = Utils.castView(view, R.id.elect_sign, "field 'electSign'", Button.class);
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // This view and the next two are bound only for clicks and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_e_signature, "method 'clickListener'");
        view2131298702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'clickListener'");
        view2131298359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrowRightClick, "method 'clickListener'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignSelectPersonActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail with a NullPointerException
        // on the view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other step, so a repeated call stops at the check
        // above.
        this.target = null;

        // After this, activity code that still uses these fields gets null and will fail. They
        // must not be used once the activity is unbound.
        target.mRecyclerView = null;
        target.btn_upload = null;
        target.btnAdd = null;
        target.toolbarTitle = null;
        target.tvRightBtn = null;
        target.ivRightIcon = null;
        target.etSearch = null;
        target.emptyView = null;
        target.toolbarBack = null;
        target.signPersonLayout = null;
        target.etSignName = null;
        target.btnPhoto = null;
        target.electSign = null;
        target.ll_bottom = null;

        // The anonymous listeners hold a reference to the activity. Removing them ends the link
        // from each view back to the activity.
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
        view2131298702.setOnClickListener(null);
        view2131298702 = null;
        view2131298359.setOnClickListener(null);
        view2131298359 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
