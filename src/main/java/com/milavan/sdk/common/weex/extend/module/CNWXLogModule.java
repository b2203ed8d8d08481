/*
 * Forwards Weex script log messages to the SDK's Log class at five levels, all under the tag
 * "weexLog".
 */
package com.milavan.sdk.common.weex.extend.module;

import com.milavan.sdk.common.util.Log;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class CNWXLogModule extends WXModule {
    /**
     * One shared tag lets script output be filtered apart from native logs.
     */
    public static final String TAG = "weexLog";

    @JSMethod
    public void info(String msg) {
        Log.i(TAG, msg);
    }

    @JSMethod
    public void error(String msg) {
        Log.e(TAG, msg);
    }

    @JSMethod
    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    @JSMethod
    public void verbose(String msg) {
        Log.v(TAG, msg);
    }

    @JSMethod
    public void warn(String msg) {
        Log.w(TAG, msg);
    }
}
