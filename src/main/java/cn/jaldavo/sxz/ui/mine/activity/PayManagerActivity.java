/*
 * Shows the payment password and Alipay binding entries. On every onResume it asks the server
 * whether the logged-in user has bound Alipay, and the reply sets the notes text, hasBindPay and
 * aliAccount. Tapping the Alipay entry opens the bind page when no binding is known, or otherwise
 * opens the unbind page with the bound account.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.RespBindPayBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付管理
 */
@Route(path = "/user/pay/PayManager")
public class PayManagerActivity extends MineBusinessActivity {

    @BindView(R.id.payPWAction)
    ArrowCommonView payPWAction;
    @BindView(R.id.alipayBindAction)
    ArrowCommonView alipayBindAction;
    User user;
    /**
     * Starts false, so a tap before the first reply arrives opens the bind page. A rejected or
     * failed reply keeps the previous value.
     */
    Boolean hasBindPay = false;
    String aliAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_manager;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The user is read once here. getBindPayInfo needs it to be non-null because it calls
        // user.getId().
        user = LoginUserManager.getInstance().getUser();
    }

    @OnClick({R.id.alipayBindAction, R.id.payPWAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payPWAction:
                // One analytics event id per entry, recorded before navigating.
                MobclickAgent.onEvent(this, "c1_pe_014_001");
                ARouter.getInstance().build("/user/pay/PayPWManager").navigation();
                break;
            case R.id.alipayBindAction:
                MobclickAgent.onEvent(this, "c1_pe_014_002");
                if (!hasBindPay) {
                    ARouter.getInstance().build("/user/pay/PayBind").navigation();
                } else {
                    // The unbind page receives the full account from the last reply, not the
                    // formatted text shown in the row.
                    ARouter.getInstance().build("/user/pay/PayUnBind")
                            .withString("aliPayAccount", aliAccount).navigation();
                }
                break;
        }
    }


    @Override
    public String getRouterUrl() {
        return "/user/pay/PayManager";
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume makes the row reflect a bind or unbind done on the pages
        // opened from here.
        super.onResume();
        getBindPayInfo();
    }

    private void getBindPayInfo() {
        showLoadingTouchProgress("");
        PayRemoteRequest.isBindAlipay(getRequestId(), user.getId(), "3", new BaseResultCallBack<HttpResult<RespBindPayBean>>() {
            @Override
            public void onSuccess(HttpResult<RespBindPayBean> result) {
                // If the handler rejects the reply, neither branch runs and the row and hasBindPay
                // keep their last values.
                if (HttpResultHandler.handler(getContext(), result)) {
                    // A null payload in an accepted reply means no binding exists.
                    if (result.data != null) {
                        aliAccount = result.data.getEmail();
                        alipayBindAction.setNotesText(RegexUtils.getEmailFormat(result.data.getEmail()));
                        hasBindPay = true;
                    } else {
                        alipayBindAction.setNotesText("未绑定支付宝");
                        hasBindPay = false;
                    }
                }
                hideLoadingProgress();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure, the row, hasBindPay and aliAccount all stay unchanged, and the
                // progress is hidden just as on success.
                MyToastUtils.showWarnToast("");
                hideLoadingProgress();
            }
        });
    }
}
