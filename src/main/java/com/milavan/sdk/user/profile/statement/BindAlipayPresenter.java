/*
 * Coordinates four Alipay flows between a view and a BindAlipayModel: bind, unbind, phone-change
 * check, and auth only. Each entry method records its flow in `flow`, shows the progress dialog
 * and asks the model for a sign. The sign leads to Alipay auth, and onAuthSuccess reads `flow` to
 * choose the follow-up request. Result callbacks update the stored User through CourierSDK's
 * account service, notify the view and hide the progress dialog. Bind failures that the view does
 * not handle are shown as dialogs, including a force-bind confirmation that reuses the last auth
 * result. Only one flow is tracked, so a new entry call overwrites `flow` for any pending one.
 */
package com.milavan.sdk.user.profile.statement;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.api.HighLightError;
import com.milavan.sdk.user.api.alipay.BindAlipayForceRequest;
import com.milavan.sdk.user.api.alipay.BindAlipayForceResponse;
import com.milavan.sdk.user.api.login.UserInfoModel;
import com.milavan.sdk.user.entity.AlipayAuthResult;
import com.milavan.sdk.user.entity.User;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

public class BindAlipayPresenter implements BindAlipayContract.Presenter {

    /**
     * These flow codes decide which request onAuthSuccess sends once Alipay auth succeeds.
     */
    private static final int FLOW_BIND = 0x01;
    private static final int FLOW_UNBIND = 0x02;
    private static final int FLOW_CHANGE_PHONE = 0x03;
    private static final int FLOW_AUTH_ONLY = 0x04;

    private BindAlipayContract.View view;
    private BindAlipayContract.Model model;

    /**
     * Starts as FLOW_BIND, and each entry method overwrites it.
     */
    private int flow = FLOW_BIND;

    /**
     * The most recent successful auth result, kept so that the force-bind dialog can reuse its
     * auth code. It is null until the first onAuthSuccess.
     */
    private AlipayAuthResult alipayAuthResult;

    /**
     * Creates the model itself and wires both directions. The view and the model each receive this
     * presenter, so their callbacks land here.
     */
    public BindAlipayPresenter(BindAlipayContract.View view) {
        this.view = view;

        model = new BindAlipayModel();
        this.view.setPresenter(this);
        model.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void changeMobile() {
        flow = FLOW_CHANGE_PHONE;
        view.setProgressDialogVisibility(true);
        model.loadSign();
    }

    @Override
    public void authOnly() {
        flow = FLOW_AUTH_ONLY;
        view.setProgressDialogVisibility(true);
        model.loadSign();
    }

    @Override
    public void bindAlipay() {
        flow = FLOW_BIND;
        view.setProgressDialogVisibility(true);
        model.loadSign();
    }

    @Override
    public void unbindAlipay() {
        flow = FLOW_UNBIND;
        view.setProgressDialogVisibility(true);
        model.loadSign();
    }

    @Override
    public void onSignSuccess(String auth) {
        // The progress dialog stays visible while the model launches Alipay with the sign.
        model.requestAuth(this.view.provideActivity(), auth);
    }

    @Override
    public void onSignFailed(String message) {
        view.setProgressDialogVisibility(false);
        view.onRequestError(message);
    }

    @Override
    public void onAuthSuccess(AlipayAuthResult authResult) {
        alipayAuthResult = authResult;
        // Example: unbindAlipay sets FLOW_UNBIND, so this branch calls requestUnbind.
        // FLOW_AUTH_ONLY falls to the else branch, which hides the dialog because no further
        // request follows.
        if (flow == FLOW_BIND) {
            model.requestBind(authResult);
        } else if (flow == FLOW_UNBIND) {
            model.requestUnbind(authResult);
        } else if (flow == FLOW_CHANGE_PHONE) {
            model.checkChangePhone(authResult);
        } else {
            view.setProgressDialogVisibility(false);
        }
        // The view is told about auth success in every flow, before any follow-up request has
        // returned.
        view.onAuthSuccess(authResult);
    }

    @Override
    public void onAuthFailed(String message) {
        view.onRequestError(message);
        view.setProgressDialogVisibility(false);
    }

    @Override
    public void onBoundSuccess(UserInfoModel userInfo) {
        // Only the Alipay id, Alipay account, identity card and name are copied into the stored
        // user. The user is then saved through the account service.
        User user = CourierSDK.instance().accountService().userInfo();
        user.setAlipayId(userInfo.alipayId);
        user.setAlipayAccount(userInfo.alipayAccount);
        user.setIdentityCard(userInfo.identityCard);
        user.setName(userInfo.name);

        CourierSDK.instance().accountService().saveUserInfo(user);

        view.onBoundSuccess(userInfo.alipayAccount);
        view.setProgressDialogVisibility(false);

    }

    @Override
    public void onBoundFailed(HighLightError error) {
        view.setProgressDialogVisibility(false);

        // The view gets the first chance to handle the error. Returning true suppresses all of the
        // dialogs below.
        boolean handled = view.onBoundFailed(error);

        if (!handled) {
            if (error.isUnCertified()) {
                handleUnCertified(view.provideActivity(), error);
            } else if (error.isAlipayHasBound()) {
                // The Alipay account is already bound elsewhere. The negative button just closes
                // the dialog. The positive button opens a second confirmation for a forced bind
                // that uses alipayAuthResult.
                new CustomDialog.Builder(view.provideActivity())
                        .setMessage(error.getHighLightHTMLText())
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(R.string.bind_alipay_force_change_another, null)
                        .setPositiveButton(R.string.bind_alipay_force_continue, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertBindForce(alipayAuthResult);
                            }
                        })
                        .create().show();

            } else {
                handleHighLightError(view.provideActivity(), error);
            }
        }
    }

    @Override
    public void onUnboundSuccess() {
        User user = CourierSDK.instance().accountService().userInfo();
        // Unbinding resets the face-auth status as well as clearing the Alipay fields, and then
        // saves the user.
        user.resetFaceAuthStatus();
        user.clearAliayInfo();

        CourierSDK.instance().accountService().saveUserInfo(user);

        view.onAlipayNoBound();
        view.setProgressDialogVisibility(false);
    }

    @Override
    public void onUnboundFailed(String erromsg) {
        view.onRequestError(erromsg);
        view.setProgressDialogVisibility(false);
    }

    @Override
    public void onPhoneCheckSuccess(String securityKey) {
        view.setProgressDialogVisibility(false);
        // The security key is sent twice to the "mobile_bind" route, once as a query parameter and
        // once as an intent extra, each alongside the mobile_change flag.
        Phoenix.navigation(view.provideActivity(), "mobile_bind")
                .appendQueryParameter("mobile_change", "YES")
                .appendQueryParameter("auth_result_code", securityKey)
                .thenExtra()
                .putBoolean("mobile_change", true)
                .putString("auth_result_code", securityKey)
                .start();
    }

    @Override
    public void onPhoneCheckFailed(String erromsg) {
        view.setProgressDialogVisibility(false);
        view.onRequestError(erromsg);
    }

    /**
     * Static, so it can be used without a presenter instance. The positive button sends the user
     * to Alipay certification, and the negative button only closes the dialog.
     */
    public static void handleUnCertified(final Activity activity, HighLightError error) {
        new CustomDialog.Builder(activity)
                .setMessage(error.getHighLightHTMLText())
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.account_go_to_alipay_certified, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alipayCertified(activity);
                    }
                }).setNegativeButton(R.string.cn_cancel, null)
                .create().show();
    }


    public static void handleHighLightError(final Activity activity, HighLightError error) {
        new CustomDialog.Builder(activity)
                .setMessage(error.getHighLightHTMLText())
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.cn_confirm, null)
                .create().show();
    }


    /**
     * Starts an external activity from a URI. If no app can handle it, startActivity throws and
     * the catch shows a dialog asking the user to download Alipay.
     */
    public static void alipayCertified(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3a%2f%2fcustweb.alipay.com%2fcertify%2fpersonal%2fbgx_ty"));
            // FLAG_ACTIVITY_NEW_TASK starts the target activity in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            new CustomDialog.Builder(activity)
                    .setMessage(R.string.account_download_alipay)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.cn_confirm, null)
                    .create().show();
        }
    }


    /**
     * Second confirmation before a forced bind. Only the positive button sends the request.
     */
    private void alertBindForce(final AlipayAuthResult alipayAuthResult) {
        new CustomDialog.Builder(view.provideActivity())
                .setMessage(R.string.bind_alipay_force_message)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cn_cancel, null)
                .setPositiveButton(R.string.bind_alipay_force_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bindAlipayForce(alipayAuthResult);
                    }
                })
                .create()
                .show();
    }


    /**
     * alert强制绑定入口
     */
    private void bindAlipayForce(final AlipayAuthResult authResult) {
        // When no auth has succeeded, authResult is null and nothing happens, not even a dialog.
        if (authResult != null) {
            view.setProgressDialogVisibility(true);

            // Handles the response the same way requestBind does, but calls this presenter's own
            // onBoundSuccess and onBoundFailed. A failure can therefore show the already-bound
            // prompt again.
            Work.make().sub(new BindAlipayForceRequest(authResult.getAuthCode()).startAction())
                    .ui(new EndAction<TopDataWrap<BindAlipayForceResponse>>() {
                        @Override
                        public void end(TopDataWrap<BindAlipayForceResponse> data) {
                            if (data.data.biz_success) {
                                onBoundSuccess(data.data.biz_data);
                            } else {
                                onBoundFailed(data.data.courier_error_dto);
                            }
                        }
                    }).onError(new ErrorListener() {
                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = ApiHandler.createExceptionHandler(false).handleException(e).getErrorMsg();
                            onBoundFailed(new HighLightError(errorMsg));
                        }
                    }).flow();
        }
    }
}
