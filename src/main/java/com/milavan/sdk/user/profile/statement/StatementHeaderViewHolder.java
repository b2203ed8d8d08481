/*
 * Shows the wallet header: balances and fees from an Account, plus one action button that either
 * starts a withdrawal or starts Alipay binding. Views are looked up only once setPresenter is
 * called, which also starts the presenter and sets the button mode from the SDK's current user.
 * setAccount then fills in the amounts and refreshes the button mode again. Presenter callbacks
 * (bound, bind failed, progress, error) move the button between withdraw mode and bind mode. The
 * progress callbacks cast the stored activity to ToolbarActivity, so setActivity must supply one
 * before the presenter shows progress.
 */
package com.milavan.sdk.user.profile.statement;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.milavan.phoenix.Navigation;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.helper.WVNavhelper;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.api.HighLightError;
import com.milavan.sdk.user.entity.Account;
import com.milavan.sdk.user.entity.AlipayAuthResult;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.face.FaceAuthHelper;

public class StatementHeaderViewHolder extends BaseViewHolder implements BindAlipayContract.View {

    private TextView moneyView;
    private TextView tip;
    private Button actionButton;
    private Activity activity;
    private Account account;

    private TextView todayIncome;
    private TextView deliveryFee;
    private TextView totalGgCoin;
    private TextView serviceFee;
    private TextView depositGgCoin;
    private TextView freezeGgCoin;
    private TextView freezeIncome;

    private BindAlipayContract.Presenter presenter;
    /**
     * The constructors do not look up child views. This call is what fills every view field and
     * starts the presenter, so setAccount and the mode methods need setPresenter to have run
     * first.
     */
    @Override
    public void setPresenter(BindAlipayContract.Presenter presenter) {
        this.presenter = presenter;
        setupViews();
    }

    public StatementHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public StatementHeaderViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    /**
     * Runs only from setPresenter, so the presenter used inside initAction is already set.
     */
    private void setupViews() {
        moneyView = (TextView) findViewById(R.id.money);
        todayIncome = (TextView) findViewById(R.id.today_income);
        deliveryFee = (TextView) findViewById(R.id.delivery_fee);
        totalGgCoin = (TextView) findViewById(R.id.total_gg_coin);
        tip = (TextView) findViewById(R.id.tip);
        depositGgCoin = (TextView) findViewById(R.id.deposit_gg_coin);
        freezeGgCoin = (TextView) findViewById(R.id.freeze_gg_coin);
        freezeIncome = (TextView) findViewById(R.id.freeze_income);
        serviceFee = (TextView) findViewById(R.id.service_fee);

        // Must follow the text view lookups, because refreshAlipayStatus writes into the tip view.
        initAction();

        findViewById(R.id.frozen_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CNStatisticHelper.customHit("Page_CNDTakingSDK_Wallet", "rewardHelp");
                String aboutMoney = "http://h5.m.taobao.com/guoguo/h5-static-freeze.html";
                WVNavhelper.gotoWVWebView(getContext(), aboutMoney, "待结算收益");
            }
        });

        findViewById(R.id.month_fee_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String aboutMonthFee = "http://h5.m.taobao.com/guoguoact/jijianfei.html";
                WVNavhelper.gotoWVWebView(getContext(), aboutMonthFee, "寄件费冻结说明");
            }
        });
    }

    private void initAction() {
        actionButton = (Button) findViewById(R.id.action);
        // If no account has been set yet, the refresh below in bound mode shows an empty tip and a
        // disabled withdraw button until setAccount runs.
        presenter.start();
        refreshAlipayStatus();
    }

    /**
     * A null account is ignored and the previous values stay on screen. A non-null account
     * refreshes the button from the stored binding state.
     */
    public void setAccount(Account account) {
        // Refreshing the button here re-evaluates withdraw eligibility and the date tip against
        // the new account.
        if (account != null) {
            this.account = account;
            refreshAlipayStatus();

            // Total deposit and day income are shown as the strings the account returns. Fee and
            // coin numbers are formatted to two decimals, so 3.5 becomes "3.50".
            moneyView.setText(account.getTotalDeposit());
            deliveryFee.setText(String.format("%.2f", account.getDeliveryFee()));
            todayIncome.setText(account.getDayIncome());
            totalGgCoin.setText(String.format("%.2f", account.getTotalGgCoin()));
            serviceFee.setText(String.format("%.2f", account.getServiceFee()));
            // Each of the three secondary lines is hidden when its value is zero or negative and
            // otherwise shown through its string template. Both frozen lines share the same
            // template.
            if (this.account.getDepositGgCoin() > 0) {
                depositGgCoin.setVisibility(View.VISIBLE);
                depositGgCoin.setText(String.format(getContext().getString(R.string.cn_deposit_gg_coin), this.account.getDepositGgCoin()));
            } else {
                depositGgCoin.setVisibility(View.GONE);
            }
            if (this.account.getFreezeGgCoin() > 0) {
                freezeGgCoin.setVisibility(View.VISIBLE);
                freezeGgCoin.setText(String.format(getContext().getString(R.string.cn_freeze_money), this.account.getFreezeGgCoin()));
            } else {
                freezeGgCoin.setVisibility(View.GONE);
            }
            if (this.account.getFreezeIncome() > 0) {
                freezeIncome.setVisibility(View.VISIBLE);
                freezeIncome.setText(String.format(getContext().getString(R.string.cn_freeze_money), this.account.getFreezeIncome()));
            } else {
                freezeIncome.setVisibility(View.GONE);
            }
        }

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity provideActivity() {
        return activity;
    }

    @Override
    public void onAlipayNoBound() {
        alipayNoBound();
    }

    /**
     * 刷新支付宝绑定状态
     */
    private void refreshAlipayStatus() {
        // Binding state comes from the SDK-wide user, not from the Account held here.
        User user = CourierSDK.instance().accountService().userInfo();
        if (user.isAlipayBound()) {
            alipayBound();
        } else {
            alipayNoBound();
        }
    }

    // 已绑定
    public void alipayBound() {
        // Withdrawal is enabled only when an account is known and allows it. Without an account
        // the tip is empty and the button is greyed out.
        boolean isCanWithdraw = account != null && account.isCanWithdraw();
        String s = "";
        if (account != null) {
            s = account.getWithdrawDateTip();
        }
        tip.setText(s);
        actionButton.setText(R.string.withdraw);
        setActionEnable(isCanWithdraw);

        // The listener is replaced on every mode switch, so a tap always performs the action for
        // the mode currently shown.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CNStatisticHelper.customHit("Page_CNDTakingSDK_Wallet", "withdraw");
                Navigation navigation = Phoenix.navigation(getContext(), "draw_money");
                // Total deposit and daily limit tip are passed twice, as query parameters and as
                // extras. Without an account, the withdrawal page opens with neither.
                if (account != null) {
                    navigation.appendQueryParameter("total_deposit",
                            account.getTotalDeposit())
                            .appendQueryParameter("daily_withdraw_limit",
                                    account.getDailyWithdrawLimitTip())
                            .thenExtra()
                            .putString("total_deposit", account.getTotalDeposit())
                            .putString("daily_withdraw_limit", account.getDailyWithdrawLimitTip())
                            .start();
                } else {
                    navigation.start();
                }
            }
        });
    }

    // 未绑定
    public void alipayNoBound() {
        // In bind mode the button is always enabled, whatever the account says.
        tip.setText(R.string.tip_bind_alipay);
        actionButton.setText(R.string.bind_self_alipay);
        setActionEnable(true);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CNStatisticHelper.customHit("Page_CNDTakingSDK_Wallet", "bindAlipay");
                presenter.bindAlipay();
            }
        });
    }

    @Override
    public void onAuthSuccess(AlipayAuthResult auth) {
    }

    @Override
    public void setProgressDialogVisibility(boolean show) {
        // The activity is cast to ToolbarActivity to reach its progress dialog methods.
        if(show){
            ((ToolbarActivity)activity).showProgressDialog("请稍候...");
        }else {
            ((ToolbarActivity)activity).dismissProgressDialog();
        }
    }

    @Override
    public void onRequestError(String msg) {
        // A null message shows nothing.
        if (msg != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBoundSuccess(String alipayAccount) {
        // Switches to withdraw mode directly, without re-reading the SDK user, then asks
        // FaceAuthHelper to request authentication if that is enabled.
        alipayBound();
        FaceAuthHelper helper = new FaceAuthHelper(getContext(), null);
        helper.requestAuthWhenAlipayChangedIfEnable();
    }

    @Override
    public boolean onBoundFailed(HighLightError msg) {
        // Reverts the button to bind mode.
        onAlipayNoBound();
        return false;
    }

    /**
     * From Honeycomb on, the button is dimmed with alpha 0.5 when disabled. Earlier versions lack
     * setAlpha, so the text colour switches between white and light grey instead.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setActionEnable(boolean enable) {
        actionButton.setEnabled(enable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (enable) {
                actionButton.setAlpha(1f);
            } else {
                actionButton.setAlpha(0.5f);
            }
        } else {
            if(enable){
                actionButton.setTextColor(Color.WHITE);
            }else {
                actionButton.setTextColor(Color.LTGRAY);
            }
        }
    }
}
