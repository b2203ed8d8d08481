package cn.jaldavo.sxz.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.ConvertUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.inputfilter.CashierInputFilter;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.android.view.keyboard.PayKeyBoardHelper;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.engine.service.PayApi;
import cn.jaldavo.sxz.ui.mine.entity.RespCashBean;
import cn.jaldavo.sxz.ui.mine.tools.ConstUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现：钱包余额提现，输入金额和支付密码
 */
@Route(path = "/user/pay/Withdraw")
public class WithdrawActivity extends MineBusinessActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.etMoney)
    EditText etMoney;

    String blance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public String getRouterUrl() {
        return "/user/pay/Withdraw";
    }

    @Override
    protected void handleIntent(Intent intent) {
        blance = intent.getStringExtra("blance");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("提现");
        etMoney.setFilters(new InputFilter[]{new CashierInputFilter()});
        tvBalance.setText("可提现余额 " + ConvertUtils.fmtMicrometer(blance) + " 元");
    }

    @OnClick(R.id.withdrawAction)
    public void onViewClicked() {
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            MyToastUtils.showWarnToast("请输入金额");
            return;
        }
        if (Double.parseDouble(money) == 0 || ViewClickUtils.isFastClick()) {
            return;
        }
        PayKeyBoardHelper payKeyBoard = new PayKeyBoardHelper(this, "提现", money);
        payKeyBoard.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String password) {
                payKeyBoard.hide();
                withdraw(money, password);
            }
        });
    }

    /**
     * 提现参数：customerCode 登录名，co 余额，totalFee 提现金额，password 支付密码，transferType 99 对账户提现
     */
    private void withdraw(String money, String password) {
        User user = LoginUserManager.getInstance().getUser();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("userType", "EMPLOYEE");
        params.put("customerCode", user.getCode());
        params.put("co", blance);
        params.put("totalFee", money);
        params.put("password", password);
        params.put("transferType", 99);
        showLoadingProgress("");
        PayRemoteRequest.accountWithdrawal(params, new BaseResultCallBack<HttpResult<RespCashBean>>() {
            @Override
            public void onSuccess(HttpResult<RespCashBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    String sMoney = ConvertUtils.fmtMicrometer(money);
                    ConstUtils.totalWithdraw(WithdrawActivity.this, sMoney);
                    ARouter.getInstance().build("/user/pay/PaySuccess")
                            .withString("title", "提现成功")
                            .withString("money", sMoney)
                            .withString("status", "提现申请已提交")
                            .withString("description", "详情可前往账单记录中查看")
                            .navigation();
                    setResult(PayApi.WITHDRAW_RESULT_CODE);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }
}
