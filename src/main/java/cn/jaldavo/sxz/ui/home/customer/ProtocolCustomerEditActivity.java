/*
 * Screen for entering a new protocol customer, prefilled with the logged-in user's company and
 * real name and defaulting to monthly settlement. The user picks a settlement type from a bottom
 * dialog, toggles the e-contract switch and chooses province, city and district from a region
 * dialog, and these choices are kept in fields. Tapping the toolbar's right button runs
 * validateFrom, and only if it passes does addProtocolCustomer post the form and BuriedPoint
 * record an analytics event. A successful, handler-accepted response closes the screen.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.dialog.RegionChooseDialog;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@Route(path = "/home/ProtocolCustomerEdit")
public class ProtocolCustomerEditActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;//企业名称
    @BindView(R.id.et_employeeName)
    EditText etEmployeeName;//后台登记人员
    @BindView(R.id.tv_billPeriod)
    TextView tvBillPeriod;//结算周期/日结
    @BindView(R.id.switchButton)
    SwitchButton switchButton;//是否申请电子合同
    @BindView(R.id.et_customerLinkMan)
    EditText etCustomerLinkMan;//真实姓名
    @BindView(R.id.et_customerMobile)
    EditText etCustomerMobile;//联系人手机号
    @BindView(R.id.et_customerName)
    EditText etCustomerName;//公司/部门/店铺名称
    @BindView(R.id.et_customerFullName)
    EditText etCustomerFullName;//法定名称

    @BindView(R.id.tv_regions)
    TextView tvRegions;//省市区
    @BindView(R.id.et_address)
    EditText etAddress;//详细地址

    @BindView(R.id.et_remark)
    EditText etRemark;//备注

    /**
     * Settlement code sent to the server: "0" for monthly and "6" for daily. It is set in init and
     * by the settlement dialog.
     */
    private String balanceMode = "";
    /**
     * Mirrors the switch as a string flag, "1" when checked and "0" otherwise. It starts as "0"
     * because no change event fires before the first toggle.
     */
    private String isApplyElec = "0";
    private User loginUser = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol_customer_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The user is read without a null check, so init relies on a logged-in user being present.
        loginUser = LoginUserManager.getInstance().getUser();
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("完成");

        String companyName = loginUser.getCompanyName();
        String realName= loginUser.getRealName();
        etCompanyName.setText(TextUtils.isEmpty(companyName)?"":companyName);
        etEmployeeName.setText(TextUtils.isEmpty(realName)?"":realName);
        // The default label and code match the dialog's first option, so the settlement-type check
        // in validateFrom already passes before any choice is made.
        tvBillPeriod.setText("月结");
        balanceMode = "0";
    }

    @Override
    public boolean isNeedToolbar() {
        return false;
    }

    @Override
    public void setListener() {
        super.setListener();
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                isApplyElec = "1";
            } else {
                isApplyElec = "0";
            }
        });
    }

    @OnClick({R.id.rl_settlement_type, R.id.rl_region, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_settlement_type:
                showBillPeriodDialog();
                break;
            case R.id.rl_region:
                showRegionChooseDialog();
                break;
            case R.id.toolbar_right:
                // The analytics event is sent right after the request starts, not from its
                // callback, so it is logged whether or not the server later accepts the customer.
                if (validateFrom()) {
                    addProtocolCustomer();
                    BuriedPoint();
                }
                break;
        }
    }

    private void BuriedPoint() {
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        // Falls back to an empty string when there is no user or the user's code is empty.
        map.put("userId", (user != null && !TextUtils.isEmpty(user.getCode())) ? user.getCode() : "");
        map.put("updateTime", DateUtils.getCurrentDate("yyyyMMdd HH:mm:ss"));
        MobclickAgent.onEvent(getContext(), "c3-mke-addMke", map);
    }

    /**
     * Checks the required fields in order (settlement type, real name, mobile, customer name,
     * regions, detailed address), stops at the first empty one and shows one toast for it. Full
     * legal name and remark are optional. Returns true only when every check passes.
     */
    private boolean validateFrom() {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(balanceMode)) {
            MyToastUtils.showInfoToast("请选择结算类型");
        } else {
            String customerLinkMan = etCustomerLinkMan.getText().toString();
            if (TextUtils.isEmpty(customerLinkMan)) {
                MyToastUtils.showInfoToast("请输入真实姓名");
            } else {
                String customerMobilc = etCustomerMobile.getText().toString();
                if (TextUtils.isEmpty(customerMobilc)) {
                    MyToastUtils.showInfoToast("请输入手机号");
                } else {
                    String customerName = etCustomerName.getText().toString();
                    if (TextUtils.isEmpty(customerName)) {
                        MyToastUtils.showInfoToast("请输入公司、部门或店铺名称");
                    } else {
                        String regions = tvRegions.getText().toString();
                        if (TextUtils.isEmpty(regions)) {
                            MyToastUtils.showInfoToast("请选择省-市-区");
                        } else {
                            String address = etAddress.getText().toString();
                            if (TextUtils.isEmpty(address)) {
                                MyToastUtils.showInfoToast("请输入详细地址");
                            } else {
                                isSuccess = true;
                            }
                        }

                    }
                }
            }
        }

        return isSuccess;
    }

    //BillPeriodDialog选择开关
    protected BottomDialog billPeriodDialog = null;

    /**
     * A new dialog is built on each call and stored in the field, because both option callbacks
     * dismiss it through that field.
     */
    protected void showBillPeriodDialog() {

        billPeriodDialog = new BottomDialog.Builder(this)
                .setItemHeight(49)
                .addOption("月结", () -> {
                    billPeriodDialog.dismiss();

                    tvBillPeriod.setText("月结");
                    balanceMode = "0";
                })
                .addOption("日结", () -> {
                    billPeriodDialog.dismiss();
                    tvBillPeriod.setText("日结");
                    balanceMode = "6";

                }).create();
        billPeriodDialog.show();
    }

    /**
     * Holds the last accepted region selection and is handed to each new region dialog.
     */
    private List<Region> mRegionList = new ArrayList<>();
    private RegionChooseDialog mRegionChooseDialog = null;

    private void showRegionChooseDialog() {
        mRegionChooseDialog = new RegionChooseDialog(this, mRegionList, new RegionChooseDialog.OnChooseRegionListener() {
            @Override
            public void onResult(List<Region> regionList) {
                setRegions(regionList);
            }

            @Override
            public void onDismiss() {

            }
        });
        mRegionChooseDialog.show();
    }

    private AddressBookReq addressBookReq = null;

    /**
     * Turns the dialog's chosen levels into an AddressBookReq and shows its formatted text. A null
     * or empty result is ignored, so the previous selection and text stay.
     */
    private void setRegions(List<Region> regionList) {
        if (regionList == null || regionList.isEmpty()) {
            return;
        }
        Logger.i("省市区：" + GsonUtils.toJson(regionList));

        // The shared list is refilled in place rather than replaced, because the region dialog was
        // given this same list instance.
        mRegionList.clear();
        mRegionList.addAll(regionList);

        addressBookReq = new AddressBookReq();

        // With one level only the province is set and city and area are blanked. With two,
        // province and city are set. With three, all three are set. A list of any other size
        // leaves the new request's fields unset before it is formatted.
        if (regionList.size() == 1) {
            addressBookReq.setProv(regionList.get(0).getName());
            addressBookReq.setProvCode(regionList.get(0).getCode());
            addressBookReq.setCity("");
            addressBookReq.setCityCode("");
            addressBookReq.setArea("");
            addressBookReq.setAreaCode("");
        } else if (regionList.size() == 2) {
            addressBookReq.setProv(regionList.get(0).getName());
            addressBookReq.setProvCode(regionList.get(0).getCode());
            addressBookReq.setCity(regionList.get(1).getName());
            addressBookReq.setCityCode(regionList.get(1).getCode());
            addressBookReq.setArea("");
            addressBookReq.setAreaCode("");
        } else if (regionList.size() == 3) {
            addressBookReq.setProv(regionList.get(0).getName());
            addressBookReq.setProvCode(regionList.get(0).getCode());
            addressBookReq.setCity(regionList.get(1).getName());
            addressBookReq.setCityCode(regionList.get(1).getCode());
            addressBookReq.setArea(regionList.get(2).getName());
            addressBookReq.setAreaCode(regionList.get(2).getCode());
        }
        tvRegions.setText(SendUtils.stringBuilder(addressBookReq));
    }

    /**
     * Builds the request from trimmed field values and the stored codes, shows a loading
     * indicator, and hides it again in both callbacks.
     */
    private void addProtocolCustomer() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyName", etCompanyName.getText().toString().trim());
        params.put("employeeName", etEmployeeName.getText().toString().trim());
        params.put("balanceMode", balanceMode);
        params.put("isApplyElec", isApplyElec);
        params.put("customerLinkMan", etCustomerLinkMan.getText().toString().trim());
        params.put("customerMobile", etCustomerMobile.getText().toString().trim());
        params.put("customerName", etCustomerName.getText().toString().trim());
        params.put("customerFullName", etCustomerFullName.getText().toString().trim());
        // Spaces are removed from the displayed region text, and the detailed address is appended
        // after it. For example, region text "P C A" and address "No. 5" give "PCANo. 5".
        String region = tvRegions.getText().toString().replace(" ", "");
        params.put("address", region + etAddress.getText().toString().trim());
        params.put("remark", etRemark.getText().toString().trim());
        showLoadingProgress("");
        HomeRemoteRequest.createProtocolCustomer(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                hideLoadingProgress();
                // The success toast and finish only happen when HttpResultHandler accepts the
                // result.
                if (HttpResultHandler.handler(getContext(), httpResult)) {
                    MyToastUtils.showSuccessToast(httpResult.resMessage);
                    finish();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

}
