package com.milavan.sdk.im;

import android.content.Context;

import com.milavan.sdk.common.SDKEnv;
import com.milavan.wireless.im.IMServiceEngine;

/**
 * Starts the IM engine for the SDK's environment.
 */
public final class IMInitialization {

    private IMInitialization() {
    }

    public static void initIMEngine(Context context, SDKEnv env) {
        IMServiceEngine.init(context.getApplicationContext());
    }
}
