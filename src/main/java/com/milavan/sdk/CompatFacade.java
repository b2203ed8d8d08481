/*
 * Installs the security black boxes on the CourierSDK singleton and logs that step, then
 * initializes face authentication with the given context and SDK environment.
 */
package com.milavan.sdk;

import android.content.Context;

import com.milavan.sdk.common.SDKEnv;
import com.milavan.sdk.compat.BlackBoxes3RD;
import com.milavan.sdk.compat.FaceAuthManager;
import com.litesuits.android.log.Log;

/**
 * 安全组件、人脸认证等第三方sdk初始化
 */
public class CompatFacade {
    private static final String TAG = "CompatFacade";

    public static void init2or3RDSDK(Context context, SDKEnv sdkEnv) {
        CourierSDK.instance().setBlackBoxes(new BlackBoxes3RD(context));
        Log.d(TAG, "SecurityGuardManager 初始化成功.");
        FaceAuthManager.initFaceAuthSDK(context, sdkEnv);
    }
}
