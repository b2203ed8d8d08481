/*
 * First step of changing the phone number. It verifies a code sent to the number already on the
 * account. initViews hides the phone input, shows the customer-service label, and requests the
 * code at once. The send response supplies the current number, shown highlighted in label2, and
 * the securityCode that clickSubmit sends back with the typed code. A successful check closes this
 * screen and opens the "mobile_bind" page in change mode.
 */
package com.milavan.sdk.user.account.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.api.mobilebind.CheckUnbindingMobileCodeRequest;
import com.milavan.sdk.user.api.mobilebind.SendUnbindingMobileCodeRequest;
import com.milavan.sdk.user.api.mobilebind.SendUnbindingMobileCodeResponse;

import workflow.CompleteListener;
import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;
import workflow.action.PureAction;

public class MobileUnBindActivity extends AbstractCheckCodeActivity {

    public String mobile;
    public String securityCode;

    @Override
    protected void initViews() {
        hideLabel1();
        hidePhoneLayout();
        enableSubmit(false);
        showLabel3();
        // Requests the code as soon as the screen is built; the view argument is not used by
        // clickSend.
        clickSend(sendButton);
    }

    @Override
    protected void clickSend(View v) {
        Work.make().ui(new PureAction() {
            @Override
            public void call() {
                showLoadingProgress();
            }
        }).sub(new SendUnbindingMobileCodeRequest(true).startAction()
        ).ui(new EndAction<TopDataWrap<SendUnbindingMobileCodeResponse>>() {
            @Override
            public void end(TopDataWrap<SendUnbindingMobileCodeResponse> topData) {
                handleSendSuccess(topData);
            }
        }).cancelWhen(ApiHandler.defaultCancelable(activity)).onError(new ErrorListener() {
            @Override
            public void onError(Throwable e) {
                handleSendError(e);
            }
        }).flow();
    }

    private void handleSendSuccess(TopDataWrap<SendUnbindingMobileCodeResponse> topData) {
        dismissLoadingProgress();
        if (topData.isDataOk()) {
            // The number and securityCode come from the server, not from user input; the
            // securityCode is required by the later check request.
            mobile = topData.data.mobile;
            securityCode = topData.data.securityCode;
            codeInput.requestFocus();
            enableSubmit(true);
            toast(R.string.account_code_send_suc);
            startCounter();
            // Colors the first occurrence of the number. For example, with mobile "12345" and text
            // "sent to 12345", index is 8 and the span covers 8 to 13.
            String text = String.format(getString(R.string.account_code_sent_to_old), mobile);
            int index = text.indexOf(mobile);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)),
                    index, index+mobile.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            label2.setText(style);
        } else {
            // A failed send disables submit, so the user must resend before checking.
            enableSubmit(false);
            toast(R.string.account_code_send_fail);
        }
    }

    private void handleSendError(Throwable e) {
        dismissLoadingProgress();
        enableSubmit(false);
        ApiHandler.handleException(e);
    }

    @Override
    protected void clickSubmit(View v) {
        String code = codeInput.getText().toString();
        // Codes shorter than 4 characters are rejected locally, with no request sent.
        if (code.length() < 4) {
            toast(R.string.account_code_incorrect);
        } else {
            Work.make().ui(new PureAction() {
                @Override
                public void call() {
                    showLoadingProgress();
                }
            }).sub(new CheckUnbindingMobileCodeRequest(securityCode, code).startAction()
            ).cancelWhen(ApiHandler.defaultCancelable(activity)).onError(new ErrorListener() {
                @Override
                public void onError(Throwable e) {
                    // Re-enables submit so the user can retry after an error.
                    enableSubmit(true);
                    dismissLoadingProgress();
                    ApiHandler.handleException(e);
                }
            }).onComplete(new CompleteListener() {
                @Override
                public void onCompleted() {
                    dismissLoadingProgress();
                    finish();
                    // Passes the change flag both as a query parameter and as the boolean extra
                    // that MobileBindActivity reads in initViews.
                    Phoenix.navigation(activity, "mobile_bind")
                            .appendQueryParameter("mobile_change", "YES")
                            .thenExtra()
                            .putBoolean("mobile_change", true)
                            .start();
                }
            }).flow();
        }
    }
}
