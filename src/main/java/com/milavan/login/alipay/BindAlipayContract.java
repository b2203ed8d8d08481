package com.milavan.login.alipay;

import android.app.Activity;

import com.milavan.login.api.AlipayAuthResult;

public interface BindAlipayContract {

    /**
     * Receives the result of an Alipay authorisation started from the activity.
     */
    abstract class GetAuthCallback {
        protected final Activity activity;

        public GetAuthCallback(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public abstract void onAuthSuccess(AlipayAuthResult result);

        public abstract void onRequestError(int errorCode, String message);
    }
}
