/*
 * Wires an AddAgreementCustomersOrDetailsActivity to its layout. The constructor looks up each
 * required view by id, stores it into the activity's field, and routes clicks on six containers
 * through debouncing listeners to the activity's single bindView method. It keeps its own
 * references to those six views so unbind can detach their listeners after the activity fields are
 * nulled. Construction must come after the layout is set, and unbind may run only once; both are
 * marked for the UI thread.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class AddAgreementCustomersOrDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
     */
    private AddAgreementCustomersOrDetailsActivity target;

    /**
     * The six views that get click listeners, held apart from the activity fields so unbind can
     * still reach them after those fields are cleared.
     */
    private View viewTvRightBtn;
    private View viewLlCustomerType;
    private View viewLlPortrait;
    private View viewLlPcd;
    private View viewLlEmp;
    private View viewLlBillCycle;

    @UiThread
    public AddAgreementCustomersOrDetailsActivity_ViewBinding(AddAgreementCustomersOrDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view has to
        // be set before this runs or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAgreementCustomersOrDetailsActivity_ViewBinding(final AddAgreementCustomersOrDetailsActivity target, View source) {
        // Each findRequired call throws with the quoted field description when the id is missing
        // or the view has the wrong class, so a layout change surfaces here at bind time rather
        // than as a later null.
        this.target = target;

        // Reused for each clickable view: the view is looked up once, cast into the field, kept in
        // its own member and given a listener.
        View view;
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'bindView'");
        // castView checks the class of the view already found, so the same View serves both as the
        // typed field and as the listener holder.
        target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
        viewTvRightBtn = view;
        // The debouncing listener ignores a click that arrives while an earlier click from any
        // such listener is still pending, so a quick double tap calls bindView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six containers call this same method, so bindView must tell them apart by
                // the id of the view it receives.
                target.bindView(p0);
            }
        });
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Plain fields with no listener are found and cast in one call.
        target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customerCode, "field 'tvCustomerCode'", TextView.class);
        target.etCustomerCode = Utils.findRequiredViewAsType(source, R.id.et_customerCode, "field 'etCustomerCode'", EditText.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'etCustomerName'", EditText.class);
        target.etCustomerShortName = Utils.findRequiredViewAsType(source, R.id.et_customerShortName, "field 'etCustomerShortName'", EditText.class);
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
        target.ivCustomerType = Utils.findRequiredViewAsType(source, R.id.iv_customer_type, "field 'ivCustomerType'", ImageView.class);
        // Second clickable view; the same lookup, store and listener pattern repeats for
        // ll_portrait, ll_pcd, ll_emp and ll_billCycle below.
        view = Utils.findRequiredView(source, R.id.ll_customer_type, "field 'llCustomerType' and method 'bindView'");
        target.llCustomerType = Utils.castView(view, R.id.ll_customer_type, "field 'llCustomerType'", LinearLayout.class);
        viewLlCustomerType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        target.ivPortraitArr = Utils.findRequiredViewAsType(source, R.id.iv_portrait_arr, "field 'ivPortraitArr'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_portrait, "field 'llPortrait' and method 'bindView'");
        target.llPortrait = Utils.castView(view, R.id.ll_portrait, "field 'llPortrait'", LinearLayout.class);
        viewLlPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
        target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
        target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contactsPhone, "field 'etContactsPhone'", EditText.class);
        target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
        target.tvSelectPcd = Utils.findRequiredViewAsType(source, R.id.tv_select_pcd, "field 'tvSelectPcd'", TextView.class);
        target.ivPcd = Utils.findRequiredViewAsType(source, R.id.iv_pcd, "field 'ivPcd'", ImageView.class);
        // As with the others, clicks on ll_pcd go to bindView; the nested tvSelectPcd and ivPcd
        // are bound as separate fields.
        view = Utils.findRequiredView(source, R.id.ll_pcd, "field 'llPcd' and method 'bindView'");
        target.llPcd = Utils.castView(view, R.id.ll_pcd, "field 'llPcd'", LinearLayout.class);
        viewLlPcd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvBranches = Utils.findRequiredViewAsType(source, R.id.tv_branches, "field 'tvBranches'", TextView.class);
        target.etSiteName = Utils.findRequiredViewAsType(source, R.id.et_siteName, "field 'etSiteName'", EditText.class);
        target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_empName, "field 'tvEmpName'", TextView.class);
        // tv_billing_cycle and tv_billCycle are distinct ids bound to distinct fields despite the
        // similar names.
        target.tvBillingCycle = Utils.findRequiredViewAsType(source, R.id.tv_billing_cycle, "field 'tvBillingCycle'", TextView.class);
        target.tvBillCycle = Utils.findRequiredViewAsType(source, R.id.tv_billCycle, "field 'tvBillCycle'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_emp, "field 'llEmp' and method 'bindView'");
        target.llEmp = Utils.castView(view, R.id.ll_emp, "field 'llEmp'", LinearLayout.class);
        viewLlEmp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.ivEmp = Utils.findRequiredViewAsType(source, R.id.iv_emp, "field 'ivEmp'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_billCycle, "field 'llBillCycle' and method 'bindView'");
        target.llBillCycle = Utils.castView(view, R.id.ll_billCycle, "field 'llBillCycle'", LinearLayout.class);
        viewLlBillCycle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindView(p0);
            }
        });
        target.ivBillCycle = Utils.findRequiredViewAsType(source, R.id.iv_billCycle, "field 'ivBillCycle'", ImageView.class);
        target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the member can be cleared at once while the
        // fields are still reachable.
        AddAgreementCustomersOrDetailsActivity target = this.target;
        // A second call throws here with a clear message; without this check it would fail later
        // on the click views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to views of a layout it no longer
        // uses, so nothing reads a stale view after unbinding.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.ivRightIcon = null;
        target.tvRightBtn = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.tvCustomerCode = null;
        target.etCustomerCode = null;
        target.tvCustomerName = null;
        target.etCustomerName = null;
        target.etCustomerShortName = null;
        target.tvCustomerType = null;
        target.ivCustomerType = null;
        target.llCustomerType = null;
        target.ivPortrait = null;
        target.ivPortraitArr = null;
        target.llPortrait = null;
        target.tvContact = null;
        target.etContacts = null;
        target.tvContactWay = null;
        target.etContactsPhone = null;
        target.tvPcd = null;
        target.tvSelectPcd = null;
        target.ivPcd = null;
        target.llPcd = null;
        target.tvAddress = null;
        target.etAddress = null;
        target.etEmail = null;
        target.tvBranches = null;
        target.etSiteName = null;
        target.tvEmpName = null;
        target.tvBillingCycle = null;
        target.tvBillCycle = null;
        target.etRemark = null;
        target.llEmp = null;
        target.ivEmp = null;
        target.llBillCycle = null;
        target.ivBillCycle = null;
        target.toolbarIcon = null;
        target.tvCustomer = null;

        // Each anonymous listener captures target, so the listener is removed from its view before
        // the view reference is dropped; otherwise a view kept alive elsewhere would keep the
        // activity reachable.
        viewTvRightBtn.setOnClickListener(null);
        viewTvRightBtn = null;
        viewLlCustomerType.setOnClickListener(null);
        viewLlCustomerType = null;
        viewLlPortrait.setOnClickListener(null);
        viewLlPortrait = null;
        viewLlPcd.setOnClickListener(null);
        viewLlPcd = null;
        viewLlEmp.setOnClickListener(null);
        viewLlEmp = null;
        viewLlBillCycle.setOnClickListener(null);
        // After this every tracked member is null, so this object holds nothing of the activity or
        // its views.
        viewLlBillCycle = null;
    }
}
