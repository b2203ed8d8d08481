/*
 * Connects AddAccountActivity's view fields to views in its layout and sends clicks on three of
 * them to the activity. The constructor looks up every field by id and casts it to the declared
 * widget type. It gives a debounced listener to the type chooser row, the add button and the
 * switch icon, and all three call target.bindView, so bindView has to tell them apart by view id.
 * unbind clears the activity's fields and the listeners, and calling it a second time throws.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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

public class AddAccountActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private AddAccountActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still remove the click listeners after
     * the target's fields have been nulled.
     */
    private View llChoseTypeView;
    private View btnAddView;
    private View ivSwitchView;

    @UiThread
    public AddAccountActivity_ViewBinding(AddAccountActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field from its description
        // string, if the id is absent or the view is of another type, so the layout must contain
        // every id bound here.
        target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Fetched as a plain View first so the same instance can be cast into the field, stored
        // for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_chose_type, "field 'llChoseType' and method 'bindView'");
        target.llChoseType = Utils.castView(view, R.id.ll_chose_type, "field 'llChoseType'", LinearLayout.class);
        llChoseTypeView = view;
        // The debouncing listener drops further clicks until the main thread runs the reset posted
        // by the accepted click, then forwards the view to bindView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bindView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'bindView'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bindView(view);
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
        target.etCodeOrName = Utils.findRequiredViewAsType(source, R.id.et_code_or_name, "field 'etCodeOrName'", EditText.class);
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
        target.etCustomerPwd = Utils.findRequiredViewAsType(source, R.id.et_customer_pwd, "field 'etCustomerPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'bindView'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        ivSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bindView(view);
            }
        });
        target.etCustomerCode = Utils.findRequiredViewAsType(source, R.id.et_customer_code, "field 'etCustomerCode'", EditText.class);
        // viewCustomer and viewCode are bound as plain View, with no cast.
        target.viewCustomer = Utils.findRequiredView(source, R.id.view_customer_code, "field 'viewCustomer'");
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the instance cannot be unbound twice.
        this.target = null;

        target.toolbarIcon = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.ivRightIcon = null;
        target.tvRightBtn = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.llChoseType = null;
        target.btnAdd = null;
        target.iv = null;
        target.tvBillType = null;
        target.etCodeOrName = null;
        target.etCustomerName = null;
        target.etCustomerPwd = null;
        target.ivSwitch = null;
        target.etCustomerCode = null;
        target.viewCustomer = null;
        target.etCode = null;
        target.viewCode = null;
        target.llContent = null;

        // Removing the listeners drops their references to the activity held through target.
        llChoseTypeView.setOnClickListener(null);
        llChoseTypeView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        ivSwitchView.setOnClickListener(null);
        ivSwitchView = null;
    }
}
