/*
 * Runs the face verification flow: requestAuth fetches a token from the server, then on the UI
 * thread starts RPSDK with this object as its completion listener. onAuditResult turns an audit
 * outcome into the same status code FaceAuthFragment reads, writes it to the cached user, notifies
 * the optional view and saves the user. requestAuthWhenAlipayChangedIfEnable offers to start
 * requestAuth through a dialog when the user has face verification enabled.
 */
package com.milavan.sdk.user.face;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.alibaba.security.rp.RPSDK;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.api.face.FaceAuthTokenRequest;
import com.milavan.sdk.user.api.face.FaceAuthTokenResponse;
import com.milavan.sdk.user.entity.User;

import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

/**
 * 人脸验证助手
 */
public class FaceAuthHelper implements FaceAuthContract.Helper, RPSDK.RPCompletedListener {

    private static final String TAG = FaceAuthHelper.class.getSimpleName();

    private final Context context;
    private final FaceAuthContract.View view;

    /**
     * view may be null; results are then still stored on the user, and only the screen update is
     * skipped.
     */
    public FaceAuthHelper(Context context, @Nullable FaceAuthContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void requestAuth() {
        // Each step narrows the result, from the response wrapper to its data and from the data to
        // its token; the last step runs through ui, so RPSDK.start is called on the UI thread. Any
        // failure goes to the shared API error listener and RPSDK is not started.
        Work.make()
                .sub(new FaceAuthTokenRequest().startAction())
                .next(new Action<TopDataWrap<FaceAuthTokenResponse>, FaceAuthTokenResponse>() {
                    @Override
                    public FaceAuthTokenResponse call(TopDataWrap<FaceAuthTokenResponse> response) {
                        return response.data;
                    }
                })
                .next(new Action<FaceAuthTokenResponse, String>() {
                    @Override
                    public String call(FaceAuthTokenResponse data) {
                        return data.token;
                    }
                })
                .ui(new EndAction<String>() {
                    @Override
                    public void end(String token) {
                        RPSDK.start(token, context, FaceAuthHelper.this);
                    }
                })
                .onError(ApiHandler.defaultErrorListener())
                .flow();
    }

    public void onAuditResult(RPSDK.AUDIT audit) {
        // A missing view is only logged; the status is still updated and saved.
        if (view == null) {
            Log.w(TAG, "FaceAuthContract.View view == null");
        }

        // Example: AUDIT_FAIL sets status 2 and calls onAuthFailed, which shows the retry button.
        // An audit value outside these four cases changes nothing, but the user is still saved
        // below.
        User user = CourierSDK.instance().accountService().userInfo();
        switch (audit) {
            case AUDIT_NOT:
                user.setFaceVerificationStatus(-1);
                if (view != null) view.onNotVerified();
                break;
            case AUDIT_IN_AUDIT:
                user.setFaceVerificationStatus(0);
                if (view != null) view.onAuthReviewing();
                break;
            case AUDIT_PASS:
                user.setFaceVerificationStatus(1);
                if (view != null) view.onAuthSucceeded();
                break;
            case AUDIT_FAIL:
                user.setFaceVerificationStatus(2);
                if (view != null) view.onAuthFailed();
                break;
        }

        //最新状态同步更新本地
        CourierSDK.instance().accountService().saveUserInfo(user);
    }

    /**
     * 人脸可用时，alipayId 修改后提示发起人脸认证
     */
    public void requestAuthWhenAlipayChangedIfEnable() {
        // When disabled nothing is shown; the negative button has no listener, so declining just
        // closes the dialog.
        boolean enable = CourierSDK.instance().accountService().userInfo().isFaceVerificationEnabled();
        if (enable) {
            new CustomDialog.Builder(context)
                    .setMessage(R.string.cn_tip_face_auth_for_alipay_changed)
                    .setPositiveButton(R.string.cn_face_auth_now, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestAuth();
                        }
                    })
                    .setNegativeButton(R.string.cn_face_auth_not_taking_order_now, null)
                    .create().show();
        }
    }
}
