package com.milavan.sdk.user.face;

/**
 * Face verification of the courier: the screen that shows its state and the helper that runs it.
 */
public interface FaceAuthContract {

    interface View {
        void onNotVerified();

        void onAuthSucceeded();

        void onAuthFailed();

        void onAuthReviewing();
    }

    interface Helper {
        void requestAuth();

        void requestAuthWhenAlipayChangedIfEnable();
    }
}
