package cn.jaldavo.sxz.ui.home.allprint;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.SurfaceSingleType;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.WeakHashMap;

/**
 * Adds a site-held e-waybill account, or edits the one passed as "accounts". The customer-code
 * rows belong to the key-account type only.
 */
@Route(path = "/home/AddAccount")
public class AddAccountActivity extends MineBusinessActivity {

    private static final SurfaceSingleType[] TYPES = {SurfaceSingleType.Bill118, SurfaceSingleType.Bill588,
            SurfaceSingleType.Bill22, SurfaceSingleType.Bill43};

    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_chose_type)
    LinearLayout llChoseType;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.et_code_or_name)
    EditText etCodeOrName;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.et_customer_pwd)
    EditText etCustomerPwd;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.et_customer_code)
    EditText etCustomerCode;
    @BindView(R.id.view_customer_code)
    View viewCustomer;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private BillListRes accounts;
    private String billType;
    private boolean showPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        accounts = getIntent().getParcelableExtra("accounts");
        setTitleText(accounts == null ? "添加账号" : "修改账号");
        if (accounts != null) {
            etCodeOrName.setText(CommonUtils.checkIsEmpty(accounts.getSiteName()));
            etCustomerName.setText(CommonUtils.checkIsEmpty(accounts.getCusName()));
            etCustomerPwd.setText(CommonUtils.checkIsEmpty(accounts.getCusPwd()));
            setBillType(accounts.getBillType());
        } else {
            setBillType(SurfaceSingleType.Bill118.billType);
        }
        etCustomerPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void setBillType(String type) {
        billType = type;
        tvBillType.setText(SurfaceSingleType.getBillTypeName(type));
        int customer = TextUtils.equals(type, SurfaceSingleType.Bill22.billType) ? View.VISIBLE : View.GONE;
        etCustomerCode.setVisibility(customer);
        viewCustomer.setVisibility(customer);
        etCode.setVisibility(customer);
        viewCode.setVisibility(customer);
    }

    @OnClick({R.id.ll_chose_type, R.id.btn_add, R.id.iv_switch})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.ll_chose_type:
                String[] names = new String[TYPES.length];
                for (int i = 0; i < TYPES.length; i++) {
                    names[i] = TYPES[i].billTypeName;
                }
                new AlertDialog.Builder(this).setItems(names, (dialog, which) -> setBillType(TYPES[which].billType)).show();
                break;
            case R.id.iv_switch:
                showPwd = !showPwd;
                etCustomerPwd.setTransformationMethod(showPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            case R.id.btn_add:
                save();
                break;
        }
    }

    private void save() {
        String site = CommonUtils.getTextString(etCodeOrName);
        String cusName = CommonUtils.getTextString(etCustomerName);
        String cusPwd = CommonUtils.getTextString(etCustomerPwd);
        if (TextUtils.isEmpty(site)) {
            MyToastUtils.showWarnToast("请输入网点编号或名称");
            return;
        }
        if (TextUtils.isEmpty(cusName) || TextUtils.isEmpty(cusPwd)) {
            MyToastUtils.showWarnToast("请输入客户名称和密码");
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("billType", billType);
        params.put("siteName", site);
        params.put("cusName", cusName);
        params.put("cusPwd", cusPwd);
        if (etCustomerCode.getVisibility() == View.VISIBLE) {
            params.put("cusCode", CommonUtils.getTextString(etCustomerCode));
            params.put("code", CommonUtils.getTextString(etCode));
        }
        BaseResultCallBack<HttpResult<String>> callBack = new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("保存成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        };
        showLoadingProgress("");
        if (accounts == null) {
            HomeRemoteRequest.addAccount(getRequestId(), params, callBack);
        } else {
            params.put("id", accounts.getAccountId());
            HomeRemoteRequest.updateAccount(getRequestId(), params, callBack);
        }
    }
}
