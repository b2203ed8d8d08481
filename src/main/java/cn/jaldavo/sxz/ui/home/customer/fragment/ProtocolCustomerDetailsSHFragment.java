/*
 * Shows one protocol customer record passed in through the fragment arguments, and lets the user
 * either reject it or approve it. On init, handlerData copies the record's fields into the bound
 * views and normalises its balance mode. The shared ProtocolCustomer object is then changed in
 * place by the settlement-type dialog, and the approve and reject actions read it later. The
 * reject button hands the record and the switch state to another route. The approve button sets
 * auditState to "1" and posts id, balanceMode, isApplyElec and auditState to HomeApi. A
 * successful, handled reply broadcasts the details activity's EVENT_CODE.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.home.customer.ProtocolCustomerDetailsActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;

public class ProtocolCustomerDetailsSHFragment extends BaseFragment {
    @BindView(R.id.hcl_name)
    HCommonLinearLayout hclName;
    @BindView(R.id.hcl_tell)
    HCommonLinearLayout hclTell;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.hcl_org_name)
    HCommonLinearLayout hclOrgName;
    @BindView(R.id.hcl_emp_name)
    HCommonLinearLayout hclEmpName;
    @BindView(R.id.hcl_type)
    HCommonLinearLayout hclType;
    @BindView(R.id.sb_service)
    SwitchButton sbService;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_h_z)
    TextView tvHZ;
    /**
     * Holds the record read from the arguments; it stays null when no arguments were set, which is
     * why the click handlers check it before use.
     */
    private ProtocolCustomer data;
    /**
     * Recreated on every tap of the type row; the option lambdas read this field to dismiss, so it
     * must be assigned before any option can be chosen.
     */
    protected BottomDialog billPeriodDialog = null;
    /**
     * Stays null until the approve button sets it to "1"; handlerProtocolCustomer reads it into
     * the request.
     */
    private String auditState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_p_c_details_s_h;
    }

    /**
     * Stores the record under the key "ProtocolCustomerDetails"; init reads it back with the same
     * key.
     */
    public static ProtocolCustomerDetailsSHFragment newInstance(ProtocolCustomer data){
        ProtocolCustomerDetailsSHFragment fragment = new ProtocolCustomerDetailsSHFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ProtocolCustomerDetails", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = bundle.getParcelable("ProtocolCustomerDetails");
            // Writes into the bound views, so it may only run once view binding has happened.
            handlerData();
        }
    }

    @Override
    public void setListener() {
        hclTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call dialog opens only when a mobile number is present, and the number is
                // dialled only after the user confirms in the dialog.
                if(data != null && !TextUtils.isEmpty(data.getMobile())){
                    new ScanDialog(getContext()).builder()
                            .setTitile("提示")
                            .setContent("【 "+data.getMobile() +" 】")
                            .setConfirmBtn("确定")
                            .setCancelBtn("取消")
                            .setOnFinishListener(new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    CommonUtils.dialPhone(data.getMobile());
                                }
                            }).create();

                }
            }
        });

        hclType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data != null){
                    showBillPeriodDialog();
                }

            }
        });

        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the record as it is now, including any balance mode picked in the dialog,
                // plus the switch state as "1" or "0". This route does not contact the server from
                // here.
                ARouter.getInstance().build("/home/ProtocolCustomerReject")
                        .withParcelable("protocol_customer_key",data)
                        .withString("isApplyElec",sbService.isChecked()?"1":"0")
                        .navigation();
            }
        });

        tvHZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before handlerProtocolCustomer, which copies this field into the
                // request parameters.
                auditState = "1";
                handlerProtocolCustomer();
                BuriedPoint();
            }
        });
    }

    /**
     * Sends an analytics event holding the user code (empty when there is no user or code), the
     * current time and source "4".
     */
    private void BuriedPoint() {
        User loginUser = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("userId", loginUser != null&& !TextUtils.isEmpty(loginUser.getCode()) ? loginUser.getCode() : "");
        map.put("updateTime", DateUtils.getCurrentDate("yyyyMMdd HH:mm:ss"));
        map.put("source", "4");
        MobclickAgent.onEvent(getContext(), "c3-mke-audit1", map);
    }

    //月结类型
    protected void showBillPeriodDialog() {
        billPeriodDialog = new BottomDialog.Builder(getContext())
                .setItemHeight(49)
                .addOption("月结", () -> {
                    hclType.setContentText("月结");
                    // Changes the shared record so that a later approve or reject carries "0" for
                    // the 月结 choice; the 日结 choice writes "6" the same way.
                    data.setBalanceMode("0");
                    billPeriodDialog.dismiss();
                })
                .addOption("日结", () -> {
                    hclType.setContentText("日结");
                    data.setBalanceMode("6");
                    billPeriodDialog.dismiss();
                })
                .create();
        billPeriodDialog.show();

    }

    private void handlerData() {
        hclName.setContentText(data.getLinkMan());
        hclTell.setContentText(data.getMobile());
        tvAddress.setText(data.getAddress());
        hclOrgName.setContentText(data.getSiteName());
        hclEmpName.setContentText(data.getEmployeeName());
        // An empty or null balance mode is replaced with "0", so the label shows 月结 and approval
        // never sends an empty value. Any value other than "0" or "6" leaves the type label
        // untouched.
        if(TextUtils.isEmpty(data.getBalanceMode())){
            data.setBalanceMode("0");
        }
        if(TextUtils.equals(data.getBalanceMode(),"0")){
            hclType.setContentText("月结");
        }else if(TextUtils.equals(data.getBalanceMode(),"6")){
            hclType.setContentText("日结");

        }
        // The switch is on only when blElecCustomer equals "1" exactly; null, "0" or any other
        // value leaves it off.
        sbService.setChecked(TextUtils.equals(data.getBlElecCustomer(),"1"));

    }

    //处理协议客户
    private void handlerProtocolCustomer(){
        // isApplyElec comes from the live switch state, not from the record's stored
        // blElecCustomer, so a toggle the user made is what gets sent.
        Map<String,String> params = new HashMap<>();
        params.put("id",data.getId());
        params.put("balanceMode",data.getBalanceMode());
        params.put("isApplyElec",sbService.isChecked()?"1":"0");
        params.put("auditState",auditState);

        HomeApi apiService = ApiFactory.getApiService(HomeApi.class);
        Call<HttpResult> call = apiService.handlerProtocolCustomer(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult>() {

            @Override
            public void onSuccess(HttpResult result) {
                // The refresh event is broadcast only when HttpResultHandler.handler accepts the
                // result; otherwise nothing is posted.
                if (HttpResultHandler.handler(getContext(), result)) {
                    EventBusUtil.sendEvent(new Event<>(ProtocolCustomerDetailsActivity.EVENT_CODE));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On transport failure only a toast is shown, and auditState stays "1".
                MyToastUtils.showErrorToast(msg);
            }
        });
    }
}
