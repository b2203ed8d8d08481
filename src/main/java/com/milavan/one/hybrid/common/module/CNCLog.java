/*
 * Forwards log messages from Weex and H5 pages to the project's Log utility under one fixed tag,
 * with one method per level. H5 events read the message field and dispatch on the action name to
 * the same methods Weex calls.
 */
package com.milavan.one.hybrid.common.module;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.utils.Log;
import com.taobao.weex.annotation.JSMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供Weex与H5的日志输出
 */
@CNCHybridModule
public class CNCLog extends BaseCNCHybridModule {

    /**
     * All five levels share this tag, so output from web pages can be filtered as one stream.
     */
    public static final String TAG = "[Weex]";

    private static final String ACTION_VERBOSE = "verbose";
    private static final String ACTION_DEBUG = "debug";
    private static final String ACTION_INFO = "info";
    private static final String ACTION_WARN = "warn";
    private static final String ACTION_ERROR = "error";

    @JSMethod
    public void verbose(String message) {
        try {
            // Each level is wrapped so that a logging failure goes to handleCommonException
            // instead of the bridge caller.
            Log.v(TAG, message);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void debug(String message) {
        try {
            Log.d(TAG, message);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void info(String message) {
        try {
            Log.i(TAG, message);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void warn(String message) {
        try {
            Log.w(TAG, message);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void error(String message) {
        try {
            Log.e(TAG, message);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actionList = new ArrayList<>();
        actionList.add(ACTION_VERBOSE);
        actionList.add(ACTION_DEBUG);
        actionList.add(ACTION_INFO);
        actionList.add(ACTION_WARN);
        actionList.add(ACTION_ERROR);
        return actionList;
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        // handle is true even for unknown actions, which log nothing. No response is sent to
        // bridgeContext for any action.
        boolean handle = true;

        // The message is read before dispatch and passed through as-is, so a missing field reaches
        // Log as whatever getStringFromH5Data returns.
        String msg = getStringFromH5Data(event, "message");
        String action = getH5Method(event);
        switch (action) {
            case ACTION_VERBOSE:
                verbose(msg);
                break;
            case ACTION_DEBUG:
                debug(msg);
                break;
            case ACTION_INFO:
                info(msg);
                break;
            case ACTION_WARN:
                warn(msg);
                break;
            case ACTION_ERROR:
                error(msg);
                break;
            default:
                break;
        }
        return handle;
    }
}
