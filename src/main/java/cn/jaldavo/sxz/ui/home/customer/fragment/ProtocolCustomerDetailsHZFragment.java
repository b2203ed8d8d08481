/*
 * Shows read-only details of one ProtocolCustomer and lets a tap on the phone row open a dial
 * dialog that also records an analytics event. newInstance stores the customer in the arguments
 * under "ProtocolCustomerDetails", init reads it back and fills the views, and setListener wires
 * the phone tap.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;

import com.umeng.analytics.MobclickAgent;

import java.util.WeakHashMap;

/**
 * 合作客户Fragment
 */

public class ProtocolCustomerDetailsHZFragment extends BaseFragment {

    @BindView(R.id.hcl_name)
    HCommonLinearLayout hclName;
    @BindView(R.id.hcl_tell)
    HCommonLinearLayout hclTell;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.hcl_org_name)
    HCommonLinearLayout hclOrgName;
    @BindView(R.id.hcl_emp_name)
    HCommonLinearLayout hclEmpName;
    @BindView(R.id.hcl_type)
    HCommonLinearLayout hclType;
    @BindView(R.id.hcl_service)
    HCommonLinearLayout hclService;

    /**
     * Read from the arguments in init; stays null when no bundle is present, and then no view is
     * filled.
     */
    private ProtocolCustomer data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_p_c_details_h_z;
    }

    /**
     * The key must match the one read in init.
     */
    public static ProtocolCustomerDetailsHZFragment newInstance(ProtocolCustomer protocolCustomer) {
        ProtocolCustomerDetailsHZFragment fragment = new ProtocolCustomerDetailsHZFragment();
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
        hclTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when a customer with a non-empty mobile is present.
                if (data != null && !TextUtils.isEmpty(data.getMobile())) {
                    ScanDialog scanDialog = new ScanDialog(getContext());
                    scanDialog.builder()
                            .setTitile("手机号").setContent("【 " + data.getMobile() + " 】")
                            .setConfirmBtn("拨打").setCancelBtn("取消")
                            .setOnFinishListener(new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    // Dials first, then records the call event.
                                    CommonUtils.dialPhone(data.getMobile());
                                    BuriedPoint();
                                }
                            })
                            .create();
                }
            }
        });
    }

    // 友盟埋点
    private void BuriedPoint() {
        // Missing user code or customer status are sent as empty strings rather than omitted.
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("userId", (user != null && !TextUtils.isEmpty(user.getCode())) ? user.getCode() : "");
        // Timestamp in pattern yyyyMMdd HH:mm:ss, built from the current time when the call is
        // made.
        map.put("updateTime", DateUtils.getCurrentDate("yyyyMMdd HH:mm:ss"));
        map.put("auditState", TextUtils.isEmpty(data.getStatus()) ? "" : data.getStatus());
        // Reports the call under event id "c3-mke-call" with the user, time and audit state.
        MobclickAgent.onEvent(getContext() ,"c3-mke-call", map);
    }

    private void handlerData() {
        hclName.setContentText(data.getLinkMan());
        hclTell.setContentText(data.getMobile());
        tvAddress.setText(data.getAddress());
        tvMark.setText(data.getDescription());
        hclOrgName.setContentText(data.getSiteName());
        hclEmpName.setContentText(data.getEmployeeName());
        // Balance mode "0" shows monthly, "6" shows daily; any other value leaves the row text
        // unchanged.
        if (TextUtils.equals(data.getBalanceMode(), "0")) {
            hclType.setContentText("月结");
        } else if (TextUtils.equals(data.getBalanceMode(), "6")) {
            hclType.setContentText("日结");
        }
        // "1" shows opened; any other value, including null, shows not opened.
        hclService.setContentText(TextUtils.equals(data.getBlElecCustomer(), "1") ? "已开通" : "未开通");
    }
}
