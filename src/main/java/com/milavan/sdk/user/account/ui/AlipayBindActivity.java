/*
 * Binds an Alipay account and then confirms that it is certified, using the user info cached by
 * the account service. refreshStatus picks a mode: no Alipay ID means bind mode, and an ID with no
 * identity card means certify mode. The bind button either asks BindAlipayPresenter to bind, with
 * results coming back through the BindAlipayContract.View callbacks, or starts certification and
 * reveals the "already certified" button. That second button asks the server for the certification
 * status, saves the identity card, and leaves through navigateToNext.
 */
package com.milavan.sdk.user.account.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.api.HighLightError;
import com.milavan.sdk.user.api.alipay.CheckAlipayCertifiedRequest;
import com.milavan.sdk.user.api.login.UserInfoModel;
import com.milavan.sdk.user.entity.AlipayAuthResult;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.profile.statement.BindAlipayContract;
import com.milavan.sdk.user.profile.statement.BindAlipayPresenter;
import com.milavan.sdk.user.push.ACCSPushManager;
import com.litesuits.common.assist.Check;

import workflow.Work;
import workflow.action.EndAction;

public class AlipayBindActivity extends ToolbarActivity implements View.OnClickListener, BindAlipayContract.View {

    /**
     * Set only once the certification check succeeds; onDestroy reads it.
     */
    private boolean operationSuccess;
    private String alipayID;
    private String identityCard;
    private TextView label1;
    private Button bindAlipayButton;
    private Button alreadyCertified;
    private BindAlipayContract.Presenter bindAlipayPresenter;
    private String navigate_page;
    /**
     * True when an Alipay ID exists but no identity card does. It selects the certification branch
     * in onClick and is also set by onBoundFailed.
     */
    private boolean isJustUncertiried = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        label1 = (TextView) findViewById(R.id.label1);
        bindAlipayButton = (Button) findViewById(R.id.bindAlipayButton);
        alreadyCertified = (Button) findViewById(R.id.alreadyCertified);
        bindAlipayButton.setOnClickListener(this);
        alreadyCertified.setOnClickListener(this);
        getToolbar().setNavigationIcon(R.drawable.cn_icon_blue_back);
        setPresenter(new BindAlipayPresenter(this));
        refreshStatus();
        // Requires the launching intent to carry a data URI. A missing navigate_page parameter
        // leaves this null, and navigateToNext then falls back to checkAndNavigateContinue.
        navigate_page = getIntent().getData().getQueryParameter("navigate_page");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving while still in certify mode without a successful check calls
        // ACCSPushManager.clearUserSendToApp.
        if(isJustUncertiried && !operationSuccess) {
            ACCSPushManager.clearUserSendToApp();
        }
    }

    private void refreshStatus() {
        alipayID = CourierSDK.instance().accountService().userInfo().getAlipayId();
        identityCard = CourierSDK.instance().accountService().userInfo().getIdentityCard();
        // The Alipay ID is tested first, so a user with neither value gets bind mode.
        if (Check.isEmpty(alipayID)) {
            bindAlipayButton.setText(R.string.account_alipay_bind);
            label1.setText(R.string.account_bind_alipay_tips);
            isJustUncertiried = false;
        } else if (Check.isEmpty(identityCard)) {
            bindAlipayButton.setText(R.string.account_alipay_certified);
            label1.setText(R.string.account_certify_alipay_tips);
            isJustUncertiried = true;
        } else {
            // With both values present, the flag stays false and alipayID is non-empty, so a click
            // on the bind button matches neither branch and does nothing.
            toast("支付宝已绑定且认证");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bind_alipay_forsdk;
    }


    @Override
    public void onClick(View v) {
        if (v == bindAlipayButton) {
            if(isJustUncertiried){
                // After certification is launched, the bind button is restyled with a border and
                // alreadyCertified is shown, so the user can confirm on returning.
                BindAlipayPresenter.alipayCertified(activity);
                bindAlipayButton.setBackgroundResource(R.drawable.sel_btn_blue_border);
                bindAlipayButton.setTextColor(getResources().getColor(R.color.primary_color));
                alreadyCertified.setVisibility(View.VISIBLE);
            }else if(Check.isEmpty(alipayID)){
                bindAlipayPresenter.bindAlipay();
            }
        } else if (v == alreadyCertified) {
            Work.make().sub(new CheckAlipayCertifiedRequest().startAction()).ui(new EndAction<TopDataWrap<UserInfoModel>>() {
                @Override
                public void end(TopDataWrap<UserInfoModel> data) {
                    operationSuccess = true;
                    User user = CourierSDK.instance().accountService().userInfo();
                    // Copies the identity card from the response into the cached user and saves
                    // it, so a later refreshStatus treats the account as certified.
                    user.setIdentityCard(data.data.identityCard);
                    CourierSDK.instance().accountService().saveUserInfo(user);
                    navigateToNext();
                }
            }).onError(ApiHandler.defaultErrorListener()).flow();
        }
    }

    private void navigateToNext(){
        // An explicit target page wins; otherwise the SDK decides the next step. The screen
        // finishes in both cases.
        if (navigate_page != null) {
            CourierSDK.instance().navigateToPage(activity, navigate_page);
        } else {
            CourierSDK.instance().checkAndNavigateContinue(activity);
        }
        finish();
    }

    @Override
    public void onAlipayNoBound() {

    }

    @Override
    public Activity provideActivity() {
        return this;
    }

    @Override
    public void onRequestError(String msg) {
        if(msg != null) {
            Toast.makeText(activity,msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAuthSuccess(AlipayAuthResult authResult) {

    }

    @Override
    public void onBoundSuccess(String alipayAccount) {
        // A presenter callback can arrive after the screen has stopped running; then it neither
        // toasts nor navigates.
        if(isActivityRunning()) {
            toast(R.string.bind_alipay_success);
            navigateToNext();
        }
    }

    @Override
    public boolean onBoundFailed(HighLightError errorMsg) {
        boolean hasHandled = false;
        // Returns true only for an uncertified error, after switching the screen into certify
        // mode. Any other error returns false, so this view leaves it unhandled.
        if(errorMsg.isUnCertified()){
            hasHandled = true;
            bindAlipayButton.setText(R.string.account_alipay_certified);
            label1.setText(R.string.account_certify_alipay_tips);
            isJustUncertiried = true;
        }
        return hasHandled;
    }

    @Override
    public void setProgressDialogVisibility(boolean visible) {
        if (visible) {
            showLoadingProgress();
        } else {
            dismissLoadingProgress();
        }
    }

    @Override
    public void setPresenter(BindAlipayContract.Presenter presenter) {
        this.bindAlipayPresenter = presenter;
    }

}
