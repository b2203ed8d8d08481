package com.milavan.sdk.user.profile.statement;

import android.app.Activity;

import com.milavan.sdk.user.api.HighLightError;
import com.milavan.sdk.user.api.login.UserInfoModel;
import com.milavan.sdk.user.entity.AlipayAuthResult;

/**
 * Binding, unbinding and re-checking the courier's Alipay account: the screen, its presenter and
 * the requests behind them.
 */
public interface BindAlipayContract {

    interface View {
        void setPresenter(Presenter presenter);

        Activity provideActivity();

        void onAlipayNoBound();

        void setProgressDialogVisibility(boolean show);

        void onAuthSuccess(AlipayAuthResult auth);

        void onRequestError(String msg);

        void onBoundSuccess(String alipayAccount);

        /**
         * Returns true when the view handled the error itself.
         */
        boolean onBoundFailed(HighLightError error);
    }

    interface Presenter {
        void start();

        void changeMobile();

        void authOnly();

        void bindAlipay();

        void unbindAlipay();

        void onSignSuccess(String auth);

        void onSignFailed(String message);

        void onAuthSuccess(AlipayAuthResult authResult);

        void onAuthFailed(String message);

        void onBoundSuccess(UserInfoModel userInfo);

        void onBoundFailed(HighLightError error);

        void onUnboundSuccess();

        void onUnboundFailed(String erromsg);

        void onPhoneCheckSuccess(String securityKey);

        void onPhoneCheckFailed(String erromsg);
    }

    interface Model {
        void setPresenter(Presenter presenter);

        void loadSign();

        void requestUnbind(AlipayAuthResult auth);

        void checkChangePhone(AlipayAuthResult auth);

        void requestBind(AlipayAuthResult auth);

        void requestAuth(Activity activity, String authInfo);
    }
}
