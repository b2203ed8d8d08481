/*
 * Binds a phone number to the account, or changes it when the intent extra mobile_change is true.
 * clickSend checks the number, requests a code with the bind or change request, keeps the returned
 * securityCode, and starts the countdown. clickSubmit sends that securityCode with the typed code;
 * the change variant also sends securityKey. If the server reports the number as already in use, a
 * dialog can resend with kickOthers set. On success the phone is saved into the cached user, and
 * the static Callback, if set, gets onSuccess; finish reports onFail while a callback is still
 * registered.
 */
package com.milavan.sdk.user.account.ui;

import android.content.DialogInterface;
import android.view.View;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Keyboards;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.api.ApiAction;
import com.milavan.sdk.user.api.mobilebind.CheckBindMobileRequest;
import com.milavan.sdk.user.api.mobilebind.CheckBindMobileResponse;
import com.milavan.sdk.user.api.mobilebind.CheckChangeMobileRequest;
import com.milavan.sdk.user.api.mobilebind.SendBindMobileCodeRequest;
import com.milavan.sdk.user.api.mobilebind.SendBindMobileResponse;
import com.milavan.sdk.user.api.mobilebind.SendChangeMobileRequest;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.push.ACCSPushManager;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;
import workflow.action.JudgeAction;
import workflow.action.ProcessAction;
import workflow.action.PureAction;
import workflow.action.StartAction;

public class MobileBindActivity extends AbstractCheckCodeActivity {

    /**
     * Read from the intent in initViews; it chooses between the bind and change requests for both
     * sending and checking.
     */
    public boolean isMobileChange = false;
    private String securityKey;
    /**
     * Assigned when send is clicked, so the saved phone is the number the code was sent to, not
     * the field's text at submit time.
     */
    private String phone;
    public String securityCode;
    public String inputCode;
    private boolean operationSuccess;
    /**
     * Static, so it is shared by all instances and outlives the screen that set it. Both the
     * success path and finish clear it after one use.
     */
    private static Callback mCallback =  null;

    public static void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void onSuccess();

        void onFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hieSoftInput();
        // Leaving bind mode without a successful bind calls ACCSPushManager.clearUserSendToApp;
        // change mode never does.
        if(!isMobileChange && !operationSuccess) {
            ACCSPushManager.clearUserSendToApp();
        }
    }

    @Override
    protected void initViews() {
        isMobileChange = getIntent().getBooleanExtra("mobile_change", false);
        securityKey=getIntent().getStringExtra("auth_result_code");
        if (isMobileChange) {
            hideLabel1();
            hideLabel2();
            setTitle(R.string.account_mobile_change);
        } else {
            hideLabel2();
            setTitle(R.string.account_mobile_bind);
            label1.setText(R.string.account_mobile_bind_tips);
        }
        // Submit stays disabled until a send attempt ends, whether it succeeds or fails.
        enableSubmit(false);
    }

    @Override
    protected void clickSend(View v) {
        // Captures the typed number into the phone field before validation, even when the number
        // is then rejected.
        Work.make(phone = phoneInput.getText().toString())
                .judge(new JudgeAction<String>() {
                    @Override
                    public boolean judge(String phone) {
                        return verifyPhone(phone);
                    }

                })
                .ui(new ProcessAction<String>() {
                    @Override
                    public void process(String phone) {
                        showLoadingProgress();
                    }
                })
                .sub(new Action<String, TopDataWrap<SendBindMobileResponse>>() {
                    @Override
                    public TopDataWrap<SendBindMobileResponse> call(String phone) {
                        ApiAction<SendBindMobileResponse> action;
                        if (isMobileChange) {
                            action = new SendChangeMobileRequest(phone);
                        } else {
                            action = new SendBindMobileCodeRequest(phone);
                        }
                        // Starts the request action and invokes it directly inside this step,
                        // returning its wrapped response.
                        return action.startAction().call(null);
                    }
                }).ui(new EndAction<TopDataWrap<SendBindMobileResponse>>() {
            @Override
            public void end(TopDataWrap<SendBindMobileResponse> data) {
                handleSendSuccess(data);
            }
        }).onError(new ErrorListener() {
            @Override
            public void onError(Throwable e) {
                handleSendError(e);
            }
        }).cancelWhen(ApiHandler.defaultCancelable(activity)).flow();
    }

    private boolean verifyPhone(String phone) {
        boolean result = true;
        // Needs exactly 11 ASCII digits: "12345678901" passes, while "1234567890" (10 digits) or
        // anything with a "+" fails.
        if (!phone.matches("[0-9]{11}")) {
            toast(R.string.account_mobile_input_incorrect);
            result = false;
        }
        return result;
    }

    private void handleSendSuccess(TopDataWrap<SendBindMobileResponse> topData) {
        dismissLoadingProgress();
        if (topData.isDataOk()) {
            securityCode = topData.data.securityCode;
            codeInput.requestFocus();
            enableSubmit(true);
            toast(R.string.account_code_send_suc);
            startCounter();
        } else {
            // Submit is enabled even when the send fails, so a check can still go out with
            // whatever securityCode is held.
            enableSubmit(true);
            toast(R.string.account_code_send_fail);
        }
    }

    private void handleSendError(Throwable e) {
        dismissLoadingProgress();
        enableSubmit(true);
        ApiHandler.handleException(e);
    }

    @Override
    protected void clickSubmit(View v) {
        hieSoftInput();
        inputCode = codeInput.getText().toString();
        // Only the length is checked: "123" is rejected, and "abcd" reaches the server.
        if (inputCode.length() < 4) {
            toast(R.string.account_code_incorrect);
        } else {
            bindPhoneAndKickOhter(false);
        }
    }

    /**
     * First called with false from clickSubmit. The dialog calls it again with true, reusing the
     * same securityCode and inputCode.
     */
    private void bindPhoneAndKickOhter(final boolean kickOthers) {
        Work.make().ui(new PureAction() {
            @Override
            public void call() {
                showLoadingProgress();

            }
        }).sub(new StartAction<TopDataWrap<CheckBindMobileResponse>>() {
            @Override
            public TopDataWrap<CheckBindMobileResponse> start() {
                ApiAction<CheckBindMobileResponse> action;
                if (isMobileChange) {
                    action = new CheckChangeMobileRequest(securityKey, securityCode, inputCode, kickOthers);
                } else {
                    action = new CheckBindMobileRequest(securityCode, inputCode, kickOthers);
                }
                return action.startAction().call(null);
            }
        }).ui(new EndAction<TopDataWrap<CheckBindMobileResponse>>() {
            @Override
            public void end(TopDataWrap<CheckBindMobileResponse> data) {
                handleBindMobile(data);
            }
        }).onError(new ErrorListener() {
            @Override
            public void onError(Throwable e) {
                dismissLoadingProgress();
                ApiHandler.handleException(e);
            }
        }).cancelWhen(ApiHandler.defaultCancelable(activity)).flow();
    }

    private void handleBindMobile(TopDataWrap<CheckBindMobileResponse> data) {
        dismissLoadingProgress();
        // isExist is checked before isDataOk, whenever data.data is present, even on a non-OK
        // result.
        if (data.data != null && data.data.isExist())
        {
            // The negative button only closes the dialog. The positive button retries with
            // kickOthers set to true.
            dialogBuilder(null, data.data.courier_error.getHighLightHTMLText())
                    .setNegativeButton(R.string.account_mobile_change, null)
                    .setPositiveButton(R.string.account_kick_phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            bindPhoneAndKickOhter(true);
                        }
                    }).create().show();
        }
        else
        if (data.isDataOk()) {
            operationSuccess = true;
            User user = CourierSDK.instance().accountService().userInfo();
            user.setPhone(phone);
            CourierSDK.instance().accountService().saveUserInfo(user);
            toast(R.string.account_mobile_bind_suc);
            Keyboards.hide(codeInput);
            // The callback is cleared before finish so that finish does not also report onFail.
            if(mCallback != null) {
                mCallback.onSuccess();
                mCallback = null;
                finish();
            } else if(!isMobileChange) {
                finish();
                CourierSDK.instance().checkAndNavigateContinue(activity);
            }
        } else {
            toast(R.string.account_operate_fail);
        }
    }

    @Override
    public void finish() {
        // Any finish while a callback is still registered, such as leaving after a failed check,
        // reports onFail exactly once, because it is cleared right after.
        if(mCallback != null) {
            mCallback.onFail();
        }
        mCallback = null;
        super.finish();
    }
}
