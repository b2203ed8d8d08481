/*
 * Shows a refused customer's refusal reason, contact name, phone and address from a
 * ProtocolCustomer passed through the arguments. newInstance stores it under
 * "ProtocolCustomerDetails", and init reads it back and fills the four views; no click handling is
 * wired.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.sxz.R;

/**
 * 已拒绝的客户Fragment
 */

public class ProtocolCustomerDetailsRefuseFragment extends BaseFragment {

    @BindView(R.id.tv_refuse_cause)
    TextView tvRefuseCause;
    @BindView(R.id.hcl_name)
    HCommonLinearLayout hclName;
    @BindView(R.id.hcl_tell)
    HCommonLinearLayout hclTell;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Set from the arguments in init; null when no bundle was supplied.
     */
    private ProtocolCustomer data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_p_c_details_refuese;
    }

    /**
     * The key must match the one read in init.
     */
    public static ProtocolCustomerDetailsRefuseFragment newInstance(ProtocolCustomer protocolCustomer) {
        ProtocolCustomerDetailsRefuseFragment fragment = new ProtocolCustomerDetailsRefuseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ProtocolCustomerDetails", protocolCustomer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the views keep their layout defaults.
        if (bundle != null) {
            data = bundle.getParcelable("ProtocolCustomerDetails");
            handlerData();
        }
    }

    @Override
    public void setListener() {

    }

    private void handlerData() {
        // Fills the views directly from the customer, with no fallback text for empty fields.
        tvRefuseCause.setText(data.getRefuseReason());
        hclName.setContentText(data.getLinkMan());
        hclTell.setContentText(data.getMobile());
        tvAddress.setText(data.getAddress());
    }
}
