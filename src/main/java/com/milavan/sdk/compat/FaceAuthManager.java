package com.milavan.sdk.compat;

import android.content.Context;

import com.milavan.sdk.common.SDKEnv;

/**
 * Set-up of the face authentication service for the SDK's environment.
 */
public class FaceAuthManager {
    private static SDKEnv env;

    public static void initFaceAuthSDK(Context context, SDKEnv sdkEnv) {
        env = sdkEnv;
    }

    public static SDKEnv getEnv() {
        return env;
    }
}
