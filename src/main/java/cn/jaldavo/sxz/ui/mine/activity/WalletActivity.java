/*
 * Shows the logged-in employee's wallet balance and links to deposit, withdraw, payment management
 * and a wallet help page. The balance is fetched on every onResume through
 * UserRemoteRequest.getMyWallet, so it refreshes when the user comes back from another screen. The
 * fetched string is kept in balance and passed to the withdraw screen. The deposit, withdraw and
 * payment-management actions are guarded by ViewClickUtils.isFastClick to ignore rapid repeat
 * taps.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

/**钱包页面*/
@Route(path = "/user/pay/Wallet")
public class WalletActivity extends MineBusinessActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Last balance from the server. It is null until the first fetch succeeds.
     */
    String balance;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyWallet();
    }

    @OnClick({R.id.backAction, R.id.depositAction, R.id.walletSettingAction, R.id.withdrawAction, R.id.issueAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backAction:
                onBackPressed();
                break;
            case R.id.depositAction:
                //充值
                if (!ViewClickUtils.isFastClick()) {
                    ARouter.getInstance().build("/user/pay/Deposit").navigation();
                }
                break;
            case R.id.withdrawAction:
                //提现
                if (!ViewClickUtils.isFastClick()) {
                    // Passes the current balance under the key "blance"; it may still be null if
                    // no fetch has succeeded yet.
                    ARouter.getInstance().build("/user/pay/Withdraw").withString("blance", balance).navigation();
                }
                break;
            case R.id.walletSettingAction:
                //支付管理
                if (!ViewClickUtils.isFastClick()) {
                    // Records an analytics event with MobclickAgent before opening payment
                    // management.
                    MobclickAgent.onEvent(this, "c1_pe_014");
                    ARouter.getInstance().build("/user/pay/PayManager").navigation();
                }
                break;
            case R.id.issueAction:
                //钱包问题
                ARouter.getInstance().build("/sto/setting/biz_help").withParcelable("LabelName",new HelpLabelName("钱包问题","notecase","充值提现、账单")).navigation();
                break;
        }
    }

    @Override
    public String getRouterUrl() {
        return "/user/pay/Wallet";
    }

    private void getMyWallet(){
        String userId = LoginUserManager.getInstance().getUser().getId();
        // The user id is sent together with the fixed string "EMPLOYEE" and this screen's request
        // id.
        UserRemoteRequest.getMyWallet(getRequestId(), userId, "EMPLOYEE", new BaseResultCallBack<HttpResult<WalletBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBean> result) {
                // The balance changes only when HttpResultHandler accepts the result and data is
                // present; otherwise the previous value stays on screen.
                if (HttpResultHandler.handler(getApplicationContext(), result) && result.data != null) {
                    WalletActivity.this.balance = result.data.getBalance();
                    WalletActivity.this.tvMoney.setText(result.data != null ? result.data.getBalance() : "");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure, the last shown balance is left as is and the error message is shown
                // in a toast.
                MyToastUtils.showErrorToast(msg);

            }
        });
    }
}
