/*
 * Connects the views of RealnameDeliverActivity's layout to the activity's fields and sends taps
 * on eight views to its single clickListener method. The constructor looks up each view by id
 * under the source view, casting it where a typed field needs it. The quoted string names the
 * field or method in the error raised when a required view is missing or has the wrong type. Views
 * that get a click listener are also kept in private fields so unbind can detach them. unbind
 * clears every activity field and listener, and it may run only once per binding.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class RealnameDeliverActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and uses that null to detect a second call.
     */
    private RealnameDeliverActivity target;

    /**
     * Click-target views kept only so unbind can remove their listeners; seven of the eight have
     * no matching field on the activity.
     */
    private View llCameraView;
    private View toolbarRightView;
    private View llRealnameInfoView;
    private View tvSelectCustomersView;
    private View rlIdcardTypeView;
    private View ivQrcodeView;
    private View llGoodstypeView;
    private View btnSubmitView;

    @UiThread
    public RealnameDeliverActivity_ViewBinding(RealnameDeliverActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealnameDeliverActivity_ViewBinding(final RealnameDeliverActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class, so the layout and these fields must stay in step.
        target.iv_rightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'iv_rightIcon'", ImageView.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        // The field bottom_rcv is filled from the view with id scan_rcv, so renaming either side
        // must keep this pairing.
        target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        target.etWaybillNo = Utils.findRequiredViewAsType(source, R.id.etWaybillNo, "field 'etWaybillNo'", EditText.class);
        target.iv_down_up = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'iv_down_up'", ImageView.class);
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
        target.tvCamera1 = Utils.findRequiredViewAsType(source, R.id.tvCamera1, "field 'tvCamera1'", TextView.class);
        target.tvCamera2 = Utils.findRequiredViewAsType(source, R.id.tvCamera2, "field 'tvCamera2'", TextView.class);
        View view;
        // ll_camera is both a field and a click target: it is looked up once as a plain View, cast
        // for the field, and the same View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_camera, "field 'll_camera' and method 'clickListener'");
        target.ll_camera = Utils.castView(view, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
        llCameraView = view;
        // DebouncingOnClickListener turns off further clicks until a re-enable it posts to the
        // view has run, so taps that land before then do not reach clickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same clickListener with the tapped view, so the
                // activity must tell them apart, for example by view id.
                target.clickListener(p0);
            }
        });
        target.tvChooseIdCard = Utils.findRequiredViewAsType(source, R.id.tvChooseIdCard, "field 'tvChooseIdCard'", TextView.class);
        // From here on, views are bound only for clicks and the activity gets no field for them.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'clickListener'");
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_realname_info, "method 'clickListener'");
        llRealnameInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSelectCustomers, "method 'clickListener'");
        tvSelectCustomersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_idcardType, "method 'clickListener'");
        rlIdcardTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'clickListener'");
        ivQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goodstype, "method 'clickListener'");
        llGoodstypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickListener'");
        btnSubmitView = view;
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
        RealnameDeliverActivity target = this.target;
        // A second unbind on the same binding throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means any later call is rejected by the check
        // above.
        this.target = null;

        // After this the activity's view fields are null, so code that runs after unbind must not
        // touch them.
        target.iv_rightIcon = null;
        target.ll_container = null;
        target.etMobile = null;
        target.etName = null;
        target.etIdCard = null;
        target.tvGoodsType = null;
        target.bottom_rcv = null;
        target.tvWeight = null;
        target.etWaybillNo = null;
        target.iv_down_up = null;
        target.ivCamera = null;
        target.tvCamera1 = null;
        target.tvCamera2 = null;
        target.ll_camera = null;
        target.tvChooseIdCard = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would keep the activity reachable through its view.
        llCameraView.setOnClickListener(null);
        llCameraView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        llRealnameInfoView.setOnClickListener(null);
        llRealnameInfoView = null;
        tvSelectCustomersView.setOnClickListener(null);
        tvSelectCustomersView = null;
        rlIdcardTypeView.setOnClickListener(null);
        rlIdcardTypeView = null;
        ivQrcodeView.setOnClickListener(null);
        ivQrcodeView = null;
        llGoodstypeView.setOnClickListener(null);
        llGoodstypeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
